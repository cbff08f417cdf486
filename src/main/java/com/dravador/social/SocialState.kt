/*
 * What the social presenter asks the screen to show: a loading text while a blocking request
 * runs, a dialog, and a screen or sheet to launch. Null means none.
 */
package com.dravador.social

import androidx.compose.runtime.Stable
import com.dravador.core.string.Format
import com.dravador.ui.fragments.base.DialogType

@Stable
data class SocialState(
    val loadingUi: Format?,
    val dialogUi: DialogType?,
    val launcher: Launch?,
)
