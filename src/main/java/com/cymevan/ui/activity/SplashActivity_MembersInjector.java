/*
 * Fills SplashActivity's userManager field from a provider. injectMembers asks the provider for a
 * value on each call and writes it through the static helper. That helper can also be called
 * directly with a ready UserManager. The direct field write needs userManager to be non-private.
 */
package com.cymevan.ui.activity;

import com.cymevan.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<UserManager> userManagerProvider;

  public SplashActivity_MembersInjector(Provider<UserManager> userManagerProvider) {
    this.userManagerProvider = userManagerProvider;
  }

  public static MembersInjector<SplashActivity> create(Provider<UserManager> userManagerProvider) {
    return new SplashActivity_MembersInjector(userManagerProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    injectUserManager(instance, userManagerProvider.get());
  }

  public static void injectUserManager(SplashActivity instance, UserManager userManager) {
    instance.userManager = userManager;
  }
}
