/*
 * Supplies MainPresenter to the injection graph, building it from the UserManager and SoybeanApi
 * bound elsewhere in the graph.
 */
package com.cymevan.dagger.module;

import com.cymevan.UserManager;
import com.cymevan.api.SoybeanApi;
import com.cymevan.dagger.presenter.MainPresenter;

import dagger.Provides;

@dagger.Module
public class MainModule {

    /**
     * No scope annotation is present, so this runs once per injection and presenters are never
     * shared between callers.
     */
    @Provides
    MainPresenter provideMainPresenter(
            UserManager userManager,
            SoybeanApi apiClient) {
        return new MainPresenter(
                userManager,
                apiClient);
    }
}
