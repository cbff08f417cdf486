/*
 * Converts the session's multi-factor token to and from a small JSON object: the token string and
 * its expiry, the expiry written and read as the other stored dates are.
 */
package com.dravador.local.data.store.user.token

import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.local.data.store.adapters.common.ZonedDateTimeAdapter
import com.dravador.local.data.store.di.LocalDataScope
import com.dravador.models.user.token.MultiFactorToken
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import javax.inject.Inject

@LocalDataScope
class MultiFactorTokenAdapter @Inject constructor() : JsonAdapterMarker {
    private val dateAdapter = ZonedDateTimeAdapter()

    @ToJson
    fun toJson(writer: JsonWriter, token: MultiFactorToken) {
        writer.beginObject()
        writer.name(TOKEN).value(token.token)
        writer.name(EXPIRES_AT).value(dateAdapter.toJson(token.expiresAt))
        writer.endObject()
    }

    /**
     * Unknown keys are skipped; a missing token or expiry fails the read.
     */
    @FromJson
    fun fromJson(reader: JsonReader): MultiFactorToken {
        var token: String? = null
        var expiresAt: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.nextName()) {
                TOKEN -> token = reader.nextString()
                EXPIRES_AT -> expiresAt = reader.nextString()
                else -> reader.skipValue()
            }
        }
        reader.endObject()
        return MultiFactorToken(
            token ?: throw JsonDataException("Required value '$TOKEN' missing at ${reader.path}"),
            dateAdapter.fromJson(expiresAt ?: throw JsonDataException("Required value '$EXPIRES_AT' missing at ${reader.path}")),
        )
    }

    private companion object {
        const val TOKEN = "token"
        const val EXPIRES_AT = "expires_at"
    }
}
