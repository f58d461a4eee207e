/*
 * Presents disease items for a type and key taken from the fragment arguments, using a search box,
 * three RecyclerViews and a ViewFlipper driven by an injected DiseasePresenter. onCreateView binds
 * the views, registers with the default EventBus, injects and calls presenter.init. onViewCreated
 * then starts the presenter and sends every text change to presenter.search. The presenter calls
 * back to fill either the plain list or the group list, hiding the other, and to switch flipper
 * pages, show toasts or a yes/no dialog, and open MainActivity. Back, save and delete events from
 * the bus go on to the presenter.
 */
package com.cymevan.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cymevan.R;
import com.cymevan.beans.events.DeleteEvent;
import com.cymevan.beans.events.OnBackPressedEvent;
import com.cymevan.beans.events.SaveEvent;
import com.cymevan.beans.local.ParentItem;
import com.cymevan.beans.server.DiseaseItemData;
import com.cymevan.dagger.presenter.DiseasePresenter;
import com.cymevan.dagger.view.DiseaseView;
import com.cymevan.ui.activity.BaseActivity;
import com.cymevan.ui.activity.MainActivity;
import com.cymevan.ui.adapter.CornAdapter;
import com.cymevan.ui.adapter.ExpandableAdapter;
import com.cymevan.ui.adapter.SaveAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DiseaseFragment extends Fragment implements DiseaseView {

    @BindView(R.id.lViewDiseases)
    RecyclerView mLViewDiseases;
    @BindView(R.id.lViewGroupItems)
    RecyclerView mLViewGroup;
    @BindView(R.id.image)
    ImageView mImage;
    @BindView(R.id.viewFlipper)
    ViewFlipper mViewFlipper;
    @BindView(R.id.lViewDetails)
    RecyclerView mLViewDetails;
    @BindView(R.id.search)
    EditText mSearch;

    @Inject
    DiseasePresenter presenter;

    public DiseaseFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.disease_fragment, container, false);
        ButterKnife.bind(this, view);
        // The subscription lasts until onDestroyView, so a view made again registers again; the
        // three @Subscribe methods below receive events only while registered.
        EventBus.getDefault().register(DiseaseFragment.this);
        ((BaseActivity) getActivity()).getAppComponent().inject(DiseaseFragment.this);
        // The presenter can be used only after the inject call above has filled this field.
        presenter.init(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The arguments Bundle must hold "type" and "key". If there is no Bundle, this line throws
        // a NullPointerException. If a key is missing, getString passes null for it.
        presenter.onCreateView(getArguments().getString("type"), getArguments().getString("key"));

        mSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs after every edit, deletions included, so clearing the box calls search with
                // an empty string.
                presenter.search(editable.toString());
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showErrorMessage(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setAdapter(List<DiseaseItemData.Data> items) {
        // setAdapter, setSaveAdapter and setGroupAdapter each show one list and hide the other, so
        // only one of the two lists is ever visible after any of them runs.
        mLViewGroup.setVisibility(View.GONE);
        mLViewDiseases.setVisibility(View.VISIBLE);
        // The adapter reports a row position. The handler pairs it with a fresh copy of the
        // disease_headers titles before calling the presenter.
        CornAdapter adapter = new CornAdapter(items, (position) -> presenter.diseaseItemClicked(position, getParentTitles()));
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mLViewDiseases.setLayoutManager(manager);
        mLViewDiseases.setAdapter(adapter);
    }

    @Override
    public void setSaveAdapter(List<DiseaseItemData.Data> items) {
        mLViewGroup.setVisibility(View.GONE);
        mLViewDiseases.setVisibility(View.VISIBLE);
        // Same list and layout as setAdapter, but with a SaveAdapter, and row clicks still go to
        // diseaseItemClicked.
        SaveAdapter adapter = new SaveAdapter(items, (position) -> presenter.diseaseItemClicked(position, getParentTitles()));
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mLViewDiseases.setLayoutManager(manager);
        mLViewDiseases.setAdapter(adapter);
    }

    @Override
    public void setGroupAdapter(List<DiseaseItemData.Data> items) {
        mLViewGroup.setVisibility(View.VISIBLE);
        mLViewDiseases.setVisibility(View.GONE);
        // Unlike the two methods above, this fills mLViewGroup, which is the list isGroupVisible
        // checks.
        CornAdapter adapter = new CornAdapter(items, (position) -> presenter.diseaseItemClicked(position, getParentTitles()));
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mLViewGroup.setLayoutManager(manager);
        mLViewGroup.setAdapter(adapter);
    }

    @Override
    public void displayDetails(DiseaseItemData.Data data) {

    }

    @Override
    public void setViewFlipperChild(int index) {
        mViewFlipper.setDisplayedChild(index);
    }

    @Override
    public void popBackStack() {
        Intent intent = new Intent(getActivity(), MainActivity.class);
        // NEW_TASK combined with CLEAR_TASK removes every activity in the current task, this one
        // included, before MainActivity starts, so Back does not return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public int getViewFlipperDisplayedChild() {
        return mViewFlipper.getDisplayedChild();
    }

    @Override
    public void setExpandableAdapter(List<ParentItem> items) {
        // Fills the details list with ParentItem rows. ExpandableAdapter receives the activity as
        // its context.
        ExpandableAdapter adapter = new ExpandableAdapter(getActivity(), items);
        mLViewDetails.setLayoutManager(new LinearLayoutManager(getActivity()));
        mLViewDetails.setAdapter(adapter);
    }

    @Override
    public void showAlertDialog(String title, String message) {
        // Only the positive button acts, by asking the presenter to save the item. The negative
        // button just closes the dialog.
        new AlertDialog.Builder(getContext())
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.yes, (dialogInterface, i) -> presenter.saveItemToDatabase())
                .setNegativeButton(android.R.string.no, (dialogInterface, i) -> dialogInterface.dismiss())
                .show();
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean isGroupVisible() {
        // Only mLViewGroup is checked. Before any adapter setter has run, the answer depends on
        // the visibility set in the layout.
        return mLViewGroup.getVisibility() == View.VISIBLE;
    }

    private List<String> getParentTitles() {
        String[] parentTitles = getActivity().getResources().getStringArray(R.array.disease_headers);
        // Each call returns a new ArrayList copied from the resource array, so the presenter can
        // change the list without touching the array.
        return new ArrayList<>(Arrays.asList(parentTitles));
    }

    @Subscribe
    public void onEvent(OnBackPressedEvent event) {
        // Called for each OnBackPressedEvent posted while this fragment is registered with the
        // bus.
        presenter.onBackPressed();
    }

    @Subscribe
    public void onEvent(SaveEvent event) {
        presenter.saveEvent();
    }

    @Subscribe
    public void onEvent(DeleteEvent event) {
        // The event carries the position of the item to delete, and it is passed to the presenter
        // unchanged.
        presenter.deleteItem(event.getPosition());
    }
}
