/*
 * Converts the wire-level CardJson to the domain Card and back, field by field (a missing status
 * reads as Active, as for the other methods), handing nested values to the injected adapters.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and
 * @ToJson.
 */
package com.dravador.network.json.v2.payment.method

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.local.data.store.i18n.I18nStore
import com.dravador.models.payment.method.Status
import com.dravador.models.payment.method.Card
import com.dravador.network.json.v2.checkout.toBillingAddress
import com.dravador.network.json.v2.checkout.toCheckoutAddress
import com.dravador.network.json.v2.payment.provider.ProviderTypeAdapter
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class CardAdapter @Inject constructor(
    private val methodTypeAdapter: MethodTypeAdapter,
    private val providerTypeAdapter: ProviderTypeAdapter,
    private val statusAdapter: StatusAdapter,
    private val cardMetaAdapter: CardMetaAdapter,
    private val i18nStore: I18nStore
) : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: CardJson) = Card(
        methodType = methodTypeAdapter.fromJson(json.methodType),
        providerType = providerTypeAdapter.fromJson(json.providerType),
        status = json.status?.let { statusAdapter.fromJson(it) } ?: Status.Active,
        billingAddress = json.billingAddress?.toBillingAddress(i18nStore.i18n),
        paymentInfoId = json.paymentInfoId,
        paymentToken = json.paymentToken,
        meta = cardMetaAdapter.fromJson(json.meta)
    )

    @ToJson
    fun toJson(value: Card) = CardJson(
        methodType = methodTypeAdapter.toJson(value.methodType),
        providerType = providerTypeAdapter.toJson(value.providerType),
        status = statusAdapter.toJson(value.status),
        billingAddress = value.billingAddress?.toCheckoutAddress(),
        paymentInfoId = value.paymentInfoId,
        paymentToken = value.paymentToken,
        meta = cardMetaAdapter.toJson(value.meta)
    )
}
