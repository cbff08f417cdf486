/*
 * Shows a prompt asking the user to turn on notifications, filling its title, body, image and
 * button label from the view model's pushPromptData flow. Taps on the allow button go to the view
 * model, which answers through uiEvents. The fragment turns those events into navigation to the
 * web notification settings page, the add-phone screen or the system app settings. The
 * userInitiatedDismissed flag is shared by those handlers, onActivityResult and onDismiss, so a
 * close click is tracked only when the user closed the prompt themselves. Tracking properties
 * combine the push prompt trigger's current count with optional TrackingInfo from the arguments.
 */
package com.dravador.ui.fragments.feed.popups.allowpush

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.dravador.app.R
import com.dravador.app.databinding.DialogAllowPushNotificationsBinding
import com.dravador.core.string.getString
import com.dravador.core.util.flow.observeOnStartIn
import com.dravador.phone.update.UpdatePhoneFragment
import com.dravador.phone.update.UpdatePhoneMode
import com.dravador.triggers.PMTriggerManager
import com.dravador.ui.fragments.MappPageFragment
import com.dravador.ui.fragments.PMFragment
import com.dravador.ui.fragments.feed.popups.allowpush.models.TrackingInfo
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.event_tracking.EventProperties
import com.dravador.utils.tracking.eventPropertiesOf
import com.dravador.utils.tracking.mergeWith
import com.dravador.utils.view.getString
import com.dravador.utils.view.handleDefaults
import com.dravador.utils.view.viewBinding
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onEach

class AllowPushNotificationsDialog : PMFragment() {

    enum class PushPromptParent {
        DEFAULT,
        CLOSET,
    }

    enum class PushPromptType {
        DEFAULT,
        BOOKMARK,
        SELLER_NOTIFICATION,
        SMS_NOTIFICATION,
        GLOBAL_NOTIFICATION
    }

