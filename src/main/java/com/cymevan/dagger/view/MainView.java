/*
 * Callbacks MainActivity implements so its presenter can build the drawer, highlight bottom tabs,
 * swap fragments, and set the title and save icon.
 */
package com.cymevan.dagger.view;

import androidx.fragment.app.Fragment;

public interface MainView {

    void setDrawer();

    void bottomSaveActive();

    void bottomSponsorActive();

    void bottomAgPhDActive();

    void bottomInactive();

    void changeFragment(Fragment fragment);

    void setMainTitle(String title);

    void showSaveIcon();

    void hideSaveIcon();

    void setMainTitleSize(int size);
}
