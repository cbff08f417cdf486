/*
 * Builds `ListingActionsFragment` for Dagger from providers of its two dependencies. Each `get`
 * reads both providers anew and passes the values to `newInstance`, so every call returns a new
 * fragment.
 */
package com.dravador.listing.actions

import com.dravador.core.fragments.BarColorHolder
import com.dravador.core.fragments.BaseDependencyHolder
import dagger.internal.Factory
import javax.inject.Provider

class ListingActionsFragment_Factory(
    private val holder: Provider<BaseDependencyHolder>,
    private val barColorHolder: Provider<BarColorHolder>
) : Factory<ListingActionsFragment> {
    override fun get(): ListingActionsFragment {
        return newInstance (holder.get(), barColorHolder.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(holder: Provider<BaseDependencyHolder>, barColorHolder: Provider<BarColorHolder>): ListingActionsFragment_Factory {
            return ListingActionsFragment_Factory(holder, barColorHolder)
        }
        @JvmStatic
        fun newInstance(holder: BaseDependencyHolder, barColorHolder: BarColorHolder): ListingActionsFragment {
            return ListingActionsFragment(holder, barColorHolder)
        }
    }
}
