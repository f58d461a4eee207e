/*
 * Turns NetworkModule's client method into a Factory for OkHttpClient. get takes a Context from
 * its provider and lets the module build the client, and the static provideOkHttpClient does the
 * same with a Context the caller supplies. The singleton rule on the module method is not enforced
 * here, so sharing one client needs caching around this factory.
 */
package com.cymevan.dagger.module;

import android.content.Context;

import com.squareup.okhttp.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideOkHttpClientFactory
    implements Factory<OkHttpClient> {
  private final NetworkModule module;
  private final Provider<Context> contextProvider;

  public NetworkModule_ProvideOkHttpClientFactory(
      NetworkModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public OkHttpClient get() {
    // Resolves the Context on each call and builds a new client every time it runs.
    return provideOkHttpClient(module, contextProvider.get());
  }

  public static NetworkModule_ProvideOkHttpClientFactory create(
      NetworkModule module, Provider<Context> contextProvider) {
    return new NetworkModule_ProvideOkHttpClientFactory(module, contextProvider);
  }

  /**
   * Throws a NullPointerException with the given message if the module returns null; otherwise
   * returns the client as built.
   */
  public static OkHttpClient provideOkHttpClient(NetworkModule module, Context context) {
    return Preconditions.checkNotNull(
            module.provideOkHttpClient(context),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
