/*
 * Qualifier that carries a CacheType value, so injection points sharing one type but naming
 * different constants resolve to separate Dagger bindings.
 */
package com.dravador.local.data.store.di

import javax.inject.Qualifier

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented

@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
annotation class CacheData (val cacheType: CacheType) {
    /**
     * Each constant forms its own binding key.
     */
    enum class CacheType {
        I18N,
        DOMAIN,
        VISITOR_FEATURE,
        MIGRATOR,
        DEV_PREFERENCES,
        COOKIES,
        EXTERNAL_CONNECTIONS,
        USER_SETTINGS,
        SESSION_FLAGS,
        MARKETS,
        SESSION_ATTRIBUTES,
    }
}
