/*
 * Adapts APSModule's provider method to the Provider interface. On each get it pulls a UserManager
 * and a SoybeanApi from their providers, passes them to the module and checks the result for null.
 * The static create builds the factory from a module and two providers. The static
 * provideAPSPresenter runs the same provision with values the caller already holds.
 */
package com.cymevan.dagger.module;

import com.cymevan.UserManager;
import com.cymevan.api.SoybeanApi;
import com.cymevan.dagger.presenter.APSPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class APSModule_ProvideAPSPresenterFactory
    implements Factory<APSPresenter> {
  /**
   * Held so that every get goes through the one module instance the factory was created with.
   */
  private final APSModule module;
  private final Provider<UserManager> userManagerProvider;
  private final Provider<SoybeanApi> apiClientProvider;

  public APSModule_ProvideAPSPresenterFactory(
      APSModule module,
      Provider<UserManager> userManagerProvider,
      Provider<SoybeanApi> apiClientProvider) {
    this.module = module;
    this.userManagerProvider = userManagerProvider;
    this.apiClientProvider = apiClientProvider;
  }

  /**
   * Both dependencies are resolved on every call, the user manager first and then the api client;
   * any reuse of instances happens inside those providers, not here.
   */
  @Override
  public APSPresenter get() {
    return provideAPSPresenter(module, userManagerProvider.get(), apiClientProvider.get());
  }

  public static APSModule_ProvideAPSPresenterFactory create(
      APSModule module,
      Provider<UserManager> userManagerProvider,
      Provider<SoybeanApi> apiClientProvider) {
    return new APSModule_ProvideAPSPresenterFactory(module, userManagerProvider, apiClientProvider);
  }

  /**
   * Preconditions.checkNotNull throws a NullPointerException with this message if the module
   * returns null, so a bad provision fails here rather than at the later use.
   */
  public static APSPresenter provideAPSPresenter(
      APSModule module, UserManager userManager, SoybeanApi apiClient) {
    return Preconditions.checkNotNull(
            module.provideAPSPresenter(userManager, apiClient),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
