/*
 * Holds two class references that mark SimilarListingAdapter as a multibinding contributed to the
 * AppComponent scope.
 */
package anvil.hint.multibinding.com.dravador.network.json.listing.presentation.similar

import com.dravador.di.scope.AppComponent
import com.dravador.network.json.listing.presentation.similar.SimilarListingAdapter
import kotlin.reflect.KClass

public val com_dravador_network_json_listing_presentation_similar_SimilarListingAdapter_reference: KClass<SimilarListingAdapter> = SimilarListingAdapter::class

/**
 * Matched to the reference above by the shared name prefix.
 */
public val com_dravador_network_json_listing_presentation_similar_SimilarListingAdapter_scope0: KClass<AppComponent> = AppComponent::class
