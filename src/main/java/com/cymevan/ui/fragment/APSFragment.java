/*
 * Shows a list of APSPress.Data items in a RecyclerView inside a ViewFlipper and passes taps to an
 * injected APSPresenter. onCreateView binds the views, has the activity's component inject the
 * presenter and hands this fragment to presenter.init. onViewCreated then starts the presenter,
 * which drives the screen through setAdapter, setViewFlipperChild and setTextInfo and reads the
 * current page back through getViewFlipperChild.
 */
package com.cymevan.ui.fragment;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cymevan.R;
import com.cymevan.beans.server.APSPress;
import com.cymevan.dagger.presenter.APSPresenter;
import com.cymevan.dagger.view.APSView;
import com.cymevan.ui.activity.BaseActivity;
import com.cymevan.ui.adapter.APSAdapter;

import java.util.List;

import javax.inject.Inject;

public class APSFragment extends Fragment implements APSView {

    @BindView(R.id.lViewAPS)RecyclerView mLViewAPS;
    @BindView(R.id.viewFlipper)ViewFlipper mViewFlipper;
    @BindView(R.id.textInfo)TextView mTextInfo;

    @Inject APSPresenter presenter;

    public APSFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.aps_fragment,container,false);
        // Views are bound first so that any view method the presenter calls later finds its fields
        // already set.
        ButterKnife.bind(this, view);
        ((BaseActivity)getActivity()).getAppComponent().inject(APSFragment.this);
        // init has to follow injection, because the presenter field stays null until the inject
        // call above returns.
        presenter.init(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.onCreateView();
    }

    @Override
    public void setAdapter(List<APSPress.Data> items) {
        // The listener maps the tapped row view back to its adapter position, so the presenter
        // gets an index into items. RecyclerView.getChildAdapterPosition returns NO_POSITION (-1)
        // for a view that is not attached.
        APSAdapter adapter = new APSAdapter(items, v ->
                presenter.pressClicked(mLViewAPS.getChildAdapterPosition(v)));
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mLViewAPS.setLayoutManager(manager);
        mLViewAPS.setAdapter(adapter);
    }

    @Override
    public void setViewFlipperChild(int child) {
        mViewFlipper.setDisplayedChild(child);
    }

    @Override
    public int getViewFlipperChild() {
        return mViewFlipper.getDisplayedChild();
    }

    @Override
    public void setTextInfo(String textInfo) {
        // Html.fromHtml turns the markup in the string into styled text, so tags are not shown
        // raw.
        mTextInfo.setText(Html.fromHtml(textInfo));
    }
}
