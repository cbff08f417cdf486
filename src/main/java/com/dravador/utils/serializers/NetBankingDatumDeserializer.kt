/*
 * Builds a NetBankingDatum from a JSON object's bank_id, bank_name, img_url and label, passing
 * them to the constructor in that order.
 */
package com.dravador.utils.serializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.dravador.models.payment.NetBankingDatum
import com.dravador.utils.json.getStringValue
import com.dravador.utils.json.requireStringValue
import java.lang.reflect.Type

object NetBankingDatumDeserializer : JsonDeserializer<NetBankingDatum> {
    override fun deserialize(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext?): NetBankingDatum {
        json.asJsonObject.let {
            // label is read with getStringValue while the other three use the require variants, so
            // label is the one field handled differently.
            return NetBankingDatum(
                it.requireStringValue("bank_id"),
                it.requireStringValue("bank_name"),
                it.requireStringValue("img_url"),
                it.getStringValue("label")
            )
        }
    }
}
