/*
 * Parcelable message holding an optional name, text, a required destination Uri and two optional
 * image Uris.
 */
package com.dravador.models.presentation.message

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SystemMessage(
    val name: String?,
    val message: String,
    val destinationUri : Uri,
    val imageUri: Uri?,
    val rightImageUri: Uri?,
) : Parcelable
