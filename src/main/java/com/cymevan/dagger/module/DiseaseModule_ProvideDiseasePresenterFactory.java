/*
 * Connects DiseaseModule to the Provider interface. get resolves a UserManager and a SoybeanApi,
 * in that order, from the providers given at construction and passes them to
 * provideDiseasePresenter. The static method then calls the module and rejects a null result.
 * create and the public constructor do the same thing, so callers can use either one to wire the
 * factory.
 */
package com.cymevan.dagger.module;

import com.cymevan.UserManager;
import com.cymevan.api.SoybeanApi;
import com.cymevan.dagger.presenter.DiseasePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DiseaseModule_ProvideDiseasePresenterFactory
    implements Factory<DiseasePresenter> {
  /**
   * The module instance whose provider method every get delegates to.
   */
  private final DiseaseModule module;
  private final Provider<UserManager> userManagerProvider;
  private final Provider<SoybeanApi> apiClientProvider;

  public DiseaseModule_ProvideDiseasePresenterFactory(
      DiseaseModule module,
      Provider<UserManager> userManagerProvider,
      Provider<SoybeanApi> apiClientProvider) {
    this.module = module;
    this.userManagerProvider = userManagerProvider;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public DiseasePresenter get() {
    // Dependencies are not cached here; each call asks both providers again before building a
    // presenter.
    return provideDiseasePresenter(module, userManagerProvider.get(), apiClientProvider.get());
  }

  public static DiseaseModule_ProvideDiseasePresenterFactory create(
      DiseaseModule module,
      Provider<UserManager> userManagerProvider,
      Provider<SoybeanApi> apiClientProvider) {
    return new DiseaseModule_ProvideDiseasePresenterFactory(
        module, userManagerProvider, apiClientProvider);
  }

  /**
   * Usable on its own with ready values, for example from code that already holds a UserManager
   * and a SoybeanApi; it throws a NullPointerException if the module returns null.
   */
  public static DiseasePresenter provideDiseasePresenter(
      DiseaseModule module, UserManager userManager, SoybeanApi apiClient) {
    return Preconditions.checkNotNull(
            module.provideDiseasePresenter(userManager, apiClient),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
