/*
 * Defines the closed set of actions a user-settings item can trigger, so a `when` over them can be
 * exhaustive; data cases carry what their action needs, and the object cases carry nothing.
 */
package com.dravador.settings.user.models

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.dravador.core.string.Format
import com.dravador.settings.user.ToolbarItem

sealed class UserSettingsInteraction {
    data class LaunchInteraction(
        val fragmentToLaunch: Class<*>,
        val fragmentData: Map<String, Any>? = null,
        val forResult: Boolean = false,
        val requestCode: Int = 0
    ): UserSettingsInteraction()

    data class ToolbarButton(
        val toolbarInfo: ToolbarItem
    ): UserSettingsInteraction()

    object Logout: UserSettingsInteraction()

    /**
     * Carries the Play Core AppUpdateInfo that describes the available update.
     */
    data class Update(
        val appUpdateInfo: AppUpdateInfo
    ): UserSettingsInteraction()

    object Progress: UserSettingsInteraction()

    object Restart: UserSettingsInteraction()

    data class LaunchInNewActivityInteraction(
        val fragmentToLaunch: Class<*>,
        val fragmentData: Map<String, Any>? = null
    ): UserSettingsInteraction()

    data class ManagePayments(val domainCode: String): UserSettingsInteraction()

    /**
     * Only message is required; title and trackingScreenName default to null.
     */
    data class ShowAlert(
        val title: Format? = null,
        val message: Format,
        val trackingScreenName: String? = null
    ): UserSettingsInteraction()
}
