/*
 * Builds a UserInfoAdapter from a SegmentAdapter and a DomainsStore, both pulled from Providers
 * only when get runs, so nothing is requested from either provider until an adapter is needed.
 * create returns a new factory per call, and newInstance skips the providers entirely.
 */
package com.dravador.network.json.user.summary;

import com.dravador.local.data.store.domains.DomainsStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserInfoAdapter_Factory implements Factory<UserInfoAdapter> {
    private final Provider<SegmentAdapter> segmentAdapterProvider;

    /**
     * Each get asks it for a DomainsStore; whether that store is shared between adapters depends
     * on its binding.
     */
    private final Provider<DomainsStore> domainsStoreProvider;

    public UserInfoAdapter_Factory(Provider<SegmentAdapter> segmentAdapterProvider, Provider<DomainsStore> domainsStoreProvider) {
        this.segmentAdapterProvider = segmentAdapterProvider;
        this.domainsStoreProvider = domainsStoreProvider;
    }

    @Override
    public UserInfoAdapter get() {
        return newInstance(segmentAdapterProvider.get(), domainsStoreProvider.get());
    }

    public static UserInfoAdapter_Factory create(Provider<SegmentAdapter> segmentAdapterProvider, Provider<DomainsStore> domainsStoreProvider) {
        return new UserInfoAdapter_Factory(segmentAdapterProvider, domainsStoreProvider);
    }

    public static UserInfoAdapter newInstance(SegmentAdapter segmentAdapter, DomainsStore domainsStore) {
        return new UserInfoAdapter(segmentAdapter, domainsStore);
    }
}
