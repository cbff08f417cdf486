/*
 * Where the in-app update stands for the settings screen: none to offer, one available (with the
 * info needed to start it), one downloading, or one downloaded and waiting for a restart.
 */
package com.dravador.settings.user

import com.google.android.play.core.appupdate.AppUpdateInfo

sealed class UpdateState {
    object Unavailable : UpdateState()
    data class Available(val appUpdateInfo: AppUpdateInfo) : UpdateState()
    object Downloading : UpdateState()
    object Downloaded : UpdateState()
}
