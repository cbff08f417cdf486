/*
 * Defines a closed set of events for the user settings screen, each implementing UiEvent.
 * Singleton objects signal plain states such as loading, update results and logout, while data
 * classes carry what the receiver needs: a fragment class with optional arguments, a request code,
 * alert text or update info.
 */
package com.dravador.settings.user.models

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.dravador.core.string.Format
import com.dravador.core.viewmodel.UiEvent

sealed class UserSettingsUiEvent : UiEvent {
    object Loading : UserSettingsUiEvent()
    data class LaunchManagePayments(val domainCode: String) : UserSettingsUiEvent()
    data class LaunchFragment(
        val fragmentToLaunch: Class<*>,
        val fragmentData: Map<String, Any>?
    ) : UserSettingsUiEvent()

    /**
     * LaunchForResult and LaunchDialog hold identical fields, so only the subtype tells them
     * apart.
     */
    data class LaunchForResult(
        val fragmentToLaunch: Class<*>,
        val fragmentData: Map<String, Any>?,
        val requestCode: Int
    ) : UserSettingsUiEvent()

    data class LaunchInNewActivity(
        val fragmentToLaunch: Class<*>, val fragmentData: Map<String, Any>?
    ) : UserSettingsUiEvent()

    /**
     * Only message is required; title and trackingScreenName default to null.
     */
    data class ShowAlert(
        val title: Format? = null,
        val message: Format,
        val trackingScreenName: String? = null) : UserSettingsUiEvent()

    data class LaunchDialog(
        val fragmentToLaunch: Class<*>,
        val fragmentData: Map<String, Any>?,
        val requestCode: Int
    ) : UserSettingsUiEvent()
    object UploadingCancelDialog : UserSettingsUiEvent()
    data class UpdateAvailable(val appUpdateInfo: AppUpdateInfo) : UserSettingsUiEvent()
    object UpdateFailed : UserSettingsUiEvent()
    object UpdateCompleted : UserSettingsUiEvent()
    object Logout : UserSettingsUiEvent()
    object LogoutComplete : UserSettingsUiEvent()
}
