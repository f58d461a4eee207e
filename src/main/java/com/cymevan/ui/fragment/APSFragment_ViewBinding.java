/*
 * Links APSFragment's three view fields to views found by id in the inflated layout, and sets them
 * back to null on unbind.
 */
package com.cymevan.ui.fragment;

import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cymevan.R;

public class APSFragment_ViewBinding implements Unbinder {
  private APSFragment target;

  public APSFragment_ViewBinding(APSFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has a different type, so a
    // changed layout fails when the views are bound.
    target.mLViewAPS = Utils.findRequiredViewAsType(source, R.id.lViewAPS, "field 'mLViewAPS'", RecyclerView.class);
    target.mViewFlipper = Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'mViewFlipper'", ViewFlipper.class);
    target.mTextInfo = Utils.findRequiredViewAsType(source, R.id.textInfo, "field 'mTextInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    APSFragment target = this.target;
    // A binding can be unbound only once: target is set to null below, so a second call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLViewAPS = null;
    target.mViewFlipper = null;
    target.mTextInfo = null;
  }
}
