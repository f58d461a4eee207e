/*
 * Dagger factory for UserManager. Each get pulls a SharedPreferences from prefsProvider and passes
 * it to the UserManager constructor, so nothing is cached here. The static create and newInstance
 * build the factory or one instance directly.
 */
package com.cymevan;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserManager_Factory implements Factory<UserManager> {
  private final Provider<SharedPreferences> prefsProvider;

  public UserManager_Factory(Provider<SharedPreferences> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  @Override
  public UserManager get() {
    return newInstance(prefsProvider.get());
  }

  public static UserManager_Factory create(Provider<SharedPreferences> prefsProvider) {
    return new UserManager_Factory(prefsProvider);
  }

  public static UserManager newInstance(SharedPreferences prefs) {
    return new UserManager(prefs);
  }
}
