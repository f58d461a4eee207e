/*
 * Bridges MainModule's provider method to the Provider interface. get resolves a UserManager and
 * then a SoybeanApi from the stored providers and hands them to the static provideMainPresenter.
 * That method calls the module and turns a null return into a NullPointerException. create is a
 * static shortcut for the public constructor.
 */
package com.cymevan.dagger.module;

import com.cymevan.UserManager;
import com.cymevan.api.SoybeanApi;
import com.cymevan.dagger.presenter.MainPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideMainPresenterFactory
    implements Factory<MainPresenter> {
  /**
   * The module every get calls into, kept for the factory's lifetime.
   */
  private final MainModule module;
  private final Provider<UserManager> userManagerProvider;
  private final Provider<SoybeanApi> apiClientProvider;

  public MainModule_ProvideMainPresenterFactory(
      MainModule module,
      Provider<UserManager> userManagerProvider,
      Provider<SoybeanApi> apiClientProvider) {
    this.module = module;
    this.userManagerProvider = userManagerProvider;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public MainPresenter get() {
    // Does no caching of its own: each call pulls fresh values from both providers and yields a
    // new presenter.
    return provideMainPresenter(module, userManagerProvider.get(), apiClientProvider.get());
  }

  public static MainModule_ProvideMainPresenterFactory create(
      MainModule module,
      Provider<UserManager> userManagerProvider,
      Provider<SoybeanApi> apiClientProvider) {
    return new MainModule_ProvideMainPresenterFactory(module, userManagerProvider, apiClientProvider);
  }

  /**
   * Lets callers that already hold the dependencies run the provision directly, with the same null
   * check that get applies.
   */
  public static MainPresenter provideMainPresenter(
      MainModule module, UserManager userManager, SoybeanApi apiClient) {
    return Preconditions.checkNotNull(
            module.provideMainPresenter(userManager, apiClient),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
