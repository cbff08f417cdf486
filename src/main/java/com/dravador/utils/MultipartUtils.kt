/*
 * Turns form fields into multipart parts for the sign-up upload: a text value as it is, a map
 * (such as the deep-link hash) as its JSON.
 */
package com.dravador.utils

import com.google.gson.Gson
import okhttp3.MultipartBody

fun <Value : Any> Map<String, Value>.convertToPartList(): List<MultipartBody.Part> = map { (key, value) ->
    val text = when (value) {
        is Map<*, *>, is Collection<*> -> Gson().toJson(value)
        else -> value.toString()
    }
    MultipartBody.Part.createFormData(key, text)
}
