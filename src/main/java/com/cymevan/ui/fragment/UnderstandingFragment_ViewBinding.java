/*
 * Connects UnderstandingFragment's four view fields to the views of an inflated layout, and later
 * cuts them loose. The constructor finds each id in the given root view, checks its type and
 * assigns it to the matching field. unbind sets all four fields to null and clears target.
 */
package com.cymevan.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cymevan.R;

public class UnderstandingFragment_ViewBinding implements Unbinder {
    private UnderstandingFragment target;

    @UiThread
    public UnderstandingFragment_ViewBinding(UnderstandingFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has a different type, and
        // the quoted field name is used in that error message.
        target.mLViewAPS = Utils.findRequiredViewAsType(source, R.id.lViewAPS, "field 'mLViewAPS'", RecyclerView.class);
        target.mViewFlipper = Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'mViewFlipper'", ViewFlipper.class);
        target.mTextInfo = Utils.findRequiredViewAsType(source, R.id.textInfo, "field 'mTextInfo'", TextView.class);
        target.mLinearContainer = Utils.findRequiredViewAsType(source, R.id.linearContainer, "field 'mLinearContainer'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UnderstandingFragment target = this.target;
        // target is set to null before the fields are cleared, so a second unbind throws instead
        // of quietly clearing them again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLViewAPS = null;
        target.mViewFlipper = null;
        target.mTextInfo = null;
        target.mLinearContainer = null;
    }
}
