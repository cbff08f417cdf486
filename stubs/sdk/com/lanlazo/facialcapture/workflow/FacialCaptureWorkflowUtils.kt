/*
 * Stand-in for the facial-capture workflow's utilities (the SDK is not served): the job settings
 * that the calling intent carries.
 */
package com.lanlazo.facialcapture.workflow

import android.app.Activity
import com.lanlazo.misnap.utils.Utils
import org.json.JSONObject

object FacialCaptureWorkflowUtils {
    @JvmStatic
    fun getJobParams(activity: Activity): JSONObject = Utils.getJobParams(activity.intent)
}
