/*
 * Declares the Dagger component that joins the seven modules into one singleton-scoped graph. The
 * inject methods fill the injectable members of the listed activities and fragments, and the four
 * presenter methods hand presenters to code that asks the component directly. A component has to
 * be built with an ApplicationModule before any of these can be called.
 */
package com.cymevan.dagger.component;

import com.cymevan.dagger.module.APSModule;
import com.cymevan.dagger.module.ApiModule;
import com.cymevan.dagger.module.ApplicationModule;
import com.cymevan.dagger.module.DiseaseModule;
import com.cymevan.dagger.module.InfoModule;
import com.cymevan.dagger.module.MainModule;
import com.cymevan.dagger.module.NetworkModule;
import com.cymevan.dagger.presenter.APSPresenter;
import com.cymevan.dagger.presenter.DiseasePresenter;
import com.cymevan.dagger.presenter.InfoPresenter;
import com.cymevan.dagger.presenter.MainPresenter;
import com.cymevan.ui.activity.MainActivity;
import com.cymevan.ui.activity.SplashActivity;
import com.cymevan.ui.fragment.APSFragment;
import com.cymevan.ui.fragment.DiseaseFragment;
import com.cymevan.ui.fragment.InfoFragment;
import com.cymevan.ui.fragment.PrivacyPolicyFragment;
import com.cymevan.ui.fragment.UnderstandingFragment;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {
        ApplicationModule.class,
        NetworkModule.class,
        ApiModule.class,
        MainModule.class,
        DiseaseModule.class,
        InfoModule.class,
        APSModule.class
})
public interface AppComponent {

    void inject(MainActivity activity);

    void inject(SplashActivity activity);

    void inject(DiseaseFragment fragment);

    void inject(InfoFragment fragment);

    void inject(APSFragment fragment);

    void inject(UnderstandingFragment fragment);

    void inject(PrivacyPolicyFragment fragment);

    // Presenters come from their own modules, which receive the shared UserManager and API client
    // from the graph.
    MainPresenter provideMainPresenter();

    DiseasePresenter provideDiseasePresenter();

    InfoPresenter provideInfoPresenter();

    APSPresenter provideAPSPresenter();
}
