/*
 * Sets APSFragment's package-visible presenter field from a Provider, which is why this class sits
 * in the fragment's package. injectMembers gets one presenter from the provider and hands it to
 * the static injectPresenter, which only assigns the field.
 */
package com.cymevan.ui.fragment;

import com.cymevan.dagger.presenter.APSPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class APSFragment_MembersInjector implements MembersInjector<APSFragment> {
  private final Provider<APSPresenter> presenterProvider;

  public APSFragment_MembersInjector(Provider<APSPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<APSFragment> create(Provider<APSPresenter> presenterProvider) {
    return new APSFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(APSFragment instance) {
    // The provider is asked again on every call, so whether fragments share a presenter depends on
    // how the provider is scoped.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(APSFragment instance, APSPresenter presenter) {
    instance.presenter = presenter;
  }
}
