/*
 * Wraps ApiModule's provideGeoQuestApi as a Factory for SoybeanApi. Every get obtains a
 * RestAdapter from its provider and has the module create the api from it. The static create and
 * provideGeoQuestApi give the same two entry points as the other factories in this package: build
 * the factory, or run the provision directly.
 */
package com.cymevan.dagger.module;

import com.cymevan.api.SoybeanApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit.RestAdapter;

public final class ApiModule_ProvideGeoQuestApiFactory
    implements Factory<SoybeanApi> {
  private final ApiModule module;
  private final Provider<RestAdapter> restAdapterProvider;

  public ApiModule_ProvideGeoQuestApiFactory(
      ApiModule module, Provider<RestAdapter> restAdapterProvider) {
    this.module = module;
    this.restAdapterProvider = restAdapterProvider;
  }

  @Override
  public SoybeanApi get() {
    // The RestAdapter is requested anew on each call; it is only shared if the provider passed to
    // create already holds one instance.
    return provideGeoQuestApi(module, restAdapterProvider.get());
  }

  public static ApiModule_ProvideGeoQuestApiFactory create(
      ApiModule module, Provider<RestAdapter> restAdapterProvider) {
    return new ApiModule_ProvideGeoQuestApiFactory(module, restAdapterProvider);
  }

  /**
   * The null check runs on the object Retrofit created, throwing a NullPointerException with the
   * message if there is none.
   */
  public static SoybeanApi provideGeoQuestApi(ApiModule module, RestAdapter restAdapter) {
    return Preconditions.checkNotNull(
            module.provideGeoQuestApi(restAdapter),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
