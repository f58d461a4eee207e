/*
 * Looks up PrivacyPolicyFragment's WebView and ProgressBar by id in the inflated layout and clears
 * both fields on unbind. Once unbound, a WebViewController callback that touches pbShow would find
 * it null.
 */
package com.cymevan.ui.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cymevan.R;

public class PrivacyPolicyFragment_ViewBinding implements Unbinder {
  private PrivacyPolicyFragment target;

  public PrivacyPolicyFragment_ViewBinding(PrivacyPolicyFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if either id is missing or has the wrong view type, so a
    // broken layout fails when the views are bound.
    target.wvPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.wvPrivacyPolicy, "field 'wvPrivacyPolicy'", WebView.class);
    target.pbShow = Utils.findRequiredViewAsType(source, R.id.pbShow, "field 'pbShow'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    PrivacyPolicyFragment target = this.target;
    // Unbinding works once per binding: target is cleared below, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvPrivacyPolicy = null;
    target.pbShow = null;
  }
}
