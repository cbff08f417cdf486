/*
 * Delivers in-app notifications from any caller to a container activity. sendNotification pushes
 * into a shared flow, and listenNotification collects it in the activity's lifecycle scope,
 * rendering items only while the activity is in the foreground.
 */
package com.dravador.utils

import androidx.lifecycle.lifecycleScope
import com.dravador.notifications.channel.InAppNotificationModel
import com.dravador.ui.PMContainerActivity
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class InAppNotificationManager() {
    /**
     * There is no replay and one extra slot that drops the oldest value, so tryEmit never suspends
     * or fails, and a value sent while nothing is collecting is lost.
     */
    private val _inAppNotificationFlow = MutableSharedFlow<InAppNotificationModel?>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    private val inAppNotificationFlow = _inAppNotificationFlow.asSharedFlow()
    fun sendNotification(inAppNotificationModel: InAppNotificationModel) {
        inAppNotificationModel.let {
            _inAppNotificationFlow.tryEmit(it)
        }
    }

    // Renders incoming notifications while the activity is in the foreground.
    fun PMContainerActivity.listenNotification() {
        lifecycleScope.launch {
            // collectLatest cancels work on an older item when a newer one arrives; items that
            // arrive while in the background are skipped, not queued.
            inAppNotificationFlow.collectLatest { inAppNotification ->
                inAppNotification?.let {
                    if (isActivityInForeground()) {
                        renderNotification(it)
                    }
                }
            }
        }
    }
}
