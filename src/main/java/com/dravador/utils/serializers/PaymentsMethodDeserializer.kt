/*
 * Builds a PaymentMethodsContainer from a response object holding a "data" array and a "meta"
 * object. The meta object is handed to the context, and each data entry becomes a PaymentMethod
 * through getPaymentMethod, keeping the array order. Inside each entry, the payment meta and both
 * addresses are also handed to the context, so their parsing follows whatever adapters the Gson
 * instance has registered. There is no try/catch, so a missing "data" array or an entry that is
 * not an object throws out of deserialize.
 */
package com.dravador.utils.serializers

import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.dravador.models.address.DravadorAddress
import com.dravador.payment.management.model.PaymentMeta
import com.dravador.payment.management.model.PaymentMethod
import com.dravador.payment.management.model.PaymentMethodsContainer
import com.dravador.utils.json.getJsonObjectValue
import com.dravador.utils.json.getStringValue

import java.lang.reflect.Type

object PaymentsMethodDeserializer: JsonDeserializer<PaymentMethodsContainer> {
    override fun deserialize(
        jsonElement: JsonElement,
        typeOf: Type?,
        deserializationContext: JsonDeserializationContext
    ): PaymentMethodsContainer {
        val paymentDataList = ArrayList<PaymentMethod>()
        val jsonObj = jsonElement.asJsonObject
        // getAsJsonArray returns null when "data" is absent, and assigning that to the non-null
        // JsonArray type makes Kotlin throw here.
        val dataJsonArray: JsonArray = jsonObj.getAsJsonArray("data")
        val meta = deserializationContext.deserialize<PaymentMethodsContainer.Meta>(
            jsonObj.getAsJsonObject("meta"), PaymentMethodsContainer.Meta::class.java
        )

        // Entries are appended in array order. A non-object entry fails the JsonObject cast with a
        // ClassCastException.
        for (jsonElement: JsonElement in dataJsonArray) {
            val paymentObj = getPaymentMethod(jsonElement as JsonObject, deserializationContext)
            paymentDataList.add(paymentObj)
        }
        return PaymentMethodsContainer(data = paymentDataList, meta = meta)
    }

    /**
     * Reads one payment entry. The string fields are passed on exactly as getStringValue returns
     * them, and the three nested objects are delegated to the context.
     */
    private fun getPaymentMethod(jsonObject: JsonObject, deserializationContext: JsonDeserializationContext): PaymentMethod {
        val paymentInfoId = jsonObject.getStringValue("payment_info_id")
        val paymentMethod = jsonObject.getStringValue("payment_method")
        val paymentProvider = jsonObject.getStringValue("payment_provider")
        val paymentToken = jsonObject.getStringValue("payment_token")
        val billingAddressId = jsonObject.getStringValue("billing_address_id")

        // Payment meta parsing is left to the PaymentMeta adapter, so this method does not depend
        // on its field layout.
        val paymentMeta = deserializationContext.deserialize<PaymentMeta>(
            jsonObject.getJsonObjectValue("payment_meta"), PaymentMeta::class.java
        )

        // Billing and shipping addresses both go through the DravadorAddress adapter, so they are
        // parsed the same way.
        val billingAddress = deserializationContext.deserialize<DravadorAddress>(
            jsonObject.getJsonObjectValue("billing_address"), DravadorAddress::class.java
        )

        val shippingAddress = deserializationContext.deserialize<DravadorAddress>(
            jsonObject.getJsonObjectValue("shipping_address"), DravadorAddress::class.java
        )

        // billingAddressId and billingAddress are read from separate keys and both kept, with no
        // check that they agree.
        return PaymentMethod(
            paymentToken = paymentToken,
            paymentInfoId = paymentInfoId,
            paymentProvider = paymentProvider,
            billingAddressId = billingAddressId,
            paymentMethod = paymentMethod,
            paymentMeta = paymentMeta,
            billingAddress = billingAddress,
            shippingAddress = shippingAddress
        )
    }
}