    private val binding by viewBinding { DialogAllowPushNotificationsBinding.bind(it) }
    private lateinit var viewModel: AllowPushNotificationsDialogViewModel
    /**
     * Starts true so any dismissal counts as the user's own. Handlers that leave the prompt by
     * navigating set it false before calling dismiss, so onDismiss skips the close tracking.
     */
    private var userInitiatedDismissed = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hideActionBar(true)
        // Created in onCreate because onViewCreated and the tracking getters all read viewModel,
        // and the lateinit field would throw if it were read before this line ran.
        viewModel = ViewModelProvider(this, AllowPushNotificationsDialogViewModelFactory(this))
            .get(AllowPushNotificationsDialogViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(
            R.layout.dialog_allow_push_notifications,
            container, false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each locator is built from locatorPrefix, so a prefix X gives X_dialog_title_text here
        // and X_dialog_close_button for the close button.
        binding
            .title
            .contentDescription = "${viewModel.locatorPrefix}_dialog_title_text"

        binding
            .footerText
            .contentDescription = "${viewModel.locatorPrefix}_dialog_message_text"

        binding
            .allow
            .contentDescription = "${viewModel.locatorPrefix}_dialog_action_button_0"

        binding
            .close
            .contentDescription = "${viewModel.locatorPrefix}_dialog_close_button"

        // filterNotNull skips emissions until the view model has prompt data, and observeOnStartIn
        // ties collection to the view lifecycle rather than the fragment's.
        viewModel
            .pushPromptData
            .filterNotNull()
            .onEach { data ->
                binding.apply {
                    title.text = this@AllowPushNotificationsDialog.getString(data.titleText)
                    footerText.text = this@AllowPushNotificationsDialog.getString(data.bodyText)
                    centerImage.setImageResource(data.image)
                    // A null buttonLabel sets empty text, so the button never keeps a label from
                    // an earlier emission.
                    allow.text =
                        data.buttonLabel?.let { allow.context.getString(it) }
                            ?: ""
                }
            }
            .observeOnStartIn(viewLifecycleOwner)

        viewModel
            .uiEvents
            .onEach {
                when (it) {
                    is AllowPushNotificationsDialogViewModel.NotificationDialogUiEvent -> {
                        // Dialog events not matched below fall to the empty else and are ignored;
                        // events outside NotificationDialogUiEvent go to handleDefaults instead.
                        when (it) {
                            is AllowPushNotificationsDialogViewModel.NotificationDialogUiEvent.LaunchGlobalNotificationSettings -> {
                                // The URL is the event's web base plus the user's settings path,
                                // so base B and user 7 give B/mapp/users/7/notification_settings.
                                getParentActivity().launchFragmentInNewActivity(
                                    bundleOf(Pair("URL", it.web + "/mapp/users/${it.userId}/notification_settings")),
                                    MappPageFragment::class.java,
                                    null
                                )
                                userInitiatedDismissed = false
                                dismiss()
                            }

                            AllowPushNotificationsDialogViewModel.NotificationDialogUiEvent.LaunchAddPhoneNumber -> {
                                // Request code 217 must match the check in onActivityResult.
                                // Unlike the other branches, the dialog stays open until the phone
                                // screen returns a result.
                                getParentActivity().launchFragmentInNewActivityForResult(
                                    bundleOf(Pair("MODE", UpdatePhoneMode.AddForSms())),
                                    UpdatePhoneFragment::class.java, null, this,
                                    217
                                )
                            }

                            AllowPushNotificationsDialogViewModel.NotificationDialogUiEvent.LaunchNotificationSetting -> {
                                // Builds an intent to open the system details page for this app's
                                // own package, where notifications can be enabled.
                                val appSettingsIntent = Intent()
                                appSettingsIntent.apply {
                                    action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                                    data = Uri.fromParts("package", requireActivity().packageName, null)
                                }
                                requireActivity().startActivity(appSettingsIntent)
                                userInitiatedDismissed = false
                                dismiss()
                            }

                            else -> {}
                        }
                    }

                    else -> { handleDefaults(it) }
                }
            }
            .observeOnStartIn(viewLifecycleOwner)

        binding.close.setOnClickListener { dismiss() }
        binding.allow.setOnClickListener { viewModel.onCTAClicked() }
    }

    /**
     * Runs for every dismissal, including the close button and system dismissals. Close tracking
     * fires only while userInitiatedDismissed is still true.
     */
    override fun onDismiss(dialog: DialogInterface) {
        if (userInitiatedDismissed) {
            trackClick("close")
        }
        super.onDismiss(dialog)
    }

    /**
     * Falls back to the base fragment's type when the view model reports an empty string.
     */
    override fun getTrackingType() = viewModel.trackingType.ifEmpty { super.getTrackingType() }
    override fun getTrackingScreenName() = viewModel.trackingScreenName
    override fun getTrackingProperties(): EventProperties<String, Any> {
        val currentCount = PMTriggerManager
            .getGlobalTriggerManager()
            .getPushPromptTrigger()
            .getCurrentCount()
        // The typed getParcelable overload exists only from API 33, so older versions use the
        // deprecated untyped call.
        val trackingInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable("TRACKING_INFO", TrackingInfo::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable<TrackingInfo>("TRACKING_INFO")
        }
        val countProperties = eventPropertiesOf("count" to currentCount)
        // Without a TrackingInfo argument the result holds only count. Otherwise the info's
        // properties are merged with count.
        return trackingInfo?.toEventProperties()?.mergeWith(countProperties) ?: countProperties
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Any result code for this request, including a cancel, dismisses the dialog without
        // tracking a close.
        if (requestCode == 217) {
            userInitiatedDismissed = false
            dismiss()
        }
    }

    /**
     * Sends a click event whose action object is a button with the given name, together with this
     * screen's info and properties.
     */
    private fun trackClick(elementName: String) {
        val type = "click"
        val actionObject = Event.getActionObject("button", elementName)
        val screenInfo = getEventScreenInfo()
        val screenProperties = eventScreenProperties
        eventTrackingManager.track(type, actionObject, screenInfo, screenProperties)
    }
}
