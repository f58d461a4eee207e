/*
 * Adapts InfoModule's provider method to the Provider interface. Each get takes a UserManager and
 * a SoybeanApi from the providers supplied at construction, passes both to provideInfoPresenter
 * and returns the module's result after a null check. The static create builds the factory. The
 * static provideInfoPresenter runs the provision with values the caller already holds.
 */
package com.cymevan.dagger.module;

import com.cymevan.UserManager;
import com.cymevan.api.SoybeanApi;
import com.cymevan.dagger.presenter.InfoPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InfoModule_ProvideInfoPresenterFactory
    implements Factory<InfoPresenter> {
  /**
   * Delegation target for every get; fixed at construction.
   */
  private final InfoModule module;
  private final Provider<UserManager> userManagerProvider;
  private final Provider<SoybeanApi> apiClientProvider;

  public InfoModule_ProvideInfoPresenterFactory(
      InfoModule module,
      Provider<UserManager> userManagerProvider,
      Provider<SoybeanApi> apiClientProvider) {
    this.module = module;
    this.userManagerProvider = userManagerProvider;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public InfoPresenter get() {
    // Both providers are queried on every call, in the order user manager then api client, before
    // the module is invoked.
    return provideInfoPresenter(module, userManagerProvider.get(), apiClientProvider.get());
  }

  public static InfoModule_ProvideInfoPresenterFactory create(
      InfoModule module,
      Provider<UserManager> userManagerProvider,
      Provider<SoybeanApi> apiClientProvider) {
    return new InfoModule_ProvideInfoPresenterFactory(module, userManagerProvider, apiClientProvider);
  }

  /**
   * Preconditions.checkNotNull throws a NullPointerException carrying this message when the module
   * returns null, and otherwise returns the presenter unchanged.
   */
  public static InfoPresenter provideInfoPresenter(
      InfoModule module, UserManager userManager, SoybeanApi apiClient) {
    return Preconditions.checkNotNull(
            module.provideInfoPresenter(userManager, apiClient),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
