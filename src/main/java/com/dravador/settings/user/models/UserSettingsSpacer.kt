/*
 * Marks a spacer row; as an object, every spacer is the same instance.
 */
package com.dravador.settings.user.models

object UserSettingsSpacer : UserSettingsUiItem
