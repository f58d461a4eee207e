/*
 * Looks up the holder's name text and icon image in the inflated row by id and stores them in its
 * fields, failing if either is absent or of another type; unbind later clears them.
 */
package com.cymevan.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cymevan.R;

public class CornAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CornAdapter.ViewHolder target;

  public CornAdapter$ViewHolder_ViewBinding(CornAdapter.ViewHolder target, View source) {
    this.target = target;

    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
    target.iconImage = Utils.findRequiredViewAsType(source, R.id.iconImage, "field 'iconImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    CornAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemName = null;
    target.iconImage = null;
  }
}
