/*
 * Wraps an EntryTokenDataAdapter, obtained from a Provider at each get call, in a new
 * EntryTokenAdapter. Because this factory holds a provider field, create returns a new factory on
 * every call, unlike the no-dependency factories, which share one instance.
 */
package com.dravador.network.json.user.otp.submit;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EntryTokenAdapter_Factory implements Factory<EntryTokenAdapter> {
    private final Provider<EntryTokenDataAdapter> entryTokenDataAdapterProvider;

    public EntryTokenAdapter_Factory(Provider<EntryTokenDataAdapter> entryTokenDataAdapterProvider) {
        this.entryTokenDataAdapterProvider = entryTokenDataAdapterProvider;
    }

    @Override
    public EntryTokenAdapter get() {
        return newInstance(entryTokenDataAdapterProvider.get());
    }

    public static EntryTokenAdapter_Factory create(Provider<EntryTokenDataAdapter> entryTokenDataAdapterProvider) {
        return new EntryTokenAdapter_Factory(entryTokenDataAdapterProvider);
    }

    /**
     * Bypasses the provider; the caller supplies the data adapter.
     */
    public static EntryTokenAdapter newInstance(EntryTokenDataAdapter entryTokenDataAdapter) {
        return new EntryTokenAdapter(entryTokenDataAdapter);
    }
}
