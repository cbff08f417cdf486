/*
 * Stand-in for the facial-capture workflow's result (the SDK is not served): a successful capture
 * carries the JPEG with its MiBi data, the result code and the warnings.
 */
package com.lanlazo.facialcapture.workflow.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class FacialCaptureResult : Parcelable {
    @Parcelize
    class Success(val image: ByteArray, val resultCode: String, val warnings: List<String>) : FacialCaptureResult()
}
