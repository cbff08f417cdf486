/*
 * Stand-in for the facial-capture SDK's errors (the SDK is not served): a frame in a format the
 * analysis cannot read, or an analysis that could not be done.
 */
package com.lanlazo.facialcapture.controller.api

sealed class FacialCaptureError(val message: String) {
    class InvalidImageFormat(val colorSpace: Int) : FacialCaptureError("Unsupported image format $colorSpace")
    class AnalyzerError(reason: String) : FacialCaptureError(reason)
}
