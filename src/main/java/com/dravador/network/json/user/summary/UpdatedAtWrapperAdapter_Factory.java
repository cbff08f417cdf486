/*
 * Supplies a new UpdatedAtWrapperAdapter for every get and needs no inputs; it is one of the eight
 * adapters that UserStateSummaryAdapter_Factory passes on in its get. create reuses a single
 * factory.
 */
package com.dravador.network.json.user.summary;

import dagger.internal.Factory;

public final class UpdatedAtWrapperAdapter_Factory implements Factory<UpdatedAtWrapperAdapter> {
    @Override
    public UpdatedAtWrapperAdapter get() {
        return newInstance();
    }

    public static UpdatedAtWrapperAdapter_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static UpdatedAtWrapperAdapter newInstance() {
        return new UpdatedAtWrapperAdapter();
    }

    /**
     * Class initialization creates INSTANCE exactly once.
     */
    private static final class InstanceHolder {
        private static final UpdatedAtWrapperAdapter_Factory INSTANCE = new UpdatedAtWrapperAdapter_Factory();
    }
}
