/*
 * Drives navigation on the main screen. Each bottom-bar or drawer choice sets the title,
 * bottom-bar highlight and save icon on the view, then swaps in a fragment. That fragment's Bundle
 * carries a "type" string, which its presenter switches on. The class also registers the push
 * token with the server in two chained calls and stores it in UserManager on success; checkToken
 * replays a stored token. init must run before any method that touches the view.
 */
package com.cymevan.dagger.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.cymevan.UserManager;
import com.cymevan.api.SoybeanApi;
import com.cymevan.dagger.view.MainView;
import com.cymevan.ui.fragment.APSFragment;
import com.cymevan.ui.fragment.DiseaseFragment;
import com.cymevan.ui.fragment.InfoFragment;
import com.cymevan.ui.fragment.PrivacyPolicyFragment;
import com.cymevan.ui.fragment.UnderstandingFragment;

public class MainPresenter implements BasePresenter<MainView> {

    private MainView view;
    private final UserManager userManager;
    private final SoybeanApi apiClient;

    public MainPresenter(UserManager userManager, SoybeanApi apiClient) {
        this.userManager = userManager;
        this.apiClient = apiClient;
    }

    @Override
    public void init(MainView view) {
        this.view = view;
    }

    public void onResume() {
        view.setDrawer();
    }

    /**
     * connectAppToDevice is requested only when registerDevice reports success, and the token is
     * stored only when both calls succeed. The error handler is empty, so failures leave the
     * stored token unchanged. Unlike the other requests in these presenters, no schedulers are set
     * on this chain.
     */
    public void pushTokenReceived(String token) {
        apiClient.registerDevice(token, "Android")
                .flatMap(item -> {
                    if (item.isSuccess()) {
                        return apiClient.connectAppToDevice(token, "Corn Diseases");
                    } else {
                        return null;
                    }
                })
                .subscribe(item -> {
                            if (item.isSuccess()) {
                                userManager.setPushToken(token);
                            }
                        },
                        t -> {
                        });
    }

    /**
     * The "save" type opens the saved list in a DiseaseFragment. Every other type opens an
     * InfoFragment, which gets a "type" argument only for "sponsor" (as "APSPress") and "agphd".
     */
    public void bottomClicked(String type) {
        // All bottom highlights are cleared before the chosen one is set, so only one tab stays
        // active.
        view.bottomInactive();
        view.hideSaveIcon();
        Bundle bundle = new Bundle();

        if (!type.equals("save")) {
            InfoFragment f = new InfoFragment();
            switch (type) {
                case "sponsor":
                    view.setMainTitle("About APS Press");
                    view.bottomSponsorActive();
                    bundle.putString("type", "APSPress");
                    break;
                case "agphd":
                    view.bottomAgPhDActive();
                    view.setMainTitle("Ag PhD");
                    bundle.putString("type", "agphd");
                    break;
                case "save":
                    bundle.putString("type", "save");
                    break;
            }
            f.setArguments(bundle);
            view.changeFragment(f);
        } else {
            view.bottomSaveActive();
            view.setMainTitle("Saved");
            DiseaseFragment f = new DiseaseFragment();
            bundle.putString("type", "save");
            f.setArguments(bundle);
            view.changeFragment(f);
        }
    }

    /**
     * Each title maps to a fragment and the "type" it reads; for example, "Diseases and Disorders"
     * starts DiseasePresenter in group mode. "APS Press" and "Privacy Policy" get an empty bundle,
     * and "How to use this app" leaves the save icon as it was. An unknown title only hides the
     * save icon and keeps the current fragment, because f stays null.
     */
    public void drawerItemClicked(String title) {
        view.bottomInactive();
        Fragment f = null;
        Bundle bundle = new Bundle();
        switch (title) {
            case "Diseases and Disorders":
                f = new DiseaseFragment();
                bundle.putString("type", "Diseases and Disorders");
                view.setMainTitle("Diseases and Disorders");
                view.hideSaveIcon();
                break;
            case "Disorders":
                f = new DiseaseFragment();
                bundle.putString("type", "Disorders");
                view.setMainTitle("Disorders");
                view.showSaveIcon();
                break;
            case "APS Press":
                f = new APSFragment();
                view.setMainTitle("APS Press");
                view.hideSaveIcon();
                break;
            case "Understanding Corn Diseases and Disorders":
                f = new UnderstandingFragment();
                bundle.putString("type", "understanding");
                view.setMainTitle("Understanding Diseases");
                view.hideSaveIcon();
                break;
            case "How to use this app":
                f = new InfoFragment();
                bundle.putString("type", "How to use this app");
                view.setMainTitle("How to use this app");
                break;
            case "Diagnostic Tools and Techniques":
                f = new UnderstandingFragment();
                bundle.putString("type", "diagnostic");
                view.setMainTitle("Diagnostic Tools");
                view.hideSaveIcon();
                break;
            case "Privacy Policy":
                f = new PrivacyPolicyFragment();
                view.setMainTitle("Privacy Policy");
                view.hideSaveIcon();
                break;
            default:
                view.hideSaveIcon();
                break;
        }

        if (f != null) {
            f.setArguments(bundle);
            view.changeFragment(f);
        }
    }

    /**
     * Server search from the drawer: the disease list in "search" mode for the key.
     */
    public void drawerSearch(String key) {
        view.bottomInactive();
        view.hideSaveIcon();
        view.setMainTitle("Search");
        DiseaseFragment f = new DiseaseFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", "search");
        // "key" carries the search text alongside the "search" type.
        bundle.putString("key", key);
        f.setArguments(bundle);
        view.changeFragment(f);
    }

    public void showHideSaveIcon(boolean showHide) {
        if (showHide)
            view.showSaveIcon();
        else
            view.hideSaveIcon();
    }

    public void saveIconClicked() {
    }

    /**
     * Re-sends a stored non-empty token through the same two-step registration, and on success
     * stores that same token again.
     */
    public void checkToken() {
        if (!TextUtils.isEmpty(userManager.getPushToken()))
            pushTokenReceived(userManager.getPushToken());
    }
}
