/*
 * Returns a new SizesInfoAdapter from each get and newInstance call; create hands back one shared
 * factory with no fields.
 */
package com.dravador.network.json.user.summary;

import dagger.internal.Factory;

public final class SizesInfoAdapter_Factory implements Factory<SizesInfoAdapter> {
    @Override
    public SizesInfoAdapter get() {
        return newInstance();
    }

    public static SizesInfoAdapter_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static SizesInfoAdapter newInstance() {
        return new SizesInfoAdapter();
    }

    /**
     * INSTANCE exists only after create first runs.
     */
    private static final class InstanceHolder {
        private static final SizesInfoAdapter_Factory INSTANCE = new SizesInfoAdapter_Factory();
    }
}
