/*
 * Supplies EntryTokenDataAdapter objects with no dependencies; each get returns a new one, and
 * create returns a single shared factory.
 */
package com.dravador.network.json.user.otp.submit;

import dagger.internal.Factory;

public final class EntryTokenDataAdapter_Factory implements Factory<EntryTokenDataAdapter> {
    @Override
    public EntryTokenDataAdapter get() {
        return newInstance();
    }

    public static EntryTokenDataAdapter_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static EntryTokenDataAdapter newInstance() {
        return new EntryTokenDataAdapter();
    }

    /**
     * INSTANCE is created lazily, on the first create call, and is never replaced.
     */
    private static final class InstanceHolder {
        private static final EntryTokenDataAdapter_Factory INSTANCE = new EntryTokenDataAdapter_Factory();
    }
}
