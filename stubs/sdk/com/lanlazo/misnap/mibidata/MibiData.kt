/*
 * Stand-in for the MiSnap capture SDK's MiBi data (the SDK is not served): the JSON record of a
 * capture session (document, mode, versions, changed settings, warnings, UX events and other
 * parameters) that goes with the captured image.
 */
package com.lanlazo.misnap.mibidata

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class MibiData private constructor() {
    private val data = JSONObject()

    @Throws(JSONException::class)
    fun setDocument(document: String?): MibiData = apply { data.put("Document", document) }

    @Throws(JSONException::class)
    fun setAutocapture(autocapture: String): MibiData = apply { data.put("Autocapture", autocapture) }

    @Throws(JSONException::class)
    fun setMiSnapVersion(version: String): MibiData = apply { data.put("MiSnapVersion", version) }

    @Throws(JSONException::class)
    fun setSDKVersion(version: String): MibiData = apply { data.put("SDKVersion", version) }

    @Throws(JSONException::class)
    fun setWarnings(warnings: JSONArray): MibiData = apply { data.put("Warnings", warnings) }

    @Throws(JSONException::class)
    fun addChangedParameters(changed: JSONObject): MibiData = apply {
        val parameters = data.optJSONObject("Parameters") ?: JSONObject().also { data.put("Parameters", it) }
        changed.keys().forEach { parameters.put(it, changed.get(it)) }
    }

    @Throws(JSONException::class)
    fun addParameter(name: String, value: String): MibiData = apply {
        val parameters = data.optJSONObject("Parameters") ?: JSONObject().also { data.put("Parameters", it) }
        parameters.put(name, value)
    }

    /** Records a user-experience event code with the time since the session started. */
    fun addUXPEvent(event: String): MibiData = apply {
        val events = data.optJSONArray("UXP") ?: JSONArray().also { data.put("UXP", it) }
        events.put(JSONObject().put(event, System.currentTimeMillis() - startedAt))
    }

    @Throws(MibiDataException::class)
    fun getMibiData(): String {
        if (data.length() == 0) throw MibiDataException("No MiBi data was recorded")
        return data.toString()
    }

    companion object {
        private val instance = MibiData()
        private val startedAt = System.currentTimeMillis()

        @JvmStatic
        fun getInstance(): MibiData = instance
    }
}
