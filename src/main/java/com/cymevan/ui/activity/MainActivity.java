/*
 * Hosts the main screen: a toolbar with a drawer, a content area holding one fragment at a time,
 * and three bottom tabs. It acts as the MainView that MainPresenter drives. Clicks and drawer
 * searches go to the presenter, which answers through the MainView methods. EventBus events for
 * titles, the save icon, drawer items and push tokens arrive only between onStart and onStop. Back
 * presses are routed by the current fragment's type, so inner panels close before the screen does.
 */
package com.cymevan.ui.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cymevan.R;
import com.cymevan.beans.events.ChangeMainTitleEvent;
import com.cymevan.beans.events.DrawerItemClicked;
import com.cymevan.beans.events.GcmRegistrationComplete;
import com.cymevan.beans.events.OnBackPressedEvent;
import com.cymevan.beans.events.SaveEvent;
import com.cymevan.beans.events.ShowHideSaveIconEvent;
import com.cymevan.beans.local.DrawerItem;
import com.cymevan.dagger.presenter.MainPresenter;
import com.cymevan.dagger.view.MainView;
import com.cymevan.ui.adapter.DrawerAdapter;
import com.cymevan.ui.fragment.APSFragment;
import com.cymevan.ui.fragment.DiseaseFragment;
import com.cymevan.ui.fragment.UnderstandingFragment;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MainActivity extends BaseActivity implements MainView {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.lViewDrawer)
    RecyclerView mLViewDrawer;
    @BindView(R.id.bottom_save_icon)
    ImageView mBottomSaveIcon;
    @BindView(R.id.bottom_save)
    LinearLayout mBottomSave;
    @BindView(R.id.bottom_sponsor_icon)
    ImageView mBottomSponsorIcon;
    @BindView(R.id.bottom_sponsor)
    LinearLayout mBottomSponsor;
    @BindView(R.id.bottom_agphd_icon)
    ImageView mBottomAgphdIcon;
    @BindView(R.id.bottom_agphd)
    LinearLayout mBottomAgphd;
    @BindView(R.id.mainTitle)
    TextView mMainTitle;
    @BindView(R.id.iconSave)
    ImageView mIconSave;
    @BindView(R.id.drawerSearch)
    EditText mDrawerSearch;
    /**
     * Set by getAppComponent().inject in onCreate and null before that.
     */
    @Inject
    MainPresenter presenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // init hands this activity to the presenter as its MainView, so views must be bound and
        // the field injected before it runs. If not, those calls would meet null fields.
        ButterKnife.bind(this);
        getAppComponent().inject(this);
        presenter.init(this);
        presenter.checkToken();
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, mDrawerLayout, mToolbar,
                R.string.drawer_opened, R.string.drawer_closed);
        mDrawerLayout.addDrawerListener(toggle);
        toggle.syncState();
        // The keyboard's search action closes the drawer and asks the server.
        mDrawerSearch.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            // Other editor actions return false, so the EditText's default handling still applies
            // to them.
            if (actionId != EditorInfo.IME_ACTION_SEARCH)
                return false;
            mDrawerLayout.closeDrawer(Gravity.START);
            presenter.drawerSearch(textView.getText().toString());
            return true;
        });
    }

    @OnClick(R.id.bottom_save)
    void bottomSave() {
        // Each bottom tab reports itself to the presenter by a fixed key: "save", "sponsor" or
        // "agphd".
        presenter.bottomClicked("save");
    }

    @OnClick(R.id.bottom_sponsor)
    void bottomSponsor() {
        presenter.bottomClicked("sponsor");
    }

    @OnClick(R.id.bottom_agphd)
    void bottomAgPhD() {
        presenter.bottomClicked("agphd");
    }

    @OnClick(R.id.iconSave)
    void save() {
        // The presenter is told first, and then SaveEvent reaches every subscriber registered at
        // that moment.
        presenter.saveIconClicked();
        EventBus.getDefault().post(new SaveEvent());

    }

    /**
     * These handlers use EventBus's default posting thread mode, so each runs on the thread that
     * posted the event. Token events from RegisterIntentService arrive from its worker thread.
     */
    @Subscribe
    public void onEvent(ShowHideSaveIconEvent event) {
        presenter.showHideSaveIcon(event.isShow());
    }

    @Subscribe
    public void onEvent(GcmRegistrationComplete event) {
        presenter.pushTokenReceived(event.getToken());
    }

    @Subscribe
    public void onEvent(DrawerItemClicked drawerItem) {
        // The drawer closes before the presenter reacts to the chosen item's name.
        mDrawerLayout.closeDrawer(Gravity.START);
        presenter.drawerItemClicked(drawerItem.getName());
    }

    @Subscribe
    public void onEvent(ChangeMainTitleEvent changeMainTitleEvent) {
        mMainTitle.setText(changeMainTitleEvent.getTitle());
    }

    @Override
    public void setDrawer() {
        // Each call attaches a new adapter and layout manager, then opens the drawer right away.
        final DrawerAdapter drawerAdapter = new DrawerAdapter(DrawerItem.getDrawerList(this));
        mLViewDrawer.setLayoutManager(new LinearLayoutManager(this));
        mLViewDrawer.setAdapter(drawerAdapter);
        mDrawerLayout.openDrawer(Gravity.START);
    }

    @Override
    public void bottomSaveActive() {
        // Only this tab's pair is selected and the others keep their state. Switching tabs
        // therefore relies on bottomInactive clearing all six views first.
        mBottomSave.setSelected(true);
        mBottomSaveIcon.setSelected(true);
    }

    @Override
    public void bottomSponsorActive() {
        mBottomSponsor.setSelected(true);
        mBottomSponsorIcon.setSelected(true);
    }

    @Override
    public void bottomAgPhDActive() {
        mBottomAgphd.setSelected(true);
        mBottomAgphdIcon.setSelected(true);
    }

    @Override
    public void bottomInactive() {
        mBottomAgphd.setSelected(false);
        mBottomAgphdIcon.setSelected(false);
        mBottomSave.setSelected(false);
        mBottomSaveIcon.setSelected(false);
        mBottomSponsor.setSelected(false);
        mBottomSponsorIcon.setSelected(false);
    }

    @Override
    public void changeFragment(Fragment fragment) {
        // onBackPressed looks up the tag "fragment". The replace is not added to the back stack.
        getSupportFragmentManager().beginTransaction().replace(R.id.contentLayout, fragment, "fragment").commit();
    }

    @Override
    public void setMainTitle(String name) {
        mMainTitle.setText(name);
    }

    @Override
    public void showSaveIcon() {
        mIconSave.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideSaveIcon() {
        mIconSave.setVisibility(View.GONE);
    }

    @Override
    public void setMainTitleSize(int size) {
        // The int is read in scaled pixels, as TextView.setTextSize(float) does.
        mMainTitle.setTextSize(size);
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop limits event delivery to the visible
        // period.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("fragment");
        // For DiseaseFragment on flipper child 0 with its group visible, the default back runs. On
        // child 0 without the group, or on any other child, an OnBackPressedEvent is posted
        // instead.
        if (fragment instanceof DiseaseFragment) {
            DiseaseFragment diseaseFragment = ((DiseaseFragment) fragment);
            if (diseaseFragment.getViewFlipperDisplayedChild() == 0) {
                if (diseaseFragment.isGroupVisible())
                    super.onBackPressed();
                else {
                    EventBus.getDefault().post(new OnBackPressedEvent());
                }
            } else {
                EventBus.getDefault().post(new OnBackPressedEvent());
            }
        } else if (fragment instanceof APSFragment) {
            APSFragment apsFragment = ((APSFragment) fragment);
            // From child 1, back flips to child 0 and restores the aps_press title. Any other
            // child takes the default back.
            if (apsFragment.getViewFlipperChild() == 1) {
                apsFragment.setViewFlipperChild(0);
                mMainTitle.setText(R.string.aps_press);
            } else {
                super.onBackPressed();
            }
        } else if (fragment instanceof UnderstandingFragment) {
            UnderstandingFragment understandingFragment = ((UnderstandingFragment) fragment);
            // Any child other than 0 is reset to 0 first; only from child 0 does back reach the
            // default handling.
            if (understandingFragment.getDisplayedChild() == 0)
                super.onBackPressed();
            else
                understandingFragment.setDisplayedChild(0);

        } else
            super.onBackPressed();

    }
}
