/*
 * Builds the one app-wide Moshi by adding every contributed adapter object to a single builder, so
 * every consumer of the unqualified Moshi binding shares the same adapters.
 */
package com.dravador.local.data.store.di

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.squareup.anvil.annotations.ContributesTo
import com.squareup.moshi.Moshi
import dagger.Module
import dagger.Provides

@Module
@ContributesTo(AppComponent::class)
object ShareAdaptersModule {

    @Provides
    @SingleIn(AppComponent::class)
    fun moshi(
        adapters: Set<@JvmSuppressWildcards JsonAdapterMarker>,
        commonAdapters: Set<@JvmSuppressWildcards JsonAdapterMarker>
    ): Moshi {
        val moshi = Moshi.Builder()

        // Moshi checks adapters in the order they were added, so entries from adapters win over
        // commonAdapters for the same type.
        for (marker in adapters) {
            moshi.add(marker)
        }

        for (marker in commonAdapters) {
            moshi.add(marker)
        }

        return moshi.build()
    }
}
