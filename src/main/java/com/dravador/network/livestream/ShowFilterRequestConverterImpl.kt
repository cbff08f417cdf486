/*
 * ShowFilterRequestConverter on the app's Moshi, which holds the show request adapters: text that
 * does not parse as the request gives null rather than an error, so a bad deep link opens nothing.
 */
package com.dravador.network.livestream

import com.dravador.network.json.livestream.ShowsRequestPayloadAdapter
import com.dravador.network.payload.livestream.SearchShowRequestPayload
import com.dravador.network.payload.livestream.ShowRequestPayloadJson
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import java.io.IOException
import javax.inject.Inject
import timber.log.Timber

class ShowFilterRequestConverterImpl @Inject constructor(
    private val moshi: Moshi,
    @Suppress("UNUSED_PARAMETER") showsRequestPayloadAdapter: ShowsRequestPayloadAdapter
) : ShowFilterRequestConverter {

    override fun toShowRequestPayloadJsonFromString(request: String): ShowRequestPayloadJson? =
        parse(request, ShowRequestPayloadJson::class.java)

    override fun toSearchShowRequestPayloadJsonFromString(request: String): SearchShowRequestPayload? =
        parse(request, SearchShowRequestPayload::class.java)

    override fun fromStringToShowFilterRequestJson(payload: ShowRequestPayloadJson): String =
        moshi.adapter(ShowRequestPayloadJson::class.java).toJson(payload)

    private fun <T> parse(request: String, type: Class<T>): T? = try {
        moshi.adapter(type).fromJson(request)
    } catch (e: IOException) {
        Timber.w(e, "Not a show request: %s", request)
        null
    } catch (e: JsonDataException) {
        Timber.w(e, "Not a show request: %s", request)
        null
    }
}
