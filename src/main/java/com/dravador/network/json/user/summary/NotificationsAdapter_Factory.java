/*
 * Constructs NotificationsAdapter objects with no dependencies; get and newInstance both return a
 * new adapter, and create returns the same field-less factory each time.
 */
package com.dravador.network.json.user.summary;

import dagger.internal.Factory;

public final class NotificationsAdapter_Factory implements Factory<NotificationsAdapter> {
    @Override
    public NotificationsAdapter get() {
        return newInstance();
    }

    public static NotificationsAdapter_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static NotificationsAdapter newInstance() {
        return new NotificationsAdapter();
    }

    /**
     * Lazily holds the single factory, built on the first create call.
     */
    private static final class InstanceHolder {
        private static final NotificationsAdapter_Factory INSTANCE = new NotificationsAdapter_Factory();
    }
}
