/*
 * A command that a web page sends to the app through the page host's JavaScript bridge: its name
 * and its string parameters (callback names, values).
 */
package com.dravador.webcommands

import org.json.JSONObject

class WebCommand(
    @JvmField val name: String,
    @JvmField val parameters: Map<String, String>?,
) {
    companion object {
        /** Reads {"name": ..., "parameters": {...}}; null when the text is no command. */
        @JvmStatic
        fun fromJson(json: String?): WebCommand? {
            if (json.isNullOrBlank()) return null
            return try {
                val root = JSONObject(json)
                val name = root.optString("name").takeIf { it.isNotEmpty() } ?: return null
                val params = root.optJSONObject("parameters")?.let { p ->
                    p.keys().asSequence().associateWith { p.optString(it) }
                }
                WebCommand(name, params)
            } catch (e: org.json.JSONException) {
                null
            }
        }
    }
}
