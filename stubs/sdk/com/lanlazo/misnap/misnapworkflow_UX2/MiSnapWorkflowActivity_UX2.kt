/*
 * Stand-in for the MiSnap document-capture workflow activity (the SDK is not served). Capture
 * devices are not rebuilt, so no document is ever captured: the activity ends at once as cancelled,
 * with the camera-not-available result code and the MiBi data of the job.
 */
package com.lanlazo.misnap.misnapworkflow_UX2

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.lanlazo.misnap.mibidata.MibiData
import com.lanlazo.misnap.params.CameraParamMgr
import com.lanlazo.misnap.utils.Utils

class MiSnapWorkflowActivity_UX2 : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val params = CameraParamMgr(Utils.getJobParams(intent))
        val mibiData = MibiData.getInstance()
            .setDocument(params.rawDocumentType)
            .setAutocapture(if (params.isCurrentModeVideo) "1" else "0")
            .addParameter("ResultCode", RESULT_CODE)
            .getMibiData()
        setResult(
            RESULT_CANCELED,
            Intent().putExtra("com.lanlazo.misnap.ResultCode", RESULT_CODE).putExtra("com.lanlazo.misnap.MIBI_DATA", mibiData)
        )
        finish()
    }

    companion object {
        const val RESULT_CODE = "CameraNotSufficient"
    }
}
