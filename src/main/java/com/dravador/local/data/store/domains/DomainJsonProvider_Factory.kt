/*
 * Creates DomainJsonProvider instances for the dependency graph. get() resolves a Moshi from its
 * provider and builds a new provider object each time, with no caching in this class.
 */
package com.dravador.local.data.store.domains

import com.squareup.moshi.Moshi
import dagger.internal.Factory
import javax.inject.Provider

class DomainJsonProvider_Factory(
    private val moshi: Provider<Moshi>,
) : Factory<DomainJsonProvider> {

    override fun get(): DomainJsonProvider {
        return newInstance(moshi.get())
    }

    companion object {
        @JvmStatic
        fun create(moshi: Provider<Moshi>): DomainJsonProvider_Factory {
            return DomainJsonProvider_Factory(moshi)
        }

        @JvmStatic
        fun newInstance(moshi: Moshi): DomainJsonProvider {
            return DomainJsonProvider(moshi)
        }
    }
}
