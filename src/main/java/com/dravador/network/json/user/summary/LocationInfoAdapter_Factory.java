/*
 * Yields a fresh LocationInfoAdapter per get call and takes no inputs, so the one factory shared
 * through create holds no state.
 */
package com.dravador.network.json.user.summary;

import dagger.internal.Factory;

public final class LocationInfoAdapter_Factory implements Factory<LocationInfoAdapter> {
    @Override
    public LocationInfoAdapter get() {
        return newInstance();
    }

    public static LocationInfoAdapter_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static LocationInfoAdapter newInstance() {
        return new LocationInfoAdapter();
    }

    /**
     * Not loaded until create reads INSTANCE.
     */
    private static final class InstanceHolder {
        private static final LocationInfoAdapter_Factory INSTANCE = new LocationInfoAdapter_Factory();
    }
}
