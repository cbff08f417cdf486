/*
 * The BNPL checkout models read and write through their committed Gson adapters (served by
 * AffirmAdapterFactory), and card details cross a Parcel through their committed Parcelable code.
 */
package com.eldarix.android.model

import android.os.Parcel
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.math.BigDecimal

/**
 * Robolectric supplies a working Parcel. The first test writes a checkout to JSON, checks the
 * server keys and cent amounts, then reads it back. The second relies on the builder refusing
 * missing amounts. The third round-trips card details through a Parcel.
 */
@RunWith(RobolectricTestRunner::class)
class CheckoutJsonTest {
    private val gson = GsonBuilder().registerTypeAdapterFactory(AffirmAdapterFactory.create()).create()

    @Test
    fun checkoutWritesServerKeysInCentsAndReadsBack() {
        val item = Item.builder().setDisplayName("Jacket").setSku("l1").setUnitPrice(BigDecimal("12.345"))
            .setQty(1).setUrl("https://example.test/l1").setImageUrl("https://example.test/l1.jpg").build()
        val checkout = Checkout.builder()
            .setOrderId("o1")
            .setItems(mapOf("line_items[0]" to item))
            .setShipping(Shipping.builder().setName(Name.builder().setFull("Ann Lee").build())
                .setAddress(Address.builder().setLine1("1 Main St").setCity("Austin").setState("TX")
                    .setZipcode("78701").setCountry("US").build()).build())
            .setShippingAmount(BigDecimal("7.5"))
            .setTaxAmount(BigDecimal.ZERO)
            .setTotal(BigDecimal("19.85"))
            .build()
        val json = JsonParser.parseString(gson.toJson(checkout, Checkout::class.java)).asJsonObject
        // Property names come out as snake_case server keys, for example orderId as order_id and
        // url as item_url.
        assertEquals("o1", json["order_id"].asString)
        // Amounts are written as whole cents: 7.5 gives 750 and 19.85 gives 1985.
        assertEquals(750, json["shipping_amount"].asInt)
        assertEquals(1985, json["total"].asInt)
        val shipping = json["shipping"].asJsonObject
        assertEquals("Ann Lee", shipping["name"].asJsonObject["full"].asString)
        assertEquals("78701", shipping["address"].asJsonObject["zipcode"].asString)
        // The items map key "line_items[0]" is written unchanged.
        val line = json["items"].asJsonObject["line_items[0]"].asJsonObject
        assertEquals(1235, line["unit_price"].asInt)
        assertEquals("https://example.test/l1", line["item_url"].asString)

        assertEquals(checkout, gson.fromJson(json, Checkout::class.java))
    }

    @Test
    fun checkoutWithoutRequiredAmountIsRefused() {
        val e = runCatching { Checkout.builder().setItems(emptyMap()).setTaxAmount(0).build() }.exceptionOrNull()
        // The message lists only the missing shippingAmount and total, so an unset order id and
        // shipping are not refused.
        assertEquals("Missing required properties: shippingAmount total", e?.message)
    }

    @Test
    fun cardDetailsCrossAParcelWithNullFields() {
        val card = CardDetails.builder().setCheckoutToken("t1").setNumber("4111").build()
        val parcel = Parcel.obtain()
        (card as AutoValue_CardDetails).writeToParcel(parcel, 0)
        // Rewinding is needed; otherwise reading starts at the end of the written data.
        parcel.setDataPosition(0)
        val back = AutoValue_CardDetails.CREATOR.createFromParcel(parcel)
        assertEquals(card, back)
        // The unset CVV crosses as null.
        assertNull(back.cvv())
        parcel.recycle()
    }
}
