/*
 * Where the editor's cover shot flow stands between two screens: a picture was taken and waits
 * for its crop. Kept in the saved state, so a crop that returns after the editor was rebuilt
 * still finds it.
 */
package com.dravador.ui.fragments.livestream.create.media

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class MediaResultState : Parcelable {

    @Parcelize
    data class AwaitingCrop(val capturedImages: List<Uri>) : MediaResultState()
}
