/*
 * Makes a new CollegeInfoAdapter on each get through newInstance; the factory itself is one
 * instance shared by every create call.
 */
package com.dravador.network.json.user.summary;

import dagger.internal.Factory;

public final class CollegeInfoAdapter_Factory implements Factory<CollegeInfoAdapter> {
    @Override
    public CollegeInfoAdapter get() {
        return newInstance();
    }

    public static CollegeInfoAdapter_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static CollegeInfoAdapter newInstance() {
        return new CollegeInfoAdapter();
    }

    /**
     * JVM class initialization builds INSTANCE once, on first use.
     */
    private static final class InstanceHolder {
        private static final CollegeInfoAdapter_Factory INSTANCE = new CollegeInfoAdapter_Factory();
    }
}
