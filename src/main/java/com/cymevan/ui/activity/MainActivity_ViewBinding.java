/*
 * Connects MainActivity's fields to views found in its layout. Clicks on the save, sponsor and
 * AgPhD tabs and on the save icon are routed to the activity's handlers. The constructor performs
 * all lookups up front. unbind reverses them by clearing the fields and detaching the four click
 * listeners, and it may run only once per binding.
 */
package com.cymevan.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cymevan.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the activity's fields, and nulled there to mark the binding as spent.
   */
  private MainActivity target;

  /**
   * The four clickable views are kept separately, so their listeners can still be removed after
   * the activity fields are cleared.
   */
  private View bottomSaveView;
  private View bottomSponsorView;
  private View bottomAgphdView;
  private View iconSaveView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Without an explicit source, views are searched from the window's decor view, which covers
    // the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field when the id is missing or the view
    // has another type. The quoted text only feeds that message.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mLViewDrawer = Utils.findRequiredViewAsType(source, R.id.lViewDrawer, "field 'mLViewDrawer'", RecyclerView.class);
    target.mBottomSaveIcon = Utils.findRequiredViewAsType(source, R.id.bottom_save_icon, "field 'mBottomSaveIcon'", ImageView.class);
    // Each clickable view is found once and then cast, so one lookup serves both the field and the
    // click handler.
    view = Utils.findRequiredView(source, R.id.bottom_save, "field 'mBottomSave' and method 'bottomSave'");
    target.mBottomSave = Utils.castView(view, R.id.bottom_save, "field 'mBottomSave'", LinearLayout.class);
    bottomSaveView = view;
    // Debouncing listeners share one enabled flag. A tap therefore ignores further taps on any of
    // them until the main thread re-enables the flag.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bottomSave();
      }
    });
    target.mBottomSponsorIcon = Utils.findRequiredViewAsType(source, R.id.bottom_sponsor_icon, "field 'mBottomSponsorIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.bottom_sponsor, "field 'mBottomSponsor' and method 'bottomSponsor'");
    target.mBottomSponsor = Utils.castView(view, R.id.bottom_sponsor, "field 'mBottomSponsor'", LinearLayout.class);
    bottomSponsorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bottomSponsor();
      }
    });
    target.mBottomAgphdIcon = Utils.findRequiredViewAsType(source, R.id.bottom_agphd_icon, "field 'mBottomAgphdIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.bottom_agphd, "field 'mBottomAgphd' and method 'bottomAgPhD'");
    target.mBottomAgphd = Utils.castView(view, R.id.bottom_agphd, "field 'mBottomAgphd'", LinearLayout.class);
    bottomAgphdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bottomAgPhD();
      }
    });
    target.mMainTitle = Utils.findRequiredViewAsType(source, R.id.mainTitle, "field 'mMainTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iconSave, "field 'mIconSave' and method 'save'");
    target.mIconSave = Utils.castView(view, R.id.iconSave, "field 'mIconSave'", ImageView.class);
    iconSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
    target.mDrawerSearch = Utils.findRequiredViewAsType(source, R.id.drawerSearch, "field 'mDrawerSearch'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mDrawerLayout = null;
    target.mLViewDrawer = null;
    target.mBottomSaveIcon = null;
    target.mBottomSave = null;
    target.mBottomSponsorIcon = null;
    target.mBottomSponsor = null;
    target.mBottomAgphdIcon = null;
    target.mBottomAgphd = null;
    target.mMainTitle = null;
    target.mIconSave = null;
    target.mDrawerSearch = null;

    // Detaching the listeners drops the views' references to handlers that hold the activity.
    bottomSaveView.setOnClickListener(null);
    bottomSaveView = null;
    bottomSponsorView.setOnClickListener(null);
    bottomSponsorView = null;
    bottomAgphdView.setOnClickListener(null);
    bottomAgphdView = null;
    iconSaveView.setOnClickListener(null);
    iconSaveView = null;
  }
}
