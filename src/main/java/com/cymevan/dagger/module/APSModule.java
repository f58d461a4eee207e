/*
 * Supplies APSPresenter to the injection graph, building each one from the UserManager and
 * SoybeanApi that other modules provide.
 */
package com.cymevan.dagger.module;

import com.cymevan.UserManager;
import com.cymevan.api.SoybeanApi;
import com.cymevan.dagger.presenter.APSPresenter;

import dagger.Provides;

@dagger.Module
public class APSModule {

    /**
     * Has no scope annotation, so Dagger calls this method on every request and each injection
     * site gets a new presenter.
     */
    @Provides
    APSPresenter provideAPSPresenter(
            UserManager userManager,
            SoybeanApi apiClient) {
        return new APSPresenter(
                userManager,
                apiClient);
    }
}
