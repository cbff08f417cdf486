/*
 * A user's saved payment methods read through the app's adapters: each method is picked by its
 * "payment_method" label, a method with no state counts as active, and the presentation the
 * payment list looks up by payment info id keeps each method's canSelect.
 */
package com.dravador.network.json.v2.payment

import com.dravador.local.data.store.i18n.I18nStore
import com.dravador.models.i18n.I18n
import com.dravador.models.payment.method.PayPal
import com.dravador.models.payment.method.PaymentMethod
import com.dravador.models.payment.method.PaymentMethodsContainer
import com.dravador.models.payment.method.Status
import com.dravador.models.payment.method.summary.PaymentMethodSummary
import com.dravador.models.payment.provider.ProviderType
import com.dravador.network.json.v2.payment.method.PayPalAdapter
import com.dravador.network.json.v2.payment.method.PayPalMetaAdapter
import com.dravador.network.json.v2.payment.method.MethodTypeAdapter
import com.dravador.network.json.v2.payment.method.PaymentMethodsContainerAdapter
import com.dravador.network.json.v2.payment.method.PaymentMethodsMetaAdapter
import com.dravador.network.json.v2.payment.method.PaymentMethodsPresentationAdapter
import com.dravador.network.json.v2.payment.method.PaymentMethodsUiPresentationAdapter
import com.dravador.network.json.v2.payment.method.StatusAdapter
import com.dravador.network.json.v2.payment.provider.ProviderTypeAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import java.time.ZonedDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Runs under Robolectric; the payment adapters are registered by hand, in the set that reading a
 * payment methods container needs.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentMethodsJsonTest {
    private val i18nStore = object : I18nStore {
        // billing_address is null in the JSON below, so any read of the currencies fails the test.
        override val i18n: I18n get() = error("no billing address is read here")
        override fun update(data: I18n) = Unit
        override fun lastUpdated(): ZonedDateTime = ZonedDateTime.now()
    }

    /**
     * Each PolymorphicJsonAdapterFactory picks a subtype by the "payment_method" label; only "pp"
     * is registered, for PayPal, so an element with any other label fails to read.
     */
    private val moshi = Moshi.Builder()
        .add(PolymorphicJsonAdapterFactory.of(PaymentMethod::class.java, "payment_method")
            .withSubtype(PayPal::class.java, "pp"))
        .add(PolymorphicJsonAdapterFactory.of(PaymentMethodSummary::class.java, "payment_method"))
        .add(PayPalAdapter(MethodTypeAdapter(), ProviderTypeAdapter(), StatusAdapter(), PayPalMetaAdapter(), i18nStore))
        .add(PaymentMethodsMetaAdapter())
        .add(PaymentMethodsPresentationAdapter(PaymentMethodsUiPresentationAdapter()))
        .add(PaymentMethodsContainerAdapter(PaymentMethodsMetaAdapter(),
            PaymentMethodsPresentationAdapter(PaymentMethodsUiPresentationAdapter())))
        .build()

    @Test
    fun savedPayPalWithoutStateIsActiveAndItsPresentationIsFoundByInfoId() {
        // The PayPal entry has no status key and a null token; its payment_info_id "p1" is also
        // its key under presentation.payments.
        val json = """{"data":[{"payment_method":"pp","payment_provider":"bt","billing_address":null,
            "payment_info_id":"p1","payment_token":null,"payment_meta":{"payer_email":"a@b.test"}}],
            "meta":{},"presentation":{"payments":{"p1":{"can_select":false}},"footer_note":"Note"}}"""
        // Reading the container runs the polymorphic factory on each element of data.
        val container = moshi.adapter(PaymentMethodsContainer::class.java).fromJson(json)!!
        val payPal = container.data.single() as PayPal
        // A method with no status key reads as Active.
        assertEquals(Status.Active, payPal.status)
        // The provider label "bt" reads as BrainTree.
        assertEquals(ProviderType.BrainTree, payPal.providerType)
        assertEquals("a@b.test", payPal.meta.payerEmail)
        // The presentation entry is looked up by the method's paymentInfoId; getValue throws when
        // no entry has that key, so the lookup also checks the key.
        assertFalse(container.presentation.payments.getValue(payPal.paymentInfoId).canSelect)
        assertEquals("Note", container.presentation.footerNote)
        // An empty meta object leaves supportedPaymentMethods null.
        assertNull(container.meta.supportedPaymentMethods)
    }
}
