/*
 * Loads the list of press items from the server on the io scheduler and hands it to the view on
 * the main thread. It keeps a copy in itemList so a later tap can show that item's description.
 * init must set the view before onCreateView runs, and pressClicked depends on a load having
 * succeeded.
 */
package com.cymevan.dagger.presenter;

import com.cymevan.UserManager;
import com.cymevan.api.SoybeanApi;
import com.cymevan.beans.events.ChangeMainTitleEvent;
import com.cymevan.beans.server.APSPress;
import com.cymevan.dagger.view.APSView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class APSPresenter implements BasePresenter<APSView> {

    public APSView view;
    private final UserManager userManager;
    private final SoybeanApi apiClient;

    private List<APSPress.Data> itemList;

    @Override
    public void init(APSView view) {
        this.view = view;
    }

    public APSPresenter(UserManager userManager, SoybeanApi apiClient) {
        this.userManager = userManager;
        this.apiClient = apiClient;
    }

    public void onCreateView() {
        apiClient.getApsPress()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(press -> {
                    if (press.isSuccess()) {
                        itemList = press.getData();
                        view.setAdapter(press.getData());
                    }
                }, t -> {
                    System.out.println(t.getMessage());
                });
    }

    /**
     * pos must index itemList, which exists only after a successful load in onCreateView. Child 1
     * of the view flipper is the detail pane, and the item's name goes out as the new main title
     * on the default EventBus.
     */
    public void pressClicked(int pos) {
        view.setViewFlipperChild(1);
        view.setTextInfo(itemList.get(pos).getDescription());
        EventBus.getDefault().post(new ChangeMainTitleEvent(itemList.get(pos).getName()));
    }
}
