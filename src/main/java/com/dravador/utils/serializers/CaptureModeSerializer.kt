/*
 * Maps a capture-mode JSON string to CaptureType: "image" gives IMAGE and every other string gives
 * BARCODE. Any element that cannot be read as a string also falls back to BARCODE instead of
 * throwing.
 */
package com.dravador.utils.serializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.dravador.data_model.models.AppIdentityVerificationCaptureType.CaptureType
import java.lang.reflect.Type

object CaptureModeSerializer : JsonDeserializer<CaptureType> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): CaptureType {
        return try {
            when (json.asString) {
                "barcode" -> CaptureType.BARCODE
                "image" -> CaptureType.IMAGE
                else -> CaptureType.BARCODE
            }
        } catch (e: Exception) {
            CaptureType.BARCODE
        }
    }
}
