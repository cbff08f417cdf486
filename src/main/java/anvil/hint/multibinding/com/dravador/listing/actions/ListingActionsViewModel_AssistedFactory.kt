/*
 * Declares ListingActionsViewModel_AssistedFactory as an Anvil multibinding contribution, so
 * merging ActivityComponent brings it in. Renaming one property without the other breaks the
 * pairing.
 */
package anvil.hint.multibinding.com.dravador.listing.actions

import com.dravador.di.scope.ActivityComponent
import com.dravador.listing.actions.ListingActionsViewModel_AssistedFactory
import kotlin.reflect.KClass

val com_dravador_listing_actions_ListingActionsViewModel_AssistedFactory_reference: KClass<ListingActionsViewModel_AssistedFactory> = com.dravador.listing.actions.ListingActionsViewModel_AssistedFactory::class
/**
 * ActivityComponent is the only scope listed.
 */
val com_dravador_listing_actions_ListingActionsViewModel_AssistedFactory_scope0: KClass<ActivityComponent> = com.dravador.di.scope.ActivityComponent::class
