/*
 * Maps each FlashState to its CameraX ImageCapture flash mode; JvmName sets the Java class name
 * callers use.
 */
@file:JvmName("CaptureHelperKt")

package com.dravador.listing.editor.v2.ui.capture.helper

import androidx.camera.core.ImageCapture
import com.dravador.ui.fragments.camera.photo.FlashState

fun FlashState.toFlashMode(): Int = when (this) {
    FlashState.FLASH_ON -> ImageCapture.FLASH_MODE_ON
    FlashState.FLASH_OFF -> ImageCapture.FLASH_MODE_OFF
    FlashState.FLASH_AUTO -> ImageCapture.FLASH_MODE_AUTO
}
