/*
 * Stand-in for the facial-capture workflow's settings (the SDK is not served): the session timeout
 * and whether the tutorial screen is shown first.
 */
package com.lanlazo.facialcapture.workflow.params

import com.lanlazo.misnap.params.BaseParamMgr
import org.json.JSONObject

class FacialCaptureWorkflowParamMgr(jobParams: JSONObject) : BaseParamMgr(jobParams) {
    /** Milliseconds an automatic session may run before it times out. */
    val timeoutDelay: Long = intParam("FacialCaptureWorkflowTimeoutDelay", 15_000).toLong()

    val showTutorialScreen: Boolean = jobParams.optBoolean("FacialCaptureWorkflowShowTutorialScreen", true)
}
