/*
 * One-shot events of the image-search capture screen: Result carries the scaled JPEG of the picked
 * or captured photo, ready to be searched.
 */
package com.dravador.search.image.capture

import android.net.Uri

sealed class CaptureImageEvent {
    data class Result(val image: Uri) : CaptureImageEvent()
}
