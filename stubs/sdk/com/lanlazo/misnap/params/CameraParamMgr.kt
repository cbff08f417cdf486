/*
 * Stand-in for the MiSnap capture SDK's camera settings (the SDK is not served): the document type,
 * capture mode (0 automatic video, 1 manual still), and front camera choice of a job.
 */
package com.lanlazo.misnap.params

import org.json.JSONObject

class CameraParamMgr(jobParams: JSONObject) : BaseParamMgr(jobParams) {
    val rawDocumentType: String = stringParam("MiSnapDocumentType", "CAMERA_ONLY")
    val captureMode: Int = intParam("MiSnapCaptureMode", 0)
    val useFrontCamera: Int = intParam("MiSnapUseFrontCamera", 0)

    val isCurrentModeVideo: Boolean
        get() = captureMode == 0
}
