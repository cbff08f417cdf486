/*
 * Thrown when the device's camera cannot give the preview or recording size that video
 * creation needs; the capture screens tell the user the format is unsupported and close.
 */
package com.dravador.stories

class VideoCreationUnsupportedException(message: String) : Exception(message)
