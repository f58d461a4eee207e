/*
 * Looks up DiseaseFragment's six view fields by id in the inflated layout and clears all of them
 * on unbind. After unbind, the fragment's list, flipper and search fields are null, so view
 * methods called later would fail.
 */
package com.cymevan.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cymevan.R;

public class DiseaseFragment_ViewBinding implements Unbinder {
  private DiseaseFragment target;

  public DiseaseFragment_ViewBinding(DiseaseFragment target, View source) {
    this.target = target;

    // Throws at bind time if the id is missing or the view is not a RecyclerView. The same check
    // applies to each lookup below.
    target.mLViewDiseases = Utils.findRequiredViewAsType(source, R.id.lViewDiseases, "field 'mLViewDiseases'", RecyclerView.class);
    target.mLViewGroup = Utils.findRequiredViewAsType(source, R.id.lViewGroupItems, "field 'mLViewGroup'", RecyclerView.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImage'", ImageView.class);
    target.mViewFlipper = Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'mViewFlipper'", ViewFlipper.class);
    target.mLViewDetails = Utils.findRequiredViewAsType(source, R.id.lViewDetails, "field 'mLViewDetails'", RecyclerView.class);
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.search, "field 'mSearch'", EditText.class);
  }

  @Override
  public void unbind() {
    DiseaseFragment target = this.target;
    // Unbinding twice is rejected: the first call sets target to null, so the second call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLViewDiseases = null;
    target.mLViewGroup = null;
    target.mImage = null;
    target.mViewFlipper = null;
    target.mLViewDetails = null;
    target.mSearch = null;
  }
}
