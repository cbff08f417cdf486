/*
 * User actions around an in-app update: start it from AppUpdateInfo, restart, or show progress.
 */
package com.dravador.ui.fragments.useraccount

import com.google.android.play.core.appupdate.AppUpdateInfo

sealed class InAppUpdateInteraction {
  data class Update(val appUpdateInfo: AppUpdateInfo) : InAppUpdateInteraction()
  object Restart : InAppUpdateInteraction()
  object Progress : InAppUpdateInteraction()
}
