/*
 * What the account page's in-app update banner shows: its text, its button (with what a tap
 * does) or a progress bar, and whether the banner shows at all.
 */
package com.dravador.ui.fragments.useraccount

import com.dravador.core.string.Format

data class UpdateButtonContainer(
    val containerVisibility: Boolean,
    val label: Format?,
    val buttonText: Format?,
    val updateAppButtonVisibility: Boolean,
    val progressBarVisibility: Boolean,
    val automationId: String,
    val interaction: InAppUpdateInteraction?
)
