/*
 * Serves the `ListingActions` page-to-class map entry. Both `get` and the static method delegate
 * to the module companion; `checkNotNull` throws with the given message if null comes back.
 */
package com.dravador.listing.actions

import com.dravador.core.fragments.BaseFragment
import dagger.internal.Factory
import dagger.internal.Preconditions
import kotlin.jvm.JvmStatic

object ListingActionsFragment_Module_Companion_ProvidesListingActionsFactory : Factory<Class<out BaseFragment<*>>> {
    override fun get(): Class<out BaseFragment<*>>  {
        return providesListingActions()
    }

    @JvmStatic
    fun create() = ListingActionsFragment_Module_Companion_ProvidesListingActionsFactory

    @JvmStatic
    fun providesListingActions(): Class<out BaseFragment<*>> = Preconditions.checkNotNull(
        ListingActionsFragment_Module.providesListingActions(),
        "Cannot return null from a non-@Nullable @Provides method"
    )
}
