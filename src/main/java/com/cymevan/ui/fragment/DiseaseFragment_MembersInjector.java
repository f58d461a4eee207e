/*
 * Fills DiseaseFragment's package-visible presenter field. injectMembers takes one presenter from
 * the Provider and passes it to the static injectPresenter, which does nothing more than assign
 * it.
 */
package com.cymevan.ui.fragment;

import com.cymevan.dagger.presenter.DiseasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DiseaseFragment_MembersInjector implements MembersInjector<DiseaseFragment> {
  private final Provider<DiseasePresenter> presenterProvider;

  public DiseaseFragment_MembersInjector(Provider<DiseasePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DiseaseFragment> create(
      Provider<DiseasePresenter> presenterProvider) {
    return new DiseaseFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DiseaseFragment instance) {
    // A new get() is made for each fragment injected, so sharing depends on the provider's scope.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(DiseaseFragment instance, DiseasePresenter presenter) {
    instance.presenter = presenter;
  }
}
