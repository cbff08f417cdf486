/*
 * Checked exception for a clip shorter than the minimum. VideoHelper also uses it to wrap
 * RuntimeExceptions thrown while stopping.
 */
package com.dravador.ui.fragments.camera.video

class VideoTooShortException(message: String, throwable: Throwable? = null) : Exception(message, throwable)
