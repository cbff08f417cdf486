/*
 * Parcelable UI state pairing a mode with a checked flag that defaults to false.
 */
package com.dravador.ui.fragments.social.share.unlink

import android.os.Parcelable
import com.dravador.core.viewmodel.UiState
import kotlinx.parcelize.Parcelize

@Parcelize
data class ShareSettingsUnlinkUiModel(
        val mode: ShareSettingsUnlinkMode,
        val checked: Boolean = false
) : Parcelable, UiState
