package com.cymevan.ui.adapter;

import android.content.Context;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cymevan.R;
import com.cymevan.Utils;
import com.cymevan.beans.local.ChildItem;
import com.cymevan.beans.local.ParentItem;
import com.bignerdranch.expandablerecyclerview.Adapter.ExpandableRecyclerAdapter;
import com.bignerdranch.expandablerecyclerview.Model.ParentListItem;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Two-level list. Parents are headings. Children show HTML text, and each inline image in it
 * becomes its own view.
 */
public class ExpandableAdapter extends
        ExpandableRecyclerAdapter<ExpandableAdapter.ParentViewHolder,
                ExpandableAdapter.ChildViewHolder> {
    private LayoutInflater mInflater;
    public Context context;

    public ExpandableAdapter(Context context, List<ParentItem> itemList) {
        super(itemList);
        mInflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public ParentViewHolder onCreateParentViewHolder(ViewGroup viewGroup) {
        View parentView = mInflater.inflate(R.layout.list_item_parrent, viewGroup, false);
        return new ParentViewHolder(parentView);
    }

    @Override
    public ChildViewHolder onCreateChildViewHolder(ViewGroup viewGroup) {
        View childView = mInflater.inflate(R.layout.list_item_child, viewGroup, false);
        return new ChildViewHolder(childView);
    }

    @Override
    public void onBindParentViewHolder(ParentViewHolder parentViewHolder, int position,
                                       ParentListItem parentListItem) {
        ParentItem parentItem = (ParentItem) parentListItem;
        // The first parent is a banner. Its text is treated as an image URL for mImage, and the
        // title row is hidden. Every other parent shows its text as a title and no image, even in
        // a recycled banner holder.
        if (position == 0) {
            parentViewHolder.mParentRelative.setVisibility(View.GONE);
            Picasso.get().load(parentItem.getText()).into(parentViewHolder.mImage);
        } else {
            parentViewHolder.mParentRelative.setVisibility(View.VISIBLE);
            Picasso.get().cancelRequest(parentViewHolder.mImage);
            parentViewHolder.mImage.setImageDrawable(null);
            parentViewHolder.mParentName.setText(parentItem.getText());
        }
    }

    @Override
    public void onBindChildViewHolder(ChildViewHolder childViewHolder, int position,
                                      Object childListItem) {
        ChildItem childItem = (ChildItem) childListItem;
        // The full HTML is set first. When the text contains an image, addImages overwrites it
        // with only the part before the first image.
        childViewHolder.mChildInfo.setText(Html.fromHtml(childItem.getText()));
        addImages(childItem.getText(), childViewHolder.mItemChild, childViewHolder.mChildInfo);
    }

    private void addImages(String text, LinearLayout layout, TextView view) {
        // Holders are recycled, so views added for an earlier child are removed before new ones
        // are built. Only the layout's first child is kept.
        checkIfViewsAreAdded(layout);
        checkImages(text, layout, view);
    }

    /**
     * Recursive. At each "<img" … ">" span, the text before it goes into the current view. An
     * image view and a new text view are then appended, and recursion continues on the remainder.
     * Example: "A<img …/>B" gives "A", an image, then "B". Each "<img" must have a later ">".
     */
    private void checkImages(String text, LinearLayout layout, TextView view) {
        if (text.contains("<img")) {
            int index = text.indexOf("<img");
            int indexEnd = text.indexOf(">", index);
            view.setText(Html.fromHtml(text.substring(0, index)));

            ImageView imageView = new ImageView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER_HORIZONTAL;
            params.setMargins(0, 0, 0, 0);
            imageView.setLayoutParams(params);
            imageView.setAdjustViewBounds(true);
            layout.addView(imageView);

            Picasso.get().load(extractImageUrl(text.substring(index, indexEnd))).into(imageView);

            TextView textView = new TextView(context);
            LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            textParams.setMargins((int) Utils.convertDpToPixel(10, context), (int) Utils.convertDpToPixel(20, context), (int) Utils.convertDpToPixel(10, context), 0);
            textView.setLayoutParams(textParams);
            layout.addView(textView);
            // The +1 skips the ">" character.
            checkImages(text.substring(indexEnd + 1), layout, textView);
        } else {
            // An empty remainder leaves the new text view blank.
            if (text.length() > 0)
                view.setText(Html.fromHtml(text));
        }
    }

    private void checkIfViewsAreAdded(LinearLayout layout) {
        int childCount = layout.getChildCount();
        if (childCount > 0) {
            // Remove from the end so indices stay valid; the first child is kept
            for (int index = childCount - 1; index >= 1; index--) {
                layout.removeView(layout.getChildAt(index));
            }
        }
    }

    /**
     * Returns the span from the first "http" up to the quote or space that ends it, whatever the
     * file type. Example: src="httpX.png" gives "httpX.png".
     */
    private String extractImageUrl(String tag) {
        int index = tag.indexOf("http");
        return tag.substring(index).split("[\"'\\s]")[0];
    }

    public static class ParentViewHolder extends com.bignerdranch.expandablerecyclerview.ViewHolder.ParentViewHolder {

        @BindView(R.id.list_parent_item_collapse_image)
        ImageView mImageCollapse;
        @BindView(R.id.item_parent_name)
        TextView mParentName;
        @BindView(R.id.image)
        ImageView mImage;
        @BindView(R.id.parent_relative)
        RelativeLayout mParentRelative;

        ParentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onExpansionToggled(boolean expanded) {
            super.onExpansionToggled(expanded);
            // The arrow is selected while collapsed and unselected while expanded.
            if (expanded) {
                mImageCollapse.setSelected(false);
            } else
                mImageCollapse.setSelected(true);
        }
    }

    static class ChildViewHolder extends com.bignerdranch.expandablerecyclerview.ViewHolder.ChildViewHolder {

        @BindView(R.id.tvInfoChild)
        TextView mChildInfo;
        @BindView(R.id.item_child)
        LinearLayout mItemChild;

        ChildViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
