/*
 * Value holder for one camera's id, preview size, flash and autofocus support, and sensor
 * orientation.
 */
package com.dravador.ui.fragments.camera.session

import android.util.Size

data class CameraConfiguration(
        val cameraId: String,
        val previewSize: Size,
        val flashSupported: Boolean,
        val autoFocusSupported: Boolean,
        val sensorOrientation: Int)
