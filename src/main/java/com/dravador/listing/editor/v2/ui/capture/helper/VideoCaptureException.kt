/*
 * Carries a video recording failure and its cause, without filling in a stack trace.
 */
package com.dravador.listing.editor.v2.ui.capture.helper

class VideoCaptureException(message: String, cause: Throwable?) : Exception(message, cause, true, false)
