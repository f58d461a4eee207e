/*
 * Binds the four views of a parent row (title, collapse arrow, image and the title's
 * RelativeLayout) into a parent holder by id, throwing if any is missing or mistyped. unbind
 * reverses this once, clearing the holder reference first so any later call hits the guard.
 */
package com.cymevan.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cymevan.R;

public class ExpandableAdapter$ParentViewHolder_ViewBinding implements Unbinder {
  private ExpandableAdapter.ParentViewHolder target;

  public ExpandableAdapter$ParentViewHolder_ViewBinding(ExpandableAdapter.ParentViewHolder target,
      View source) {
    this.target = target;

    target.mParentName = Utils.findRequiredViewAsType(source, R.id.item_parent_name, "field 'mParentName'", TextView.class);
    target.mImageCollapse = Utils.findRequiredViewAsType(source, R.id.list_parent_item_collapse_image, "field 'mImageCollapse'", ImageView.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImage'", ImageView.class);
    // mParentRelative is what the adapter hides for the first parent, where only mImage is shown.
    target.mParentRelative = Utils.findRequiredViewAsType(source, R.id.parent_relative, "field 'mParentRelative'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ExpandableAdapter.ParentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mParentName = null;
    target.mImageCollapse = null;
    target.mImage = null;
    target.mParentRelative = null;
  }
}
