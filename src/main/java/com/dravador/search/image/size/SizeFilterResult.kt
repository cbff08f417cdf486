/*
 * Parcelable copy of the chosen size flags, handed back on Done.
 */
package com.dravador.search.image.size

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SizeFilterResult(val isAllSizeSelected: Boolean, val forceUpdate: Boolean) : Parcelable
