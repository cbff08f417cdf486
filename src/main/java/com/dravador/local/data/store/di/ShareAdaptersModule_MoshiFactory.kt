/*
 * Supplies the module's Moshi to the dependency graph. Each get() pulls both adapter sets from
 * their providers and passes them to the module's moshi method. This class keeps no instance, so
 * keeping a single Moshi is left to the graph's scoping.
 */
package com.dravador.local.data.store.di

import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.squareup.moshi.Moshi
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class ShareAdaptersModule_MoshiFactory(
    private val adapters: Provider<Set<JsonAdapterMarker>>,
    private val commonAdapters: Provider<Set<JsonAdapterMarker>>,
) : Factory<Moshi> {

    override fun get(): Moshi {
        return moshi(adapters.get(), commonAdapters.get())
    }

    companion object {
        @JvmStatic
        fun create(
            adapters: Provider<Set<JsonAdapterMarker>>,
            commonAdapters: Provider<Set<JsonAdapterMarker>>,
        ): ShareAdaptersModule_MoshiFactory {
            return ShareAdaptersModule_MoshiFactory(adapters, commonAdapters)
        }

        @JvmStatic
        fun moshi(
            adapters: Set<JsonAdapterMarker>,
            commonAdapters: Set<JsonAdapterMarker>,
        ): Moshi {
            // If the module returns null, this throws a NullPointerException with this message.
            // The module's Kotlin return type is non-null, so the module shown never takes that
            // path.
            return Preconditions.checkNotNull(
                ShareAdaptersModule.moshi(adapters, commonAdapters),
                "Cannot return null from a non-@Nullable @Provides method"
            )
        }
    }
}
