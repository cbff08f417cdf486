/*
 * Gives out a new SegmentAdapter per get call, and create shares one field-less factory.
 * SegmentAdapter is one of the two inputs UserInfoAdapter_Factory needs.
 */
package com.dravador.network.json.user.summary;

import dagger.internal.Factory;

public final class SegmentAdapter_Factory implements Factory<SegmentAdapter> {
    @Override
    public SegmentAdapter get() {
        return newInstance();
    }

    public static SegmentAdapter_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static SegmentAdapter newInstance() {
        return new SegmentAdapter();
    }

    /**
     * Built once, on the first create call.
     */
    private static final class InstanceHolder {
        private static final SegmentAdapter_Factory INSTANCE = new SegmentAdapter_Factory();
    }
}
