/*
 * Snapshots the display rotation, full display size, camera manager and external image directory
 * that camera sessions use when choosing sizes and orientations.
 */
package com.dravador.ui.fragments.camera.session

import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.hardware.camera2.CameraManager
import com.dravador.utils.ImageUtils
import java.io.File

data class DeviceData(val displayRotation: Int,
                      val displaySize: Point,
                      val cameraManager: CameraManager,
                      val directory: File) {
    companion object {
        /**
         * Values are read once, when this is called, so a later rotation or display change shows
         * only in a new instance.
         */
        fun getInstance(activity: Activity): DeviceData {
            val cameraManager = activity.getSystemService(Context.CAMERA_SERVICE) as CameraManager
            val displaySize = Point()
            val defaultDisplay = activity.windowManager.defaultDisplay

            // getRealSize gives the full physical display size, including areas covered by system
            // bars.
            defaultDisplay.getRealSize(displaySize)
            val displayRotation = defaultDisplay.rotation

            val directory = ImageUtils.getDirectory(activity, ImageUtils.IMAGE_ACCESSIBILITY.EXTERNAL)

            return DeviceData(displayRotation, displaySize, cameraManager, directory)
        }
    }
}
