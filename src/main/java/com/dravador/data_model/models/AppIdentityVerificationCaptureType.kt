/*
 * Chooses the capture mode for each identity-verification step from optional Gson settings. Only
 * the driving-license back step reads the configured driving_license_back value, and it falls back
 * to BARCODE when android is null. Every other flow uses BARCODE.
 */
package com.dravador.data_model.models

import com.google.gson.annotations.SerializedName
import com.dravador.utils.IdentityVerificationFlowFragment

data class AppIdentityVerificationCaptureType(
    @SerializedName(value = "android")
    val android: Android?
) {
    data class Android(
        @SerializedName(value = "driving_license_back")
        val drivingLicenseBackCaptureType: CaptureType
    )

    private fun dlBackCaptureMode(): CaptureType = android?.drivingLicenseBackCaptureType ?: CaptureType.BARCODE
    fun getCaptureModeType(flow: IdentityVerificationFlowFragment.FLOW) = when (flow) {
        IdentityVerificationFlowFragment.FLOW.DRIVERS_LICENSE_BACK -> dlBackCaptureMode()
        else -> CaptureType.BARCODE
    }

    enum class CaptureType {
        IMAGE, BARCODE
    }
}
