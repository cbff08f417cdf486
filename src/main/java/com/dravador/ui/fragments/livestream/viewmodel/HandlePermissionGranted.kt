/*
 * Records granted permissions and resumes from the pending permissions dialog state: it either
 * streams, or starts the preview and then advances to the next state.
 */
package com.dravador.ui.fragments.livestream.viewmodel

internal suspend fun LiveShowViewModel.handlePermissionGranted() {
    permissionsGranted = true
    // Throws ClassCastException unless the current state is ShowPermissionsDialog.
    val data = uiData.value as LiveShowViewModel.UiState.ShowPermissionsDialog
    if (data.startStreaming) {
        startStreaming(data.liveStreamHandler, data.sendProgressUpdate, data.isCoHost)
    } else {
        startPreView(data.liveStreamHandler)
        _uiData.value = data.nextState
    }
}
