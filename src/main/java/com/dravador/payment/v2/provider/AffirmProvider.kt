/*
 * Runs a buy-now-pay-later (Affirm) checkout for the v2 payment flow. getNonce builds the SDK's
 * checkout from the Affirm input method (order id, shipping, line items, tax and total) and starts
 * it; the SDK answers through the activity result under its checkout request code, which
 * handleResult hands back to the SDK, and the SDK's callbacks become Affirm checkout results: the
 * checkout token as an AffirmNonceModel, a cancel, or a failure.
 */
package com.dravador.payment.v2.provider

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.eldarix.android.Affirm
import com.eldarix.android.model.Address
import com.eldarix.android.model.Checkout
import com.eldarix.android.model.Item
import com.eldarix.android.model.Name
import com.eldarix.android.model.Shipping
import com.dravador.core.toErrorModel
import com.dravador.payment.v2.AffirmProviderException
import com.dravador.payment.v2.method.PaymentInputMethod
import com.dravador.payment.v2.model.AffirmNonceModel
import com.dravador.payment.v2.provider.results.ProviderResult
import timber.log.Timber

internal class AffirmProvider(
    private val activity: FragmentActivity,
    override val resultsCallback: ResultsCallback
) : Provider, Affirm.CheckoutCallbacks {

    override fun getNonce(method: PaymentInputMethod) {
        require(method is PaymentInputMethod.Affirm) { "$method cannot be handled by Affirm" }
        resultsCallback(ProviderResult.Loading)
        Affirm.startCheckout(activity, method.toCheckout(), false)
    }

    override fun fetchDeviceData() {
        throw UnsupportedOperationException("We don't have device data as part of affirm.")
    }

    override fun fetch3DsData(action: String) {
        throw IllegalStateException("3Ds N.A. for this provider ${javaClass.canonicalName}")
    }

    override fun canHandleResult(requestCode: Int): Boolean {
        return requestCode == Affirm.CHECKOUT_REQUEST
    }

    override fun handleResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Affirm.handleCheckoutData(this, requestCode, resultCode, data)
    }

    override fun onAffirmCheckoutSuccess(token: String) {
        resultsCallback(ProviderResult.Affirm.Checkout.Success(AffirmNonceModel(token)))
    }

    override fun onAffirmCheckoutCancelled() {
        resultsCallback(ProviderResult.Affirm.Checkout.Cancelled)
    }

    override fun onAffirmCheckoutError(message: String?) {
        val exception = AffirmProviderException(Exception("Affirm checkout failed: $message"))
        Timber.log(101, exception, "Affirm checkout failed!!")
        resultsCallback(ProviderResult.Affirm.Checkout.Failed(exception.toErrorModel()))
    }

    /**
     * Each line item goes as one unit at its price, keyed "line_items[index]" as the SDK's
     * checkout expects.
     */
    private fun PaymentInputMethod.Affirm.toCheckout(): Checkout {
        return Checkout.builder()
            .setOrderId(flowId)
            .setShipping(
                Shipping.builder()
                    .setName(Name.builder().setFull(shippingAddress.name).build())
                    .setAddress(
                        Address.builder()
                            .setCity(shippingAddress.city)
                            .setCountry(shippingAddress.country.countryCode)
                            .setLine1(shippingAddress.street)
                            .setLine2(shippingAddress.street2)
                            .setState(shippingAddress.state.code)
                            .setZipcode(shippingAddress.zip)
                            .build()
                    )
                    .build()
            )
            .setItems(
                lineItems.mapIndexed { index, lineItem ->
                    "line_items[$index]" to Item.builder()
                        .setUrl(lineItem.productUrl)
                        .setUnitPrice(lineItem.price.value)
                        .setSku(lineItem.productId)
                        .setQty(1)
                        .setImageUrl(lineItem.pictureUrl)
                        .setDisplayName(lineItem.title)
                        .build()
                }.toMap()
            )
            .setShippingAmount(shippingAmount.value)
            .setTaxAmount(totalTax.value)
            .setTotal(netBalance.value)
            .build()
    }
}
