/*
 * Converts one address's presentation details between the model and AddressPresentationDetailsJson
 * for Moshi. The optional promo banner goes through the injected PromoBannerAdapter, and the
 * domainSupported flag is copied as it is.
 */
package com.dravador.network.json.address

import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.address.AddressPresentationDetails
import com.dravador.models.presentation.banner.PromoBanner
import com.dravador.network.di.NetworkScope
import com.dravador.network.json.presentation.banner.PromoBannerAdapter
import com.dravador.network.json.presentation.banner.PromoBannerJson
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@NetworkScope
class AddressPresentationDetailsAdapter @Inject constructor(
    private val promoBannerAdapter: PromoBannerAdapter
) : JsonAdapterMarker {

    @ToJson
    fun toJson(data: AddressPresentationDetails): AddressPresentationDetailsJson {
        return with(data) {
            // A null banner stays null and never reaches promoBannerAdapter; domainSupported is
            // copied directly.
            AddressPresentationDetailsJson(
                promoBanner?.let { promoBannerAdapter.toJson(it) },
                domainSupported
            )
        }
    }

    @FromJson
    fun fromJson(json: AddressPresentationDetailsJson): AddressPresentationDetails {
        return with(json) {
            // The same null rule as toJson applies: an absent banner skips the adapter call.
            AddressPresentationDetails(
                promoBanner?.let { promoBannerAdapter.fromJson(it) },
                domainSupported,
            )
        }
    }
}
