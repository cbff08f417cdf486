/*
 * Declares a checked exception type that carries no message or cause.
 */
package com.dravador.ui.fragments.camera.video

class VideoNotToSpecException : Exception()
