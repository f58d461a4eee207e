/*
 * Fills a child holder's text view and its LinearLayout container from the child row by id; each
 * lookup throws if the id is missing or the view has another type. unbind nulls both fields and
 * forgets the holder.
 */
package com.cymevan.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cymevan.R;

public class ExpandableAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  private ExpandableAdapter.ChildViewHolder target;

  public ExpandableAdapter$ChildViewHolder_ViewBinding(ExpandableAdapter.ChildViewHolder target,
      View source) {
    this.target = target;

    target.mChildInfo = Utils.findRequiredViewAsType(source, R.id.tvInfoChild, "field 'mChildInfo'", TextView.class);
    target.mItemChild = Utils.findRequiredViewAsType(source, R.id.item_child, "field 'mItemChild'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ExpandableAdapter.ChildViewHolder target = this.target;
    // Calling unbind twice is rejected here rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChildInfo = null;
    target.mItemChild = null;
  }
}
