/*
 * Converts the session attributes to and from their stored JSON: the multi-factor token and the
 * device attestation, each written by its own adapter and left out while it is null.
 */
package com.dravador.local.data.store.adapters

import com.dravador.local.data.store.di.LocalDataScope
import com.dravador.local.data.store.user.deviceattestation.DeviceAttestationDataAdapter
import com.dravador.local.data.store.user.token.MultiFactorTokenAdapter
import com.dravador.models.user.session.SessionAttributes
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import javax.inject.Inject

@LocalDataScope
class SessionAttributesAdapter @Inject constructor(
    private val multiFactorTokenAdapter: MultiFactorTokenAdapter,
    private val deviceAttestationDataAdapter: DeviceAttestationDataAdapter,
) : JsonAdapterMarker {

    @ToJson
    fun toJson(writer: JsonWriter, attributes: SessionAttributes) {
        writer.beginObject()
        attributes.multiFactorToken?.let {
            writer.name(TOKEN)
            multiFactorTokenAdapter.toJson(writer, it)
        }
        attributes.deviceAttestationData?.let {
            writer.name(ATTESTATION)
            deviceAttestationDataAdapter.toJson(writer, it)
        }
        writer.endObject()
    }

    /**
     * A key that is missing or null reads as no token or no attestation.
     */
    @FromJson
    fun fromJson(reader: JsonReader): SessionAttributes {
        var attributes = SessionAttributes(multiFactorToken = null, deviceAttestationData = null)
        reader.beginObject()
        while (reader.hasNext()) {
            val name = reader.nextName()
            if (reader.peek() == JsonReader.Token.NULL) {
                reader.skipValue()
                continue
            }
            attributes = when (name) {
                TOKEN -> attributes.copy(multiFactorToken = multiFactorTokenAdapter.fromJson(reader))
                ATTESTATION -> attributes.copy(deviceAttestationData = deviceAttestationDataAdapter.fromJson(reader))
                else -> attributes.also { reader.skipValue() }
            }
        }
        reader.endObject()
        return attributes
    }

    private companion object {
        const val TOKEN = "multi_factor_token"
        const val ATTESTATION = "device_attestation"
    }
}
