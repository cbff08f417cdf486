/*
 * Supplies the content and click handling for a dialog that asks the user to turn on
 * notifications, driven by arguments in the saved state. When created, it reads the prompt type
 * and the parent screen from the SavedStateHandle. It then places the matching title, body, button
 * label and image into a state flow for the dialog to observe. A click on the call-to-action sends
 * a tracking event and then a navigation event through offerUiEvent, always in that order. The
 * analytics screen name and type are worked out again on every read from the same parent and type
 * pair.
 */
package com.dravador.ui.fragments.feed.popups.allowpush

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.dravador.core.string.Format
import com.dravador.core.string.StringResOnly
import com.dravador.core.viewmodel.BaseViewModel
import com.dravador.core.viewmodel.UiEvent
import com.dravador.environment.Environment
import com.dravador.local.data.store.session.SessionStore
import com.dravador.resources.R
import com.dravador.ui.fragments.feed.popups.allowpush.AllowPushNotificationsDialog.PushPromptParent
import com.dravador.ui.fragments.feed.popups.allowpush.AllowPushNotificationsDialog.PushPromptType
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.tracking.TrackingData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class AllowPushNotificationsDialogViewModel(
  handle: SavedStateHandle,
  val environment: Environment,
  val sessionStore: SessionStore
) : BaseViewModel() {
  /**
   * Construction throws IllegalArgumentException when "TYPE_SELECT" is absent, so the dialog must
   * always be opened with a type argument.
   */
  private val pushPromptType = handle.get<PushPromptType>("TYPE_SELECT")
    ?: throw IllegalArgumentException("Value for \"TYPE_SELECT\" not present!!")

  /**
   * Falls back to "unknown" when the caller passes no prefix.
   */
  val locatorPrefix = handle.get<String>("dialog_locator_prefix") ?: "unknown"

  /**
   * A missing parent falls back to DEFAULT, which changes both trackingScreenName and
   * trackingType.
   */
  val pushPromptParent = handle.get<PushPromptParent>("PARENT_ID") ?: PushPromptParent.DEFAULT

  /**
   * Starts as null and stays null for any type that init does not match, so observers must treat
   * null as "no content yet".
   */
  private val _pushPromptData = MutableStateFlow<PushPromptData?>(null)
  val pushPromptData = _pushPromptData.asStateFlow()

  /**
   * Runs once per ViewModel instance, and the data it sets never changes afterward.
   * SMS_NOTIFICATION reuses the coins image but has its own body text and button label.
   */
  init {
    when (pushPromptType) {
      PushPromptType.DEFAULT -> _pushPromptData.value =
        PushPromptData(
          titleText = StringResOnly(R.string.dont_miss_out_on_sales),
          bodyText = StringResOnly(R.string.allow_push_notifications_message),
          buttonLabel = StringResOnly(R.string.allow_notifications),
          image = R.drawable.img_coins_push_prompt
        )

      PushPromptType.BOOKMARK -> {
        _pushPromptData.value =
          PushPromptData(
            titleText = StringResOnly(R.string.dont_miss_out_on_shows),
            bodyText = StringResOnly(R.string.toggle_notifications),
            buttonLabel = StringResOnly(R.string.allow_notifications),
            image = R.drawable.img_poshshows_notifpermission
          )
      }

      PushPromptType.SELLER_NOTIFICATION -> {
        _pushPromptData.value =
          PushPromptData(
            titleText = StringResOnly(R.string.get_updates_from_sellers),
            bodyText = StringResOnly(R.string.turn_on_notifications),
            buttonLabel = StringResOnly(R.string.allow_notifications),
            image = R.drawable.img_poshshows_notifpermission
          )
      }

      PushPromptType.SMS_NOTIFICATION -> {
        _pushPromptData.value =
          PushPromptData(
            titleText = StringResOnly(R.string.dont_miss_out_on_sales),
            bodyText = StringResOnly(R.string.allow_sms_notification_message),
            buttonLabel = StringResOnly(R.string.enable_sms_notifications),
            image = R.drawable.img_coins_push_prompt
          )
      }

      PushPromptType.GLOBAL_NOTIFICATION -> {
        _pushPromptData.value =
          PushPromptData(
            titleText = StringResOnly(R.string.get_updates_from_sellers),
            bodyText = StringResOnly(R.string.turn_on_global_notifications),
            buttonLabel = StringResOnly(R.string.allow_notifications),
            image = R.drawable.img_poshshows_notifpermission
          )
      }

      else -> { }
    }
  }

  /**
   * In every branch, tracking is offered before navigation, so the host records the click even
   * when the next screen replaces the dialog.
   */
  fun onCTAClicked() {
    when (pushPromptType) {
      PushPromptType.DEFAULT, PushPromptType.BOOKMARK, PushPromptType.SELLER_NOTIFICATION -> {
        val arrAction =
          Event.getActionObject("button", "allow_notifications")
        offerUiEvent(TrackingData("click", arrAction))
        offerUiEvent(NotificationDialogUiEvent.LaunchNotificationSetting)
      }

      PushPromptType.SMS_NOTIFICATION -> {
        val arrAction =
          Event.getActionObject("button", "enable")
        offerUiEvent(TrackingData("click", arrAction))
        offerUiEvent(NotificationDialogUiEvent.LaunchAddPhoneNumber)
      }

      PushPromptType.GLOBAL_NOTIFICATION -> {
        // The logged-in user's id is needed to open the web settings page
        viewModelScope.launch {
          // Tracking sits inside the coroutine so that it still comes before the settings event,
          // which has to wait for the user lookup.
          val arrAction =
            Event.getActionObject("button", "allow_notifications")
          offerUiEvent(TrackingData("click", arrAction))
          offerUiEvent(
            NotificationDialogUiEvent.LaunchGlobalNotificationSettings(
              environment.baseUrls.web,
              sessionStore.loggedInUser().id
            )
          )
        }
      }

      else -> { }
    }
  }

  /**
   * Example: parent CLOSET with SELLER_NOTIFICATION gives "notification_permission", while parent
   * DEFAULT with SMS_NOTIFICATION gives "enable_sms_notifications_prompt". The inner when under
   * DEFAULT has no else branch, so a new PushPromptType will not compile until it is mapped here.
   */
  val trackingScreenName: String
    get() {
      return when (pushPromptParent) {
        PushPromptParent.DEFAULT -> {
          when (pushPromptType) {
            PushPromptType.DEFAULT, PushPromptType.BOOKMARK, PushPromptType.SELLER_NOTIFICATION,
            PushPromptType.GLOBAL_NOTIFICATION -> "push_prompt"

            PushPromptType.SMS_NOTIFICATION -> "enable_sms_notifications_prompt"
          }
        }

        PushPromptParent.CLOSET -> {
          when (pushPromptType) {
            PushPromptType.SELLER_NOTIFICATION -> "notification_permission"
            PushPromptType.GLOBAL_NOTIFICATION -> "new_listing_notification_soft_prompt"
            else -> "push_prompt"
          }
        }
      }
    }

  /**
   * Only the CLOSET parent produces "popup"; every other parent produces an empty string.
   */
  val trackingType: String
    get() {
      return when (pushPromptParent) {
        PushPromptParent.CLOSET -> "popup"
        else -> ""
      }
    }

  sealed interface NotificationDialogUiEvent : UiEvent {
    /**
     * Carries the web base URL and the logged-in user's id, which the dialog needs to open the web
     * notification settings.
     */
    data class LaunchGlobalNotificationSettings(val web: String, val userId: String) :
      NotificationDialogUiEvent

    object LaunchAddPhoneNumber : NotificationDialogUiEvent
    object LaunchNotificationSetting : NotificationDialogUiEvent
  }

  /**
   * Text fields hold Format values backed by string resources, and image holds a drawable resource
   * id.
   */
  data class PushPromptData(
    val titleText: Format,
    val bodyText: Format,
    val buttonLabel: Format,
    val image: Int
  )
}
