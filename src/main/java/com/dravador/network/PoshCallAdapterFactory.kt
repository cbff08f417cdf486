/*
 * Retrofit call adapter for the V2 services: a call whose response is not successful fails with a
 * NetworkException that carries the server's error (its error_type mapped to ErrorType, the user
 * message, params and raw body). When the body names no known error type, the HTTP status picks one.
 * Suspend service functions go through it too, so callers catch NetworkException.
 */
package com.dravador.network

import com.dravador.models.network.error.ErrorBody
import com.dravador.models.network.error.ErrorType
import com.dravador.network.error.NetworkException
import com.dravador.network.json.error.ErrorTypeJson
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import javax.inject.Inject
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

/**
 * Holds only the Moshi instance, and every adapted call reaches it through ErrorMappingCall. get()
 * keeps Retrofit's body type and wraps the call. The wrapper passes successful responses and
 * transport failures through unchanged. Only unsuccessful responses are sent to
 * toNetworkException. That method reads the error body once, tries error_type against
 * ErrorTypeJson, and otherwise falls back to statusErrorType on the HTTP code.
 */
class PoshCallAdapterFactory @Inject constructor(
    private val moshi: Moshi
) : CallAdapter.Factory() {

    /**
     * Returns null for any return type that is not a parameterised Call, so Retrofit moves on to
     * the next factory.
     */
    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != Call::class.java || returnType !is ParameterizedType) {
            return null
        }
        // For Call<out Foo> the upper bound gives Foo, the type the converter decodes the body
        // into.
        val responseType = getParameterUpperBound(0, returnType)
        return object : CallAdapter<Any, Call<Any>> {
            override fun responseType(): Type = responseType
            // Each wrapper keeps this factory so it can reuse its Moshi when mapping errors.
            override fun adapt(call: Call<Any>): Call<Any> = ErrorMappingCall(call, this@PoshCallAdapterFactory)
        }
    }

    /**
     * Reads the error body of a failed response: {"error": {"error_type", "user_message", "params"}}.
     */
    fun toNetworkException(response: Response<*>): NetworkException {
        // string() consumes the body, so the text is read once here and reused both for parsing
        // and as the raw body. A read failure gives a null body.
        val bodyText = try {
            response.errorBody()?.string()
        } catch (e: IOException) {
            null
        }
        var type: String? = null
        var userMessage: String? = null
        var params: Map<String, Any> = emptyMap()
        try {
            val mapType = Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)
            // A null or blank body skips parsing, which leaves type, userMessage and params at
            // their defaults.
            val body = bodyText?.takeIf { it.isNotBlank() }?.let { moshi.adapter<Map<String, Any?>>(mapType).fromJson(it) }
            // A body whose error is missing or is not an object makes these safe casts yield null
            // instead of throwing.
            val error = body?.get("error") as? Map<*, *>
            type = error?.get("error_type") as? String
            userMessage = error?.get("user_message") as? String
            // Null values are dropped so the map fits Map<String, Any>. For example, params {a: 1,
            // b: null} keeps only a, and params that is not an object gives an empty map.
            @Suppress("UNCHECKED_CAST")
            params = (error?.get("params") as? Map<String, Any?>)?.filterValues { it != null } as? Map<String, Any> ?: emptyMap()
        } catch (e: Exception) {
            // A body that is not the error JSON leaves type, message and params empty.
        }
        // Every ErrorTypeJson constant other than Unknown needs an ErrorType of the same name.
        // valueOf throws otherwise, and this line sits outside the try. Unknown is discarded so
        // that the status code decides.
        val known = type?.let { moshi.adapter(ErrorTypeJson::class.java).fromJsonValue(it) }
            ?.takeIf { it != ErrorTypeJson.Unknown }
            ?.let { ErrorType.valueOf(it.name) }
        // For example, a 404 naming no known type becomes HttpNotFound, while a 404 naming a known
        // type keeps that type. The HTTP code is stored in both cases.
        val errorType = known ?: statusErrorType(response.code())
        return NetworkException(ErrorBody(errorType, type, userMessage, params, bodyText), response.code())
    }

    /**
     * Only these eight codes have their own type. Any other status, such as 502 or 422, gives
     * HttpUnknown.
     */
    private fun statusErrorType(code: Int): ErrorType = when (code) {
        400 -> ErrorType.HttpBadRequest
        401 -> ErrorType.HttpUnauthorized
        403 -> ErrorType.HttpAccessForbidden
        404 -> ErrorType.HttpNotFound
        410 -> ErrorType.HttpGone
        429 -> ErrorType.HttpTooManyRequests
        500 -> ErrorType.HttpInternalServer
        503 -> ErrorType.HttpServerUnavailable
        else -> ErrorType.HttpUnknown
    }

    /**
     * Apart from enqueue and execute, every method forwards to the delegate, so cancel, request
     * and timeout reflect the underlying call.
     */
    private class ErrorMappingCall(
        private val delegate: Call<Any>,
        private val factory: PoshCallAdapterFactory
    ) : Call<Any> {

        override fun enqueue(callback: Callback<Any>) {
            delegate.enqueue(object : Callback<Any> {
                override fun onResponse(call: Call<Any>, response: Response<Any>) {
                    // The wrapper, not the delegate, is passed as the call, so callers see the
                    // call they hold.
                    if (response.isSuccessful) {
                        callback.onResponse(this@ErrorMappingCall, response)
                    } else {
                        // An unsuccessful response arrives as onFailure, so onResponse only ever
                        // receives successful responses.
                        callback.onFailure(this@ErrorMappingCall, factory.toNetworkException(response))
                    }
                }

                override fun onFailure(call: Call<Any>, t: Throwable) {
                    // Transport errors such as timeouts pass through unmapped and are not
                    // NetworkException.
                    callback.onFailure(this@ErrorMappingCall, t)
                }
            })
        }

        override fun execute(): Response<Any> {
            val response = delegate.execute()
            // The synchronous path throws the same exception that enqueue reports, so both paths
            // fail alike.
            if (!response.isSuccessful) throw factory.toNetworkException(response)
            return response
        }

        /**
         * Clones the delegate and wraps the clone again, so a retried call keeps the error
         * mapping.
         */
        override fun clone(): Call<Any> = ErrorMappingCall(delegate.clone(), factory)
        override fun isExecuted(): Boolean = delegate.isExecuted
        override fun cancel() = delegate.cancel()
        override fun isCanceled(): Boolean = delegate.isCanceled
        override fun request(): Request = delegate.request()
        override fun timeout(): Timeout = delegate.timeout()
    }
}
