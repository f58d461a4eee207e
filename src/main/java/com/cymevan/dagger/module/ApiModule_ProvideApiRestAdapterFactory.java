/*
 * Turns ApiModule's adapter method into a Factory for RestAdapter. get fetches an OkHttpClient
 * from its provider and hands it to the module, and the static provideApiRestAdapter does the same
 * with a client the caller supplies. Keeping a single adapter is not this factory's job; the
 * singleton scope has to be applied by whoever wraps it.
 */
package com.cymevan.dagger.module;

import com.squareup.okhttp.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit.RestAdapter;

public final class ApiModule_ProvideApiRestAdapterFactory
    implements Factory<RestAdapter> {
  private final ApiModule module;
  private final Provider<OkHttpClient> okHttpClientProvider;

  public ApiModule_ProvideApiRestAdapterFactory(
      ApiModule module, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public RestAdapter get() {
    // Asks the client provider on each call, so a singleton client depends on that provider doing
    // the caching.
    return provideApiRestAdapter(module, okHttpClientProvider.get());
  }

  public static ApiModule_ProvideApiRestAdapterFactory create(
      ApiModule module, Provider<OkHttpClient> okHttpClientProvider) {
    return new ApiModule_ProvideApiRestAdapterFactory(module, okHttpClientProvider);
  }

  /**
   * Fails with a NullPointerException and the fixed message if the module hands back null.
   */
  public static RestAdapter provideApiRestAdapter(ApiModule module, OkHttpClient client) {
    return Preconditions.checkNotNull(
            module.provideApiRestAdapter(client),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
