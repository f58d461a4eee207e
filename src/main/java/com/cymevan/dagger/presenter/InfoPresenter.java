/*
 * Maps a content type to a server content name and loads that page's text into the view. "How to
 * use this app" uses a separate usage endpoint. "save" requests nothing, and every other type goes
 * to getContent with the mapped name.
 */
package com.cymevan.dagger.presenter;

import com.cymevan.api.SoybeanApi;
import com.cymevan.dagger.view.InfoView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class InfoPresenter implements BasePresenter<InfoView> {

    private InfoView view;
    private SoybeanApi apiClient;

    @Override
    public void init(InfoView view) {
        this.view = view;
    }

    public InfoPresenter(SoybeanApi apiClient) {
        this.apiClient = apiClient;
    }

    /**
     * type must not be null, because a switch on a null String throws NullPointerException.
     */
    public void getContent(String type) {
        String contentName = "";

        // Only these three types get a name; any other type keeps the initial contentName and is
        // still requested unless it is "save".
        switch (type) {
            case "agphd":
                contentName = "Ag PhD";
                break;
            case "APSPress":
                contentName = "APSPress";
                break;
            case "How to use this app":
                contentName = "Help";
                break;
            default:
                break;
        }

        // The "Help" name set above is not used on this branch, because the text comes from
        // getUsageContent instead.
        if (type.equals("How to use this app")) {
            apiClient.getUsageContent()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(item -> {
                        if (item.isSuccess()) {
                            view.setContent(item.getData().getContent());
                        }
                    }, t -> view.showErrorMessage(t.getMessage()));
        } else if (!type.equals("save")) {
            apiClient.getContent(contentName)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(item -> {
                        if (item.isSuccess()) {
                            view.setContent(item.getData().getContent());
                        }
                    }, t -> view.showErrorMessage(t.getMessage()));
        }
    }
}
