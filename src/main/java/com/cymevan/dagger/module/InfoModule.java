/*
 * Supplies InfoPresenter to the injection graph, constructing it around the SoybeanApi that the
 * graph provides.
 */
package com.cymevan.dagger.module;

import com.cymevan.UserManager;
import com.cymevan.api.SoybeanApi;
import com.cymevan.dagger.presenter.InfoPresenter;

import dagger.Provides;

@dagger.Module
public class InfoModule {

    /**
     * Unscoped, so every request for an InfoPresenter runs this method and gets a new instance.
     */
    @Provides
    InfoPresenter provideInfoPresenter(
            UserManager userManager,
            SoybeanApi apiClient) {
        return new InfoPresenter(
                apiClient);
    }
}
