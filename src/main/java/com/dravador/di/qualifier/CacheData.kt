/*
 * Qualifier that takes a CacheType, so each constant selects its own binding among several of the
 * same type.
 */
package com.dravador.di.qualifier

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
@MustBeDocumented
annotation class CacheData(val cacheType: CacheType) {
    /**
     * Each constant is a distinct qualifier value and therefore a separate binding key.
     */
    enum class CacheType {
        COOKIES,
        DEV_PREFERENCES,
        DOMAIN,
        EXTERNAL_CONNECTIONS,
        I18N,
        MARKETS,
        MIGRATOR,
        SESSION_ATTRIBUTES,
        SESSION_FLAGS,
        USER_SETTINGS,
        VISITOR_FEATURE
    }
}
