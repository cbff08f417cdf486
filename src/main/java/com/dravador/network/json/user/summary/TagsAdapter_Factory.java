/*
 * Creates TagsAdapter objects with no dependencies, a new one per get, while create always returns
 * the same factory.
 */
package com.dravador.network.json.user.summary;

import dagger.internal.Factory;

public final class TagsAdapter_Factory implements Factory<TagsAdapter> {
    @Override
    public TagsAdapter get() {
        return newInstance();
    }

    public static TagsAdapter_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static TagsAdapter newInstance() {
        return new TagsAdapter();
    }

    /**
     * Holds the single factory instance, built lazily.
     */
    private static final class InstanceHolder {
        private static final TagsAdapter_Factory INSTANCE = new TagsAdapter_Factory();
    }
}
