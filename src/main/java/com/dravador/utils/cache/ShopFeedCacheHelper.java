/*
 * The shop tab's feed as last loaded, kept in the cache file "shop_feed" so the tab shows it at
 * once on the next visit; one cache for the app.
 */
package com.dravador.utils.cache;

public class ShopFeedCacheHelper extends CacheHelper {

    private static final ShopFeedCacheHelper INSTANCE = new ShopFeedCacheHelper();

    private ShopFeedCacheHelper() {
        super("shop_feed");
    }

    public static ShopFeedCacheHelper GetShopFeedCacheHelper() {
        return INSTANCE;
    }
}
