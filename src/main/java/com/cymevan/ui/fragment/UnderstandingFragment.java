/*
 * Shows a list of articles of one of two kinds, chosen by the "type" argument, and on a tap swaps
 * the list for that article's text and images. onCreateView binds the views, gets the API client
 * injected, then requests the list on an io thread. The result comes back on the main thread,
 * fills the RecyclerView and is kept in itemList, so a tapped position can be mapped back to an
 * item id. itemClicked fetches that item's detail, rebuilds the container through checkImages,
 * flips the ViewFlipper to child 1 and posts the item's name as the new title.
 * setDisplayedChild(0) flips back to the list and posts the list's title.
 */
package com.cymevan.ui.fragment;

import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cymevan.R;
import com.cymevan.Utils;
import com.cymevan.api.SoybeanApi;
import com.cymevan.beans.events.ChangeMainTitleEvent;
import com.cymevan.beans.server.UnderstandingItemList;
import com.cymevan.ui.activity.BaseActivity;
import com.cymevan.ui.adapter.UnderstandingAdapter;
import com.squareup.picasso.Picasso;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UnderstandingFragment extends Fragment {

    @Inject
    SoybeanApi apiClient;
    @BindView(R.id.lViewAPS)
    RecyclerView mLViewAPS;
    @BindView(R.id.viewFlipper)
    ViewFlipper mViewFlipper;
    @BindView(R.id.textInfo)
    TextView mTextInfo;
    @BindView(R.id.linearContainer)
    LinearLayout mLinearContainer;

    /**
     * Same list that was handed to the adapter, so an adapter position indexes it directly in
     * itemClicked; it stays null until a list request succeeds.
     */
    private List<UnderstandingItemList.Data> itemList;
    /**
     * "understanding" selects the understanding endpoints and title; any other non-null value
     * selects the diagnostic ones.
     */
    private String type;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.aps_fragment, container, false);
        // Views are bound and apiClient injected before the request below, because the request
        // uses apiClient and its callback writes into the bound RecyclerView.
        ButterKnife.bind(this, view);
        ((BaseActivity) getActivity()).getAppComponent().inject(this);
        type = getArguments().getString("type");
        // With no type given, no request is made and the list stays empty.
        if (type != null) {
            if (type.equals("understanding")) {
                getListOfUnderstandings();
            } else {
                getListOfDiagnosticTools();
            }
        }
        return view;
    }

    private void getListOfDiagnosticTools() {
        // The request runs on the io scheduler and the callback on the main thread, since it
        // touches views; an unsuccessful response leaves the screen as it was, and errors are only
        // printed.
        apiClient.getDiagnosticInfo().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(u -> {
            if (u.isSuccess()) {
                setAdapter(u.getData());
                itemList = u.getData();
            }
        }, e -> System.out.println(e.getMessage()));
    }

    private void getListOfUnderstandings() {
        apiClient.getUnderstandingInfo().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(u -> {
            if (u.isSuccess()) {
                setAdapter(u.getData());
                itemList = u.getData();
            }
        }, e -> System.out.println(e.getMessage()));
    }

    /**
     * A new adapter and layout manager are set on each call; the click listener turns the tapped
     * row view back into its adapter position for itemClicked.
     */
    public void setAdapter(List<UnderstandingItemList.Data> items) {
        UnderstandingAdapter understandingAdapter = new UnderstandingAdapter(items, view -> {
            int pos = mLViewAPS.getChildAdapterPosition(view);
            itemClicked(pos);
        });
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mLViewAPS.setLayoutManager(layoutManager);
        mLViewAPS.setAdapter(understandingAdapter);

    }

    /**
     * pos is an index into itemList, and the detail request uses the id of that item.
     */
    private void itemClicked(int pos) {
        // The views added for the previous article go; textInfo, the layout's own child 0, stays.
        mLinearContainer.removeViews(1, mLinearContainer.getChildCount() - 1);
        if (type.equals("understanding")) {
            apiClient.getUnderstandingDetail(itemList.get(pos).getId()).subscribeOn(Schedulers.io()).
                    observeOn(AndroidSchedulers.mainThread()).subscribe(d -> {
                if (d.isSuccess()) {
                    checkImages(d.getData().getDescription(), mLinearContainer, mTextInfo);
                    // Child 1 is the detail page, shown only once its content has been built.
                    mViewFlipper.setDisplayedChild(1);
                    // The clicked item's name goes out on the default EventBus for whatever
                    // subscriber sets the screen title.
                    EventBus.getDefault().post(new ChangeMainTitleEvent(itemList.get(pos).getName()));
                }
            }, e -> System.out.println(e.getMessage()));
        } else {
            apiClient.getDiagnosticDetail(itemList.get(pos).getId()).subscribeOn(Schedulers.io()).
                    observeOn(AndroidSchedulers.mainThread()).subscribe(d -> {
                if (d.isSuccess()) {
                    checkImages(d.getData().getDescription(), mLinearContainer, mTextInfo);
                    mViewFlipper.setDisplayedChild(1);
                    EventBus.getDefault().post(new ChangeMainTitleEvent(itemList.get(pos).getName()));
                }
            }, e -> System.out.println(e.getMessage()));
        }
    }

    public int getDisplayedChild() {
        return mViewFlipper.getDisplayedChild();
    }

    /**
     * Index 0 is the list page; returning to it posts the list title that matches type, while any
     * other index posts nothing.
     */
    public void setDisplayedChild(int index) {
        mViewFlipper.setDisplayedChild(index);
        if(index ==0){
            if(type.equals("understanding"))
                EventBus.getDefault().post(new ChangeMainTitleEvent("Understanding Diseases"));
            else
                EventBus.getDefault().post(new ChangeMainTitleEvent("Diagnostic Tools"));

        }
    }

    // Splits the HTML at each <img ...> tag: text goes into a TextView, the image into an ImageView, recursively.
    private void checkImages(String description, LinearLayout container, TextView textView) {
        if (description.contains("<img")) {
            int start = description.indexOf("<img");
            // The search for ">" starts at the tag, so any ">" earlier in the text is skipped.
            int end = description.indexOf(">", start);
            // On the first call the text before the tag goes into mTextInfo; on later calls it
            // goes into the TextView added by the previous step.
            textView.setText(Html.fromHtml(description.substring(0, start)));
            ImageView imageView = new ImageView(getActivity());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
            layoutParams.setMargins(0, 0, 0, 0);
            imageView.setLayoutParams(layoutParams);
            imageView.setAdjustViewBounds(true);
            container.addView(imageView);
            // The tag text passed here runs from "<img" up to, but not including, ">", and Picasso
            // fills the view once the image has loaded.
            Picasso.get().load(extractImageUrl(description.substring(start, end))).into(imageView);
            TextView nextTextView = new TextView(getActivity());
            LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Side margins of 10dp and a top margin of 20dp set the following text apart from the
            // image above it.
            textParams.setMargins((int) Utils.convertDpToPixel(10, getContext()), (int)Utils.convertDpToPixel(20, getActivity()),(int)Utils.convertDpToPixel(10, getActivity()), 0);
            nextTextView.setLayoutParams(textParams);
            container.addView(nextTextView);
            // end + 1 skips the ">", so the next call starts right after the tag.
            checkImages(description.substring(end + 1), container, nextTextView);
        } else {
            // When a tag ends the description, the remainder is empty and the last added TextView
            // stays blank.
            if (description.length() > 0)
                textView.setText(Html.fromHtml(description));
        }
    }

    // Takes the URL from the first "http" up to the quote or space that ends it, whatever the
    // file type.
    private String extractImageUrl(String data) {
        int start = data.indexOf("http");
        return data.substring(start).split("[\"'\\s]")[0];
    }
}
