/*
 * Sets up remote access to the soybean service. The graph's OkHttpClient is wrapped in an OkClient
 * and used as the transport of a RestAdapter, and that adapter then creates the SoybeanApi
 * implementation. Both methods are singletons, so one adapter and one api object are shared across
 * the scope.
 */
package com.cymevan.dagger.module;

import com.cymevan.api.SoybeanApi;
import com.squareup.okhttp.OkHttpClient;

import dagger.Provides;

import javax.inject.Singleton;

import retrofit.RestAdapter;
import retrofit.client.OkClient;

@dagger.Module
public class ApiModule {

    /**
     * Retrofit's create returns a proxy that turns each interface method call into an HTTP request
     * against the adapter's endpoint.
     */
    @Singleton
    @Provides
    SoybeanApi provideGeoQuestApi(RestAdapter restAdapter)
    {
        return restAdapter.create(SoybeanApi.class);
    }

    @Singleton
    @Provides
    RestAdapter provideApiRestAdapter(OkHttpClient client)
    {
        // The base URL is read from the soybean.endpoint system property when it is set, otherwise
        // the built-in default is used; LogLevel.FULL logs headers and bodies of every request and
        // response.
        return new RestAdapter.Builder()
                .setEndpoint(System.getProperty("soybean.endpoint", "https://mobile-apps.example/api/"))
                .setLogLevel(RestAdapter.LogLevel.FULL)
                .setClient(new OkClient(client))
                .build();
    }
}
