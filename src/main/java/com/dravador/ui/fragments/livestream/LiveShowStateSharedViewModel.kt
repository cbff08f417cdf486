/*
 * State of a live show that its screen shares with the sheets and popups it opens (scoped to the
 * live show fragment): whether the show has ended, whether a co-host invitation is pending and
 * whether a popup is showing. Each starts unknown (null) until the live show screen sets it, so
 * watchers that drop nulls react only to known values.
 */
package com.dravador.ui.fragments.livestream

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class LiveShowStateSharedViewModel : ViewModel() {

    private val showEnded = MutableStateFlow<Boolean?>(null)
    private val coHostInvitePending = MutableStateFlow<Boolean?>(null)
    private val popupVisible = MutableStateFlow<Boolean?>(null)

    fun isShowEnded(): StateFlow<Boolean?> = showEnded.asStateFlow()

    fun setIsShowEnded(isShowEnded: Boolean) {
        showEnded.value = isShowEnded
    }

    fun isCoHostInvitePending(): StateFlow<Boolean?> = coHostInvitePending.asStateFlow()

    fun setIsCoHostInvitePending(isPending: Boolean) {
        coHostInvitePending.value = isPending
    }

    fun isPopupVisible(): StateFlow<Boolean?> = popupVisible.asStateFlow()

    fun setIsPopupVisible(isVisible: Boolean) {
        popupVisible.value = isVisible
    }
}
