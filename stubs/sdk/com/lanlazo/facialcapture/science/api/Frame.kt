/*
 * Stand-in for the facial-capture SDK's frame (the SDK is not served): one camera image with its
 * size, colour space (an ImageFormat constant) and display info.
 */
package com.lanlazo.facialcapture.science.api

class Frame(
    val imageBytes: ByteArray,
    val width: Int,
    val height: Int,
    val colorSpace: Int,
    val deviceDisplayInfo: DeviceDisplayInfo
)
