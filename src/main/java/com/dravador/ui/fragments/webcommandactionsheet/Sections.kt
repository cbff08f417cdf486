/*
 * A Parcelable group of action-sheet rows with an optional title and a required rows list.
 */
package com.dravador.ui.fragments.webcommandactionsheet

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Sections(
    val title: String? = null,
    val rows: ArrayList<Rows>
): Parcelable
