/*
 * Adds two map entries to the activity component. One binds the fragment instance under its own
 * class. The other maps the `ListingActions` page data type to the fragment class, so navigation
 * can go from a page to the class that shows it.
 */
package com.dravador.listing.actions

import com.dravador.core.fragments.BaseFragment
import com.dravador.core.fragments.FragmentKey
import com.dravador.core.fragments.PageDataKey
import com.dravador.di.scope.ActivityComponent
import com.dravador.navigation.pages.ListingActions
import com.squareup.anvil.annotations.ContributesTo
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

@ContributesTo(ActivityComponent::class)
@Module
interface ListingActionsFragment_Module {

    @Binds
    @IntoMap
    @FragmentKey(ListingActionsFragment::class)
    fun bindListingActionsFragment(fragment: ListingActionsFragment): BaseFragment<*>

    companion object {

        @Provides
        @PageDataKey(ListingActions::class)
        @IntoMap
        fun providesListingActions(): Class<out BaseFragment<*>> = ListingActionsFragment::class.java
    }
}
