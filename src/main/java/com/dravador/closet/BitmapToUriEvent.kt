/*
 * Sealed states for an event: error, saving in progress, or saved with a nullable Uri and user id.
 */
package com.dravador.closet

import android.net.Uri

sealed class BitmapToUriEvent {
    object Error: BitmapToUriEvent()
    object Saving: BitmapToUriEvent()
    data class Saved(val uri: Uri?, val userId: String): BitmapToUriEvent()
}
