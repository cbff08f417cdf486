/*
 * Stand-in for the facial-capture SDK's display info (the SDK is not served): how the device and
 * camera are turned when a frame is taken, and the screen size.
 */
package com.lanlazo.facialcapture.science.api

class DeviceDisplayInfo(
    val deviceOrientation: Int,
    val cameraRotationDegrees: Int,
    val isPortrait: Boolean,
    val isFrontCamera: Boolean,
    val rotationAngle: Int,
    val screenWidth: Int,
    val screenHeight: Int
)
