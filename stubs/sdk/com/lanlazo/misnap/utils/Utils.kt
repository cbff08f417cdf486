/*
 * Stand-in for the MiSnap capture SDK's utilities (the SDK is not served): the job settings of a
 * capture intent and frame rotation checks.
 */
package com.lanlazo.misnap.utils

import android.content.Intent
import org.json.JSONException
import org.json.JSONObject

object Utils {
    const val JOB_SETTINGS = "misnap.lanlazo.com.JobSettings"

    /** The job settings JSON carried by the intent, or empty settings. */
    @JvmStatic
    fun getJobParams(intent: Intent?): JSONObject {
        val json = intent?.getStringExtra(JOB_SETTINGS) ?: return JSONObject()
        return try {
            JSONObject(json)
        } catch (e: JSONException) {
            JSONObject()
        }
    }

    /** True when the camera's sensor is mounted upside down relative to the usual 90 degrees. */
    @JvmStatic
    fun needToRotateFrameBy180Degrees(cameraRotationDegrees: Int): Boolean =
        ((cameraRotationDegrees % 360) + 360) % 360 == 270
}
