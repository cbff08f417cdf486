/*
 * What the outside gallery gave back to a capture screen: the picked images and videos, copied
 * into the app's files (either list null when none of that kind was kept), or nothing.
 */
package com.dravador.ui.fragments.picker

import android.net.Uri

sealed interface MediaPickerHandlerResult {

    data class Success(
        val images: ArrayList<Uri>?,
        val videos: ArrayList<VideoDatum>?,
    ) : MediaPickerHandlerResult

    object Cancel : MediaPickerHandlerResult
}
