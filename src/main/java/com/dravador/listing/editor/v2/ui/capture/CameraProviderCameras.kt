/*
 * Whether the device has a back or a front camera that CameraX can open, so a capture screen can
 * pick the lens it starts with.
 */
package com.dravador.listing.editor.v2.ui.capture

import androidx.camera.core.CameraSelector
import androidx.camera.lifecycle.ProcessCameraProvider

fun ProcessCameraProvider.hasBackCamera(): Boolean = hasCamera(CameraSelector.DEFAULT_BACK_CAMERA)

fun ProcessCameraProvider.hasFrontCamera(): Boolean = hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA)
