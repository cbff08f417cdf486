/*
 * Builds an OrderPresentation from a JSON object. The payment flag is read directly, while the
 * checkout flow type and the shipping address go to the Gson context. Their formats are therefore
 * set by the adapters registered for those types.
 */
package com.dravador.utils.serializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.dravador.models.address.DravadorAddress
import com.dravador.models.payment.OrderCheckoutFlowType
import com.dravador.models.payment.OrderPresentation
import com.dravador.utils.json.getBooleanValue
import com.dravador.utils.json.getJsonObjectValue
import java.lang.reflect.Type

object OrderPresentationSerializer : JsonDeserializer<OrderPresentation> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type?,
        context: JsonDeserializationContext
    ): OrderPresentation {
        // Throws if the element is not a JSON object; only the address field has a fallback, not
        // the response as a whole.
        val response = json.asJsonObject

        return OrderPresentation(
            checkoutSummaryWithPayment = response.getBooleanValue("checkout_summary_with_payment"),
            checkoutFlowType = context.deserialize(response["checkout_flow_type"], OrderCheckoutFlowType::class.java),
            // Without a shipping address in the response an empty address is used
            shippingAddress = response.getJsonObjectValue("shipping_address").let {
                if (it != null) {
                    context.deserialize(it, DravadorAddress::class.java)
                } else {
                    DravadorAddress()
                }
            }
        )
    }
}
