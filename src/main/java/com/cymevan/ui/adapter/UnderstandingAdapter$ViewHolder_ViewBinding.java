package com.cymevan.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cymevan.R;

public class UnderstandingAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UnderstandingAdapter.ViewHolder target;

  public UnderstandingAdapter$ViewHolder_ViewBinding(UnderstandingAdapter.ViewHolder target, View source) {
    this.target = target;

    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
  }

  @Override
  public void unbind() {
    UnderstandingAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemName = null;
  }
}
