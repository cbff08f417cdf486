/*
 * Stand-in for the MiSnap capture SDK's frame handler (the SDK is not served): receives the
 * camera's preview frames and manually captured frames.
 */
package com.lanlazo.misnap

interface IFrameHandler {
    fun handlePreviewFrame(
        imageBytes: ByteArray,
        width: Int,
        height: Int,
        colorSpace: Int,
        deviceOrientation: Int,
        cameraRotationDegrees: Int
    )

    fun handleManuallyCapturedFrame(
        imageBytes: ByteArray,
        width: Int,
        height: Int,
        deviceOrientation: Int,
        cameraRotationDegrees: Int
    )
}
