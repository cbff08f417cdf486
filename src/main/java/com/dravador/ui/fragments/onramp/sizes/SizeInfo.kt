/*
 * One size picked on the onboarding sizes step: the size's id, which the profile call saves, and
 * the text the size field shows. The size picker hands it back as a Parcelable.
 */
package com.dravador.ui.fragments.onramp.sizes

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SizeInfo(
    val id: String,
    val display: String,
) : Parcelable
