/*
 * A row of the settings list: a button or a spacer.
 */
package com.dravador.settings.user.models

interface UserSettingsUiItem
