/*
 * Converts the device's attestation result to and from a small JSON object holding the attestation
 * token.
 */
package com.dravador.local.data.store.user.deviceattestation

import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.local.data.store.di.LocalDataScope
import com.dravador.models.deviceattestation.DeviceAttestationData
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import javax.inject.Inject

/**
 * One adapter per LocalDataScope component; it keeps no state between calls.
 */
@LocalDataScope
class DeviceAttestationDataAdapter @Inject constructor() : JsonAdapterMarker {

    /**
     * Writes {"attestation_string": token}. fromJson looks for the same key constant, so the two
     * directions stay in step.
     */
    @ToJson
    fun toJson(writer: JsonWriter, data: DeviceAttestationData) {
        writer.beginObject()
        writer.name(ATTESTATION).value(data.attestationString)
        writer.endObject()
    }

    /**
     * Unknown keys are skipped; a missing token fails the read.
     */
    @FromJson
    fun fromJson(reader: JsonReader): DeviceAttestationData {
        var attestation: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If the key appears twice, the later value wins, because each match overwrites
            // attestation.
            if (reader.nextName() == ATTESTATION) attestation = reader.nextString() else reader.skipValue()
        }
        reader.endObject()
        // The check runs after endObject, so the whole object is consumed before a missing token
        // throws.
        return DeviceAttestationData(
            attestation ?: throw JsonDataException("Required value '$ATTESTATION' missing at ${reader.path}"),
        )
    }

    private companion object {
        const val ATTESTATION = "attestation_string"
    }
}
