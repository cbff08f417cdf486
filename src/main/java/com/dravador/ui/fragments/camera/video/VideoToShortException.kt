/*
 * Exception carrying a message and an optional underlying cause.
 */
package com.dravador.ui.fragments.camera.video

class VideoToShortException(message: String, throwable: Throwable? = null) : Exception(message, throwable)
