/*
 * Reads a PaymentMethodContainer from a response that holds its payment method under a "data"
 * object. deserialize unwraps that object and hands it to getPaymentMethod. That method reads the
 * string fields directly and passes the billing address, payment meta and shipping address objects
 * to the Gson context. Any exception raised along that path, including from those nested adapters,
 * is caught in deserialize, so a failure gives a null container rather than a partial one.
 */
package com.dravador.utils.serializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.dravador.models.address.DravadorAddress
import com.dravador.payment.management.model.PaymentMeta
import com.dravador.payment.management.model.PaymentMethod
import com.dravador.payment.management.model.PaymentMethodContainer
import com.dravador.utils.json.getJsonObjectValue
import com.dravador.utils.json.getStringValue
import java.lang.reflect.Type

object PaymentMethodDeserializer: JsonDeserializer<PaymentMethodContainer> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type?,
        context: JsonDeserializationContext
    ): PaymentMethodContainer? {
        // Any malformed response yields no container
        return try{
            val jsonObject = json.asJsonObject
            // A "data" field that is not a JSON object fails the cast here and ends in the catch
            // below.
            val data = jsonObject.getAsJsonObject("data")
            PaymentMethodContainer(
                data = getPaymentMethod(data, context)

            )
        }catch (e: Exception){
                null
        }
    }

    private fun getPaymentMethod(
        data: JsonObject,
        context: JsonDeserializationContext
    ): PaymentMethod {
        return PaymentMethod(
            paymentInfoId = data.getStringValue("payment_info_id"),
            paymentToken = data.getStringValue("payment_token"),
            billingAddressId = data.getStringValue("billing_address_id"),
            paymentProvider = data.getStringValue("payment_provider"),
            paymentMethod = data.getStringValue("payment_method"),
            billingAddress = context.deserialize(data.getJsonObjectValue("billing_address"), DravadorAddress::class.java),
            paymentMeta = context.deserialize(data.getJsonObjectValue("payment_meta"), PaymentMeta::class.java),
            shippingAddress = context.deserialize(data.getJsonObjectValue("shipping_address"), DravadorAddress::class.java)
        )
    }
}
