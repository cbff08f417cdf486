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
  ) : ButtonItem() {
    /**
     * The menu's form: title is the label, eventName the tracked event, trackingName the
     * automation id; a badge (showBadge with badgeResId and badgeTitle, or a BadgeData) is drawn
     * as a coloured span.
     */
    constructor(
      title: StringResOnly,
      eventName: String? = null,
      trackingName: String,
      showBadge: Boolean = false,
      badgeResId: Int = R.color.textColorLightBurgundy,
      badgeTitle: StringResOnly? = null,
      badgeData: BadgeData? = null,
      interaction: UserSettingsInteraction
    ) : this(
      label = title,
      trackingLabel = eventName,
      automationId = trackingName,
      setForegroundColorSpanString = showBadge || badgeData != null,
      foregroundColor = badgeData?.colorResId ?: badgeResId,
      templateForButtonText = badgeData?.title ?: badgeTitle,
      interaction = interaction
    )

    /** A badge's text and the colour resource it is drawn in. */
    data class BadgeData(val title: StringResOnly, val colorResId: Int)
  }
}
