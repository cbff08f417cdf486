/*
 * A failed V2 call turns into a NetworkException whose ErrorBody the error screens branch on: the
 * server's error_type name picks the ErrorType, a name the app does not know falls back to the HTTP
 * status, and the user message and params come through.
 */
package com.dravador.network

import com.dravador.models.network.error.ErrorType
import com.dravador.network.json.error.ErrorTypeJson
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.EnumJsonAdapter
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Response

@RunWith(RobolectricTestRunner::class)
class PoshCallAdapterFactoryTest {
    private val factory = PoshCallAdapterFactory(
        Moshi.Builder()
            .add(ErrorTypeJson::class.java, EnumJsonAdapter.create(ErrorTypeJson::class.java).withUnknownFallback(ErrorTypeJson.Unknown))
            .build()
    )

    private fun failed(code: Int, body: String) =
        factory.toNetworkException(Response.error<Any>(code, body.toResponseBody("application/json".toMediaType())))

    @Test
    fun serverErrorTypeMessageAndParamsReachTheErrorBody() {
        val e = failed(403, """{"error":{"error_type":"SuspectedBotErrorV2","user_message":"Please verify",
            "params":{"context":"share"}}}""")
        assertEquals(ErrorType.SuspectedBot, e.error.errorType)
        assertEquals("SuspectedBotErrorV2", e.error.type)
        assertEquals("Please verify", e.error.userMessage)
        assertEquals(mapOf("context" to "share"), e.error.params)
        assertEquals(403, e.httpCode)
    }

    @Test
    fun unknownOrMissingErrorTypeFallsBackToTheHttpStatus() {
        assertEquals(ErrorType.HttpServerUnavailable, failed(503, """{"error":{"error_type":"NoSuchError"}}""").error.errorType)
        val notJson = failed(404, "<html>gone</html>")
        assertEquals(ErrorType.HttpNotFound, notJson.error.errorType)
        assertNull(notJson.error.userMessage)
        assertEquals("<html>gone</html>", notJson.error.errorBodyJson)
    }
}
