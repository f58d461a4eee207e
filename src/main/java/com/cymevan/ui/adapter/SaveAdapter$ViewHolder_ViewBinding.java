/*
 * Finds a saved item's name text and its delete area in the row by id, requiring each to exist
 * with the stated type, and assigns them to the holder; unbind clears both.
 */
package com.cymevan.ui.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cymevan.R;

public class SaveAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SaveAdapter.ViewHolder target;

  public SaveAdapter$ViewHolder_ViewBinding(SaveAdapter.ViewHolder target, View source) {
    this.target = target;

    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
    target.layoutDelete = Utils.findRequiredViewAsType(source, R.id.layout_delete, "field 'layoutDelete'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SaveAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are cleared, so a repeat call throws.
    this.target = null;

    target.itemName = null;
    target.layoutDelete = null;
  }
}
