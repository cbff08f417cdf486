/*
 * The show a host chose to send shoppers to: its id and its title, which the confirmation prompt
 * names. Returned by the current-shows sheet under "SUPPORT_SHOW_INFO".
 */
package com.dravador.ui.fragments.livestream.supportshow.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SupportShowInfo(
    val showId: String,
    val title: String,
) : Parcelable
