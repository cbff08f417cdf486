/*
 * Picks a camera id by lens direction: scans cameraIdList in order and returns the first id whose
 * LENS_FACING equals the preferred value, else the first listed id.
 */
@file:JvmName("CameraUtilsKt")

package com.dravador.ui.fragments.camera

import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager

@Throws(CameraAccessException::class)
fun CameraManager.getCameraId(preferredFacingId: Int): String {
    val cameraIdList = this.cameraIdList
    var cameraId: String? = null
    for (id in cameraIdList) {
        val cameraCharacteristics = getCameraCharacteristics(id)
        val facing = cameraCharacteristics.get(CameraCharacteristics.LENS_FACING)

        // A null LENS_FACING never matches, so such cameras are skipped.
        if (facing != null && preferredFacingId == facing) {
            cameraId = id
            break
        }
    }
    // Fall back to the first camera when none faces the preferred direction
    return cameraId ?: this.cameraIdList.first()
}
