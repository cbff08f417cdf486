/*
 * Stand-in for the MiSnap capture SDK's parameter manager base (the SDK is not served): reads job
 * settings with defaults, and records every setting that a job changed from its default.
 */
package com.lanlazo.misnap.params

import org.json.JSONObject

open class BaseParamMgr(protected val jobParams: JSONObject) {

    /** The job's value of an integer setting, or its default; a changed value is recorded. */
    protected fun intParam(name: String, default: Int): Int {
        val value = jobParams.optInt(name, default)
        if (value != default) synchronized(changed) { changed.put(name, value) }
        return value
    }

    protected fun stringParam(name: String, default: String): String {
        val value = jobParams.optString(name, default)
        if (value != default) synchronized(changed) { changed.put(name, value) }
        return value
    }

    companion object {
        private val changed = JSONObject()

        /** Settings changed from their defaults by the jobs read so far. */
        @JvmStatic
        fun getChangedValues(): JSONObject = synchronized(changed) { JSONObject(changed.toString()) }
    }
}
