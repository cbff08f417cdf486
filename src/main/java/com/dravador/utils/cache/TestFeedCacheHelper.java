/*
 * The test feed (the developer screen's feed) as last loaded, kept in the cache file "test_feed";
 * one cache for the app.
 */
package com.dravador.utils.cache;

public class TestFeedCacheHelper extends CacheHelper {

    private static final TestFeedCacheHelper INSTANCE = new TestFeedCacheHelper();

    private TestFeedCacheHelper() {
        super("test_feed");
    }

    public static TestFeedCacheHelper GetTestFeedCacheHelper() {
        return INSTANCE;
    }
}
