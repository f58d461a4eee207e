/*
 * Sets InfoFragment's presenter field from a Provider. injectMembers pulls one instance from the
 * provider per call and passes it to injectPresenter, which assigns the field directly, so the
 * field has to stay visible in this package.
 */
package com.cymevan.ui.fragment;

import com.cymevan.dagger.presenter.InfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InfoFragment_MembersInjector implements MembersInjector<InfoFragment> {
  private final Provider<InfoPresenter> presenterProvider;

  public InfoFragment_MembersInjector(Provider<InfoPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<InfoFragment> create(Provider<InfoPresenter> presenterProvider) {
    return new InfoFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(InfoFragment instance) {
    // Each call asks the provider again, so whether a presenter is shared depends on its scope.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(InfoFragment instance, InfoPresenter presenter) {
    instance.presenter = presenter;
  }
}
