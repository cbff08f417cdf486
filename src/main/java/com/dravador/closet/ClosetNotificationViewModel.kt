/*
 * Backs a screen for one seller's closet notification preferences: it reads the starting settings
 * and ids from saved state, exposes them and fixed screen text as state flows, and turns switch
 * toggles and an unfollow tap into repository calls plus one-off UI events. Each toggle emits a
 * tracking event first, then updates the server in a coroutine. Only after that call succeeds does
 * it copy the new flag into the settings flow. A failure leaves the flow unchanged and emits a
 * prompt or error event instead. Unfollowing shows a loading indicator, calls the repository and,
 * on success, emits an exit event.
 */
package com.dravador.closet

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.dravador.core.error.ErrorType
import com.dravador.core.error.toDravadorException
import com.dravador.core.error.toUiErrorData
import com.dravador.core.string.Format
import com.dravador.core.string.StringResArgs
import com.dravador.core.string.StringResOnly
import com.dravador.core.viewmodel.BaseViewModel
import com.dravador.core.viewmodel.UiEvent
import com.dravador.models.user.UserClosetNotificationSettings
import com.dravador.models.user.UserClosetPublishPostSetting
import com.dravador.models.user.UserClosetStartShowSetting
import com.dravador.repository.v2.user.UserRepository
import com.dravador.resources.R
import com.dravador.ui.fragments.feed.popups.allowpush.AllowPushNotificationsDialog
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.tracking.TrackingData
import com.dravador.utils.viewpager.indicator.NotificationPermissionUtils
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class ClosetNotificationViewModel(
    private val userRepository: UserRepository,
    private val notificationPermissionUtils: NotificationPermissionUtils,
    handle: SavedStateHandle,
) : BaseViewModel() {

    /**
     * All four saved-state keys are required. Building the view model without any one of them
     * throws IllegalArgumentException, so the caller must put every key into the arguments before
     * this screen is created.
     */
    private val settings =
        handle.get<UserClosetNotificationSettings>("DATA_SELECTED")
            ?: throw IllegalArgumentException(
                "Value for \"DATA_SELECTED\" not present!!",
            )


    private val userId =
        handle.get<String>("USER_ID")
            ?: throw IllegalArgumentException(
                "Value for \"USER_ID\" not present!!",
            )

    private val sellerId =
        handle.get<String>("SELLER_ID")
            ?: throw IllegalArgumentException(
                "Value for \"SELLER_ID\" not present!!",
            )

    /**
     * The title and button texts below also use userName, so it must be declared above
     * _closetNotificationUiState, because Kotlin runs property initializers in declaration order.
     */
    val userName =
        handle.get<String>("USER_NAME")
            ?: throw IllegalArgumentException(
                "Value for \"USER_NAME\" not present!!",
            )


    /**
     * Starts from the passed-in settings and changes only after a successful server update. If the
     * server rejects a toggle, the switch the user flipped no longer matches this value.
     */
    private val _closetNotificationSettings = MutableStateFlow(settings)
    val closetNotificationSettings: StateFlow<UserClosetNotificationSettings> =
        _closetNotificationSettings

    /**
     * The screen text is built once here and never replaced. Format values hold resource ids and
     * arguments, and the view resolves them to strings.
     */
    private val _closetNotificationUiState =
        MutableStateFlow(
            ClosetNotificationUiState(
                title =
                    StringResArgs(
                        res = R.string.notify_me_when,
                        args = *arrayOf(userName),
                    ),
                firstNotificationTitle =
                    StringResOnly(
                        res = R.string.adds_new_listing,
                    ),
                secondNotificationTitle =
                    StringResOnly(
                        res = R.string.starts_posh_show,
                    ),
                bottomButtonText =
                    StringResArgs(
                        res = R.string.unfollow_username,
                        args = *arrayOf(userName),
                    ),
                automationId = "closet_unfollow_button",
            ),
        )
    val closetNotificationUiState: StateFlow<ClosetNotificationUiState> =
        _closetNotificationUiState

    /**
     * Handles the new-listing switch. isChecked is the switch's new position, and the same value
     * goes to tracking, the request and the local settings.
     */
    fun handleAddsNewListingSwitch(isChecked: Boolean) {
        val mAction: Event.EventDetails =
            Event.getActionObject(
                "button",
                if (isChecked) "new_listing_notification_on" else "new_listing_notification_off",
            )
        // Tracking is sent before the request, so the tap is recorded even when the update later
        // fails.
        offerUiEvent(TrackingData("click", mAction))
        viewModelScope.launch {
            try {
                userRepository.updateClosetPublishPostSetting(
                    userId,
                    sellerId,
                    UserClosetPublishPostSetting(isChecked),
                )
                // copy changes only publishPost and keeps the current startShow, so toggling one
                // switch does not reset the other.
                _closetNotificationSettings.value =
                    _closetNotificationSettings.value.copy(publishPost = isChecked)

                // Runs only after the server accepted the change. If the device has notifications
                // turned off, it offers a seller-notification prompt. This handler always sends
                // flipBack 0, while handleStartsPoshShow sends 1, so the receiver can tell the two
                // switches' events apart.
                if (!notificationPermissionUtils.areNotificationsEnabled())
                    offerUiEvent(
                        ClosetNotificationUiEvent.PushPromptDialog(
                            promptType = AllowPushNotificationsDialog.PushPromptType.SELLER_NOTIFICATION,
                            flipBack = 0,
                        ),
                    )
            } catch (e: Exception) {
                // The exception is converted so its error type can choose the reaction. A server
                // report that push notifications are globally disabled leads to the global prompt,
                // and any other failure leads to a generic error popup. Neither path touches
                // _closetNotificationSettings.
                val mError = e.toDravadorException()
                when (mError.exceptionDetails.errorType) {
                    ErrorType.GLOBAL_PUSH_NOTIFICATION_SETTING_DISABLED_ERROR -> {
                        offerUiEvent(
                            ClosetNotificationUiEvent.PushPromptDialog(
                                promptType = AllowPushNotificationsDialog.PushPromptType.GLOBAL_NOTIFICATION,
                                flipBack = 0,
                            ),
                        )
                    }
                    else -> {
                        offerUiEvent(
                            ClosetNotificationUiEvent.PopupError(
                                body = StringResOnly(R.string.notification_error_oops),
                                dismissText = StringResOnly(com.eldarix.android.R.string.got_it),
                                flipBack = 0,
                            ),
                        )
                    }
                }
            }
        }
    }

    /**
     * Follows the same order as handleAddsNewListingSwitch: tracking, then the server call, then a
     * local copy on success and a permission check. It changes startShow and puts flipBack 1 in
     * every prompt or error event.
     */
    fun handleStartsPoshShow(isChecked: Boolean) {
        val mAction: Event.EventDetails =
            Event.getActionObject(
                "button",
                if (isChecked) "posh_show_notification_on" else "posh_show_notification_off",
            )
        offerUiEvent(TrackingData("click", mAction))
        viewModelScope.launch {
            try {
                userRepository.updateClosetStartShowSetting(
                    userId,
                    sellerId,
                    UserClosetStartShowSetting(isChecked),
                )
                // Only startShow changes here, and publishPost keeps whatever the other handler
                // last stored.
                _closetNotificationSettings.value =
                    _closetNotificationSettings.value.copy(startShow = isChecked)

                if (!notificationPermissionUtils.areNotificationsEnabled())
                    offerUiEvent(
                        ClosetNotificationUiEvent.PushPromptDialog(
                            promptType = AllowPushNotificationsDialog.PushPromptType.SELLER_NOTIFICATION,
                            flipBack = 1,
                        ),
                    )
            } catch (e: Exception) {
                val mError = e.toDravadorException()
                when (mError.exceptionDetails.errorType) {
                    ErrorType.GLOBAL_PUSH_NOTIFICATION_SETTING_DISABLED_ERROR -> {
                        offerUiEvent(
                            ClosetNotificationUiEvent.PushPromptDialog(
                                promptType = AllowPushNotificationsDialog.PushPromptType.GLOBAL_NOTIFICATION,
                                flipBack = 1,
                            ),
                        )
                    }
                    else -> {
                        offerUiEvent(
                            ClosetNotificationUiEvent.PopupError(
                                body = StringResOnly(R.string.notification_error_oops),
                                dismissText = StringResOnly(com.eldarix.android.R.string.got_it),
                                flipBack = 1,
                            ),
                        )
                    }
                }
            }
        }
    }

    /**
     * Unlike the switch handlers, it emits the loading and tracking events inside the coroutine,
     * with loading first.
     */
    fun unfollowUser() {
        viewModelScope.launch {
            offerUiEvent(UiEvent.Loading(true))
            val mAction: Event.EventDetails =
                Event.getActionObject("button", "unfollow_user")
            offerUiEvent(TrackingData("click", mAction))
            try {
                userRepository.unFollowUser(followeeId = sellerId, userId = userId)
                // Loading is turned off on both the success path and the error path before the
                // result event, so the indicator never stays visible after the call ends.
                offerUiEvent(UiEvent.Loading(false))
                offerUiEvent(ClosetNotificationUiEvent.Exit)
            } catch (e: Exception) {
                offerUiEvent(UiEvent.Loading(false))
                val error =
                    e.toDravadorException().toUiErrorData()
                // Any exception becomes the shared error event, and the screen stays open because
                // Exit is sent only on success.
                offerUiEvent(UiEvent.Error(error))
            }
        }
    }

    /**
     * Holds static display data for the screen. automationId is a fixed tag attached to the
     * unfollow button.
     */
    data class ClosetNotificationUiState(
        val title: Format,
        val firstNotificationTitle: Format,
        val secondNotificationTitle: Format,
        val bottomButtonText: Format,
        val automationId: String,
    )

    /**
     * One-off events this screen adds on top of the base UiEvent types. flipBack defaults to -1,
     * but every event built in this class passes 0 or 1 explicitly.
     */
    sealed interface ClosetNotificationUiEvent : UiEvent {
        object Exit : ClosetNotificationUiEvent
        data class PushPromptDialog(
            val promptType: AllowPushNotificationsDialog.PushPromptType,
            val flipBack: Int = -1,
        ) : ClosetNotificationUiEvent
        data class PopupError(
            val body : Format,
            val dismissText : Format,
            val flipBack: Int = -1,
        ) : ClosetNotificationUiEvent
    }
}
