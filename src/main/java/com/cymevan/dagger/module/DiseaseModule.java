/*
 * Supplies DiseasePresenter to the injection graph and builds it from the UserManager and
 * SoybeanApi that the graph provides.
 */
package com.cymevan.dagger.module;

import com.cymevan.UserManager;
import com.cymevan.api.SoybeanApi;
import com.cymevan.dagger.presenter.DiseasePresenter;

import dagger.Provides;

@dagger.Module
public class DiseaseModule {

    /**
     * Carries no scope, so Dagger calls it for each injection and every caller receives its own
     * presenter.
     */
    @Provides
    DiseasePresenter provideDiseasePresenter(
            UserManager userManager,
            SoybeanApi apiClient) {
        return new DiseasePresenter(
                userManager,
                apiClient);
    }
}
