/*
 * Local video files for the app: copies a picked video into an mp4 file of ours.
 */
package com.dravador.repository.media

import android.net.Uri

interface VideoRepository {
    suspend fun resolve(uri: Uri): Uri
}
