/*
 * Lists ListingActionsFragment for Anvil component merging through a class reference and a scope
 * reference that share one property prefix.
 */
package anvil.hint.multibinding.com.dravador.listing.actions

import com.dravador.di.scope.ActivityComponent
import com.dravador.listing.actions.ListingActionsFragment
import kotlin.reflect.KClass

val com_dravador_listing_actions_ListingActionsFragment_reference: KClass<ListingActionsFragment> = com.dravador.listing.actions.ListingActionsFragment::class
/**
 * ActivityComponent is the only scope listed here.
 */
val com_dravador_listing_actions_ListingActionsFragment_scope0: KClass<ActivityComponent> = com.dravador.di.scope.ActivityComponent::class
