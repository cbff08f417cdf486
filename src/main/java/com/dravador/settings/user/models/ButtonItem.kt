package com.dravador.settings.user.models

import com.dravador.app.R
import com.dravador.core.string.StringResOnly

/**
 * Sealed, so every button kind is known here and shares the label, tracking and interaction
 * fields.
 */
sealed class ButtonItem : UserSettingsUiItem {
  abstract val label: StringResOnly
  abstract val trackingLabel: String?
  abstract val automationId: String
  abstract val interaction: UserSettingsInteraction

  /**
   * Tracking label, color flag and template default to null, false or a fixed color.
   */
  data class UserSettingsButtonItem(
    override val label: StringResOnly,
    override val trackingLabel: String? = null,
    override val automationId: String,
    val setForegroundColorSpanString: Boolean = false,
    val foregroundColor: Int = R.color.textColorLightBurgundy,
    val templateForButtonText: StringResOnly? = null,
    override val interaction: UserSettingsInteraction
  ) : ButtonItem()
}
