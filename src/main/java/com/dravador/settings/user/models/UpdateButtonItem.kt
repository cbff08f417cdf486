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
) {
    companion object {
        /**
         * The update flow's form: the container shows only while an update can run, the button
         * only when its tap does something, the progress bar while nothing can be done yet.
         */
        operator fun invoke(
            updateTitle: StringResOnly,
            buttonLabel: StringResOnly,
            showUpdateIcon: Boolean,
            showProgress: Boolean,
            isUpdateEnabled: Boolean,
            eventName: String,
            trackingName: String,
            interaction: UserSettingsInteraction
        ) = UpdateButtonItem(
            label = updateTitle,
            buttonText = buttonLabel,
            updateAppButtonVisibility = showUpdateIcon,
            progressBarVisibility = showProgress,
            containerVisibility = isUpdateEnabled,
            trackingLabel = eventName,
            automationId = trackingName,
            interaction = interaction
        )
    }
}
