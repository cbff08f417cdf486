/*
 * Converts the wire-level VenmoJson to the domain Venmo payment method and back. A missing state
 * reads as Active; the billing address goes through the checkout address converters.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.v2.payment.method

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.local.data.store.i18n.I18nStore
import com.dravador.models.payment.method.Venmo
import com.dravador.models.payment.method.Status
import com.dravador.network.json.v2.checkout.toBillingAddress
import com.dravador.network.json.v2.checkout.toCheckoutAddress
import com.dravador.network.json.v2.payment.provider.ProviderTypeAdapter
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

/**
 * One instance per AppComponent. I18nStore is read on each fromJson call, so the billing address
 * uses whatever i18n value the store holds at that moment.
 */
@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class VenmoAdapter @Inject constructor(
    private val methodTypeAdapter: MethodTypeAdapter,
    private val providerTypeAdapter: ProviderTypeAdapter,
    private val statusAdapter: StatusAdapter,
    private val venmoMetaAdapter: VenmoMetaAdapter,
    private val i18nStore: I18nStore
) : JsonAdapterMarker {

    /**
     * Each wire field maps to one domain field. Enums and meta go through their adapters, and the
     * id and token pass through as they are. A null billing address stays null, and an absent or
     * null state becomes Status.Active.
     */
    @FromJson
    fun fromJson(json: VenmoJson) = Venmo(
        methodType = methodTypeAdapter.fromJson(json.methodType),
        providerType = providerTypeAdapter.fromJson(json.providerType),
        status = json.status?.let { statusAdapter.fromJson(it) } ?: Status.Active,
        billingAddress = json.billingAddress?.toBillingAddress(i18nStore.i18n),
        paymentInfoId = json.paymentInfoId,
        paymentToken = json.paymentToken,
        meta = venmoMetaAdapter.fromJson(json.meta)
    )

    /**
     * Status is always written as a value through StatusAdapter, which maps by enum name. So a
     * method read with no "state" is written back as Active, while a null billing address stays
     * null and skips conversion.
     */
    @ToJson
    fun toJson(value: Venmo) = VenmoJson(
        methodType = methodTypeAdapter.toJson(value.methodType),
        providerType = providerTypeAdapter.toJson(value.providerType),
        status = statusAdapter.toJson(value.status),
        billingAddress = value.billingAddress?.toCheckoutAddress(),
        paymentInfoId = value.paymentInfoId,
        paymentToken = value.paymentToken,
        meta = venmoMetaAdapter.toJson(value.meta)
    )
}
