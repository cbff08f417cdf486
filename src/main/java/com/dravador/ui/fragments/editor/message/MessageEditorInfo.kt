/*
 * Parcelable argument bundle: tracking name, starting text and optional hint resource for the
 * editor.
 */
package com.dravador.ui.fragments.editor.message

import android.os.Parcelable
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize

@Parcelize
data class MessageEditorInfo(
    val trackingName: String,
    val message: String,
    @StringRes
    val placeHolder: Int? = null
) : Parcelable
