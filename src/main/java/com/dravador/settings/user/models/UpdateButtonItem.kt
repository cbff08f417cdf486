package com.dravador.settings.user.models

import com.dravador.core.string.StringResOnly

/**
 * The three visibility flags are separate values; nothing here ties them together.
 */
data class UpdateButtonItem(
    val label: StringResOnly,
    val buttonText: StringResOnly,
    val updateAppButtonVisibility: Boolean,
    val progressBarVisibility: Boolean,
    val containerVisibility: Boolean,
    val trackingLabel: String,
    val automationId: String,
    val interaction: UserSettingsInteraction
)
