/*
 * Implements AppComponent by wiring the module factories together by hand. The singleton objects
 * are the context, shared preferences, UserManager, HTTP client, rest adapter and SoybeanApi. Each
 * sits behind a cached provider set up once in initialize and fed by the provider before it, while
 * presenters are built anew from their modules on every request. The inject methods copy these
 * objects into the target activities and fragments. The nested Builder collects modules, fills in
 * defaults and calls the private constructor, so construction goes only through builder().
 */
package com.cymevan.dagger.component;

import android.content.Context;
import android.content.SharedPreferences;

import com.cymevan.UserManager;
import com.cymevan.UserManager_Factory;
import com.cymevan.api.SoybeanApi;
import com.cymevan.dagger.module.APSModule;
import com.cymevan.dagger.module.APSModule_ProvideAPSPresenterFactory;
import com.cymevan.dagger.module.ApiModule;
import com.cymevan.dagger.module.ApiModule_ProvideApiRestAdapterFactory;
import com.cymevan.dagger.module.ApiModule_ProvideGeoQuestApiFactory;
import com.cymevan.dagger.module.ApplicationModule;
import com.cymevan.dagger.module.ApplicationModule_ProvideApplicationContextFactory;
import com.cymevan.dagger.module.ApplicationModule_ProvideSharedPreferencesFactory;
import com.cymevan.dagger.module.DiseaseModule;
import com.cymevan.dagger.module.DiseaseModule_ProvideDiseasePresenterFactory;
import com.cymevan.dagger.module.InfoModule;
import com.cymevan.dagger.module.InfoModule_ProvideInfoPresenterFactory;
import com.cymevan.dagger.module.MainModule;
import com.cymevan.dagger.module.MainModule_ProvideMainPresenterFactory;
import com.cymevan.dagger.module.NetworkModule;
import com.cymevan.dagger.module.NetworkModule_ProvideOkHttpClientFactory;
import com.cymevan.dagger.presenter.APSPresenter;
import com.cymevan.dagger.presenter.DiseasePresenter;
import com.cymevan.dagger.presenter.InfoPresenter;
import com.cymevan.dagger.presenter.MainPresenter;
import com.cymevan.ui.activity.MainActivity;
import com.cymevan.ui.activity.MainActivity_MembersInjector;
import com.cymevan.ui.activity.SplashActivity;
import com.cymevan.ui.activity.SplashActivity_MembersInjector;
import com.cymevan.ui.fragment.APSFragment;
import com.cymevan.ui.fragment.APSFragment_MembersInjector;
import com.cymevan.ui.fragment.DiseaseFragment;
import com.cymevan.ui.fragment.DiseaseFragment_MembersInjector;
import com.cymevan.ui.fragment.InfoFragment;
import com.cymevan.ui.fragment.InfoFragment_MembersInjector;
import com.cymevan.ui.fragment.PrivacyPolicyFragment;
import com.cymevan.ui.fragment.UnderstandingFragment;
import com.cymevan.ui.fragment.UnderstandingFragment_MembersInjector;
import com.squareup.okhttp.OkHttpClient;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit.RestAdapter;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Each provider below wraps its factory in DoubleCheck: the first get() runs the factory and
   * later get() calls return that same instance, with locking so concurrent first calls still
   * share one object.
   */
  private Provider<Context> provideApplicationContextProvider;
  private Provider<SharedPreferences> provideSharedPreferencesProvider;
  private Provider<UserManager> userManagerProvider;
  private Provider<OkHttpClient> provideOkHttpClientProvider;
  private Provider<RestAdapter> provideApiRestAdapterProvider;
  private Provider<SoybeanApi> provideGeoQuestApiProvider;
  /**
   * The four presenter modules are kept because their provide methods are called again on every
   * presenter request.
   */
  private final MainModule mainModule;
  private final DiseaseModule diseaseModule;
  private final InfoModule infoModule;
  private final APSModule aPSModule;

  /**
   * Stores the presenter modules first; the other three modules are needed only inside initialize,
   * where their providers capture them.
   */
  private DaggerAppComponent(
      ApplicationModule applicationModuleParam,
      NetworkModule networkModuleParam,
      ApiModule apiModuleParam,
      MainModule mainModuleParam,
      DiseaseModule diseaseModuleParam,
      InfoModule infoModuleParam,
      APSModule aPSModuleParam) {
    this.mainModule = mainModuleParam;
    this.diseaseModule = diseaseModuleParam;
    this.infoModule = infoModuleParam;
    this.aPSModule = aPSModuleParam;
    // Every provider field is filled here, before any inject or provide method can run, since
    // those methods read them.
    initialize(
        applicationModuleParam,
        networkModuleParam,
        apiModuleParam,
        mainModuleParam,
        diseaseModuleParam,
        infoModuleParam,
        aPSModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(
      final ApplicationModule applicationModuleParam,
      final NetworkModule networkModuleParam,
      final ApiModule apiModuleParam,
      final MainModule mainModuleParam,
      final DiseaseModule diseaseModuleParam,
      final InfoModule infoModuleParam,
      final APSModule aPSModuleParam) {
    // Order matters: each factory captures the provider field assigned above it, so moving an
    // assignment below the line that uses it would hand that factory null. Nothing is created yet;
    // for example the first SoybeanApi get() builds the rest adapter, which builds the
    // OkHttpClient, which fetches the context.
    this.provideApplicationContextProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideApplicationContextFactory.create(
                applicationModuleParam));
    // SharedPreferences is built from the cached context provider, so both resolve to one instance
    // each for this component.
    this.provideSharedPreferencesProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideSharedPreferencesFactory.create(
                applicationModuleParam, provideApplicationContextProvider));
    // UserManager comes from its @Inject constructor through its factory, with no module method
    // involved.
    this.userManagerProvider =
        DoubleCheck.provider(UserManager_Factory.create(provideSharedPreferencesProvider));
    // The HTTP client takes the same cached context provider as the preferences.
    this.provideOkHttpClientProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideOkHttpClientFactory.create(
                networkModuleParam, provideApplicationContextProvider));
    this.provideApiRestAdapterProvider =
        DoubleCheck.provider(
            ApiModule_ProvideApiRestAdapterFactory.create(
                apiModuleParam, provideOkHttpClientProvider));
    // This provider yields the one SoybeanApi that every presenter and UnderstandingFragment
    // share.
    this.provideGeoQuestApiProvider =
        DoubleCheck.provider(
            ApiModule_ProvideGeoQuestApiFactory.create(
                apiModuleParam, provideApiRestAdapterProvider));
  }

  @Override
  public void inject(MainActivity mainActivity) {
    // Each public inject delegates to a private helper whose return value is ignored here.
    injectMainActivity(mainActivity);
  }

  @Override
  public void inject(SplashActivity splashActivity) {
    injectSplashActivity(splashActivity);
  }

  @Override
  public void inject(DiseaseFragment diseaseFragment) {
    injectDiseaseFragment(diseaseFragment);
  }

  @Override
  public void inject(InfoFragment infoFragment) {
    injectInfoFragment(infoFragment);
  }

  @Override
  public void inject(APSFragment aPSFragment) {
    injectAPSFragment(aPSFragment);
  }

  @Override
  public void inject(UnderstandingFragment understandingFragment) {
    injectUnderstandingFragment(understandingFragment);
  }

  /**
   * Empty body: the fragment receives nothing from this component.
   */
  @Override
  public void inject(PrivacyPolicyFragment privacyPolicyFragment) {
  }

  /**
   * Not cached: each call runs the module method again with the singleton UserManager and
   * SoybeanApi, so whether two calls share a presenter depends on the module method alone.
   */
  @Override
  public MainPresenter provideMainPresenter() {
    return MainModule_ProvideMainPresenterFactory.provideMainPresenter(
        mainModule, userManagerProvider.get(), provideGeoQuestApiProvider.get());
  }

  @Override
  public DiseasePresenter provideDiseasePresenter() {
    return DiseaseModule_ProvideDiseasePresenterFactory.provideDiseasePresenter(
        diseaseModule, userManagerProvider.get(), provideGeoQuestApiProvider.get());
  }

  @Override
  public InfoPresenter provideInfoPresenter() {
    return InfoModule_ProvideInfoPresenterFactory.provideInfoPresenter(
        infoModule, userManagerProvider.get(), provideGeoQuestApiProvider.get());
  }

  @Override
  public APSPresenter provideAPSPresenter() {
    return APSModule_ProvideAPSPresenterFactory.provideAPSPresenter(
        aPSModule, userManagerProvider.get(), provideGeoQuestApiProvider.get());
  }

  /**
   * Gives the activity a presenter from provideMainPresenter, so it follows the same per-call
   * rule.
   */
  private MainActivity injectMainActivity(MainActivity mainActivity) {
    MainActivity_MembersInjector.injectPresenter(mainActivity, provideMainPresenter());
    return mainActivity;
  }

  /**
   * SplashActivity receives only the singleton UserManager, no presenter.
   */
  private SplashActivity injectSplashActivity(SplashActivity splashActivity) {
    SplashActivity_MembersInjector.injectUserManager(splashActivity, userManagerProvider.get());
    return splashActivity;
  }

  private DiseaseFragment injectDiseaseFragment(DiseaseFragment diseaseFragment) {
    DiseaseFragment_MembersInjector.injectPresenter(diseaseFragment, provideDiseasePresenter());
    return diseaseFragment;
  }

  private InfoFragment injectInfoFragment(InfoFragment infoFragment) {
    InfoFragment_MembersInjector.injectPresenter(infoFragment, provideInfoPresenter());
    return infoFragment;
  }

  private APSFragment injectAPSFragment(APSFragment aPSFragment) {
    APSFragment_MembersInjector.injectPresenter(aPSFragment, provideAPSPresenter());
    return aPSFragment;
  }

  /**
   * UnderstandingFragment gets the SoybeanApi itself rather than a presenter.
   */
  private UnderstandingFragment injectUnderstandingFragment(UnderstandingFragment understandingFragment) {
    UnderstandingFragment_MembersInjector.injectApiClient(understandingFragment, provideGeoQuestApiProvider.get());
    return understandingFragment;
  }

  /**
   * Holds the modules passed to its setters until build; each setter returns the builder so calls
   * can be chained.
   */
  public static final class Builder {
    private ApplicationModule applicationModule;
    private NetworkModule networkModule;
    private ApiModule apiModule;
    private MainModule mainModule;
    private DiseaseModule diseaseModule;
    private InfoModule infoModule;
    private APSModule aPSModule;

    private Builder() {
    }

    /**
     * An unset applicationModule makes checkBuilderRequirement throw IllegalStateException, and
     * every other unset module is created with its no-argument constructor. For example
     * builder().applicationModule(m).build() uses m plus six fresh default modules.
     */
    public AppComponent build() {
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      if (mainModule == null) {
        this.mainModule = new MainModule();
      }
      if (diseaseModule == null) {
        this.diseaseModule = new DiseaseModule();
      }
      if (infoModule == null) {
        this.infoModule = new InfoModule();
      }
      if (aPSModule == null) {
        this.aPSModule = new APSModule();
      }
      return new DaggerAppComponent(
          applicationModule,
          networkModule,
          apiModule,
          mainModule,
          diseaseModule,
          infoModule,
          aPSModule);
    }

    /**
     * Each setter rejects null with a NullPointerException, so passing null cannot restore a
     * module's default.
     */
    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public Builder apiModule(ApiModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }

    public Builder mainModule(MainModule mainModule) {
      this.mainModule = Preconditions.checkNotNull(mainModule);
      return this;
    }

    public Builder diseaseModule(DiseaseModule diseaseModule) {
      this.diseaseModule = Preconditions.checkNotNull(diseaseModule);
      return this;
    }

    public Builder infoModule(InfoModule infoModule) {
      this.infoModule = Preconditions.checkNotNull(infoModule);
      return this;
    }

    public Builder aPSModule(APSModule aPSModule) {
      this.aPSModule = Preconditions.checkNotNull(aPSModule);
      return this;
    }
  }
}
