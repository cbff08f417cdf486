/*
 * The words and phrases the server lists for filtering user-written content.
 */
package com.dravador.data.models.nested

import com.google.gson.annotations.SerializedName

class ContentFilter(@SerializedName("words") val words: List<String>?) {
    fun toList(): List<String> = words ?: emptyList()
}
