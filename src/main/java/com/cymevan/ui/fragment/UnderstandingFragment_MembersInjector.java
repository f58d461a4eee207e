/*
 * Sets UnderstandingFragment's apiClient field from a Provider. create wraps the provider, and
 * each injectMembers call asks it for a SoybeanApi and writes it through injectApiClient. That
 * works because the field is package-private and this class is in the same package.
 */
package com.cymevan.ui.fragment;

import com.cymevan.api.SoybeanApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UnderstandingFragment_MembersInjector implements MembersInjector<UnderstandingFragment> {
    private final Provider<SoybeanApi> apiClientProvider;

    public UnderstandingFragment_MembersInjector(Provider<SoybeanApi> apiClientProvider) {
        this.apiClientProvider = apiClientProvider;
    }

    public static MembersInjector<UnderstandingFragment> create(Provider<SoybeanApi> apiClientProvider) {
        return new UnderstandingFragment_MembersInjector(apiClientProvider);
    }

    @Override
    public void injectMembers(UnderstandingFragment instance) {
        // The provider is asked on every call, so whether fragments share one client depends on
        // how the provider is scoped.
        injectApiClient(instance, apiClientProvider.get());
    }

    public static void injectApiClient(UnderstandingFragment instance, SoybeanApi apiClient) {
        instance.apiClient = apiClient;
    }
}
