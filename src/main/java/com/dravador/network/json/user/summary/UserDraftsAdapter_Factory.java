/*
 * Makes a new UserDraftsAdapter on each get call with no arguments; the factory from create is one
 * shared object with no fields.
 */
package com.dravador.network.json.user.summary;

import dagger.internal.Factory;

public final class UserDraftsAdapter_Factory implements Factory<UserDraftsAdapter> {
    @Override
    public UserDraftsAdapter get() {
        return newInstance();
    }

    public static UserDraftsAdapter_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static UserDraftsAdapter newInstance() {
        return new UserDraftsAdapter();
    }

    /**
     * Created on the first create call, not when the outer class loads.
     */
    private static final class InstanceHolder {
        private static final UserDraftsAdapter_Factory INSTANCE = new UserDraftsAdapter_Factory();
    }
}
