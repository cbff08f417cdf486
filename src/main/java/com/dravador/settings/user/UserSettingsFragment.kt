/*
 * Shows the user settings screen: a list of setting rows plus an in-app update banner, both fed by
 * UserSettingsViewModel. onCreate builds the view model, adapter and update manager, and
 * onViewCreated wires the list, the banner and a stream of UI events bound to the view lifecycle.
 * Clicks on rows, the banner button and the toolbar balance button all pass through
 * handleButtonInteraction, which tracks the click and hands it to the view model. The view model
 * answers with UI events that this fragment turns into navigation, logout dialogs and Play Core
 * update calls. The update flow's outcome returns through onActivityResult under request code 195.
 */
package com.dravador.settings.user

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.ActivityResult
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.ktx.requestCompleteUpdate
import com.google.android.play.core.ktx.startUpdateFlowForResult
import com.dravador.app.R
import com.dravador.app.databinding.FragmentUserSettingsBinding
import com.dravador.application.PMApplicationSession
import com.dravador.core.string.getString
import com.dravador.core.viewmodel.observeUiEventIn
import com.dravador.notifications.PMNotificationManager
import com.dravador.payment.v2.CommerceMode
import com.dravador.settings.user.models.UserSettingsInteraction
import com.dravador.settings.user.models.UserSettingsUiEvent
import com.dravador.ui.MainActivity
import com.dravador.ui.PMContainerActivity
import com.dravador.ui.fragments.PMFragment
import com.dravador.ui.item_decorators.SimpleDividerItemDecoration
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.event_tracking.EventTrackingManager
import com.dravador.utils.view.viewBinding
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

class UserSettingsFragment : PMFragment() {

    /**
     * The delegate binds with FragmentUserSettingsBinding::bind, so it only works once
     * onCreateView has inflated fragment_user_settings and the view exists.
     */
    private val binding: FragmentUserSettingsBinding by viewBinding(FragmentUserSettingsBinding::bind)
    /**
     * This and the other lateinit fields are assigned in onCreate; reading any of them earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: UserSettingsViewModel
    private lateinit var eventTrackingManager: EventTrackingManager
    private lateinit var adapter: UserSettingsAdapter
    private lateinit var session: PMApplicationSession
    private lateinit var appUpdateManager: AppUpdateManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        appUpdateManager = fragmentComponent.appUpdateManager

        val factory = UserSettingViewModelFactory(fragmentComponent)
        session = PMApplicationSession.GetPMSession()
        // The provider is scoped to this fragment, so the same view model instance is returned
        // across configuration changes rather than rebuilt.
        viewModel = ViewModelProvider(this, factory)[UserSettingsViewModel::class.java]
        eventTrackingManager = fragmentComponent.eventTrackingManager

        // Passing handleButtonInteraction as the row callback means list clicks get the same
        // tracking and view model dispatch as the banner and toolbar buttons.
        adapter = UserSettingsAdapter(fragmentComponent.timeFormatter, ::handleButtonInteraction)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_user_settings, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.userSettingContainer.let {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.addItemDecoration(SimpleDividerItemDecoration(requireContext()))
            it.adapter = adapter
        }

        // Observed with viewLifecycleOwner so list updates stop when the view is destroyed, even
        // though the fragment itself may live on.
        viewModel.buttonsList.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }

        // Fired every time the view is created, not only once per fragment instance.
        PMNotificationManager.fireNotification("com.dravador.intents.CLEAR_USER_SETTINGS_BADGE")

        // observeUiEventIn ties collection of these one-off events to the view lifecycle; each
        // branch maps one event type to a UI action.
        viewModel.uiEvents.onEach { event ->
            when (event) {
                is UserSettingsUiEvent.LaunchFragment -> {
                    // A null fragmentData gives an empty bundle; otherwise each map entry becomes
                    // a pair, so for example mapOf("id" to 5) yields a bundle holding key "id"
                    // with value 5.
                    val bundle: Bundle = if (event.fragmentData == null) {
                        bundleOf()
                    } else {
                        bundleOf(*event.fragmentData.toList().toTypedArray())
                    }
                    parentActivity.launchFragment(bundle, event.fragmentToLaunch, null)
                }

                is UserSettingsUiEvent.LaunchForResult -> {
                    val bundle: Bundle = if (event.fragmentData == null) {
                        bundleOf()
                    } else {
                        bundleOf(*event.fragmentData.toList().toTypedArray())
                    }
                    // This fragment is passed as the result target with event.requestCode, so the
                    // result comes back to onActivityResult under that code.
                    parentActivity.launchFragmentForResult(
                            bundle,
                            event.fragmentToLaunch,
                            null,
                            this@UserSettingsFragment,
                            event.requestCode
                    )
                }

                is UserSettingsUiEvent.Logout -> {
                    // Calls logout() without the flag; only the upload confirmation dialog below
                    // calls logout(true).
                    viewModel.logout()
                }

                is UserSettingsUiEvent.LaunchManagePayments -> {
                    (parentActivity as PMContainerActivity).setCommerceResult(
                            identifier,
                            CommerceMode.ManageMyPayments(event.domainCode)
                    )
                }

                is UserSettingsUiEvent.Loading -> {
                    showProgressDialogWithMessage(getString(R.string.logging_out))
                }

                is UserSettingsUiEvent.LogoutComplete -> {
                    // The progress dialog opened by the Loading event is closed before the
                    // app-wide logout notification is fired.
                    hideProgressDialog()
                    PMNotificationManager.fireNotification(
                            "com.dravador.intents.INITIATE_LOGOUT"
                    )
                }

                is UserSettingsUiEvent.UploadingCancelDialog -> {
                    // The progress dialog is hidden first so the confirmation dialog is not shown
                    // behind or beside it.
                    hideProgressDialog()
                    val listeningAction = Event.getScreenObject("popup", "upload_in_progress")
                    showConfirmationMessage(
                            false,
                            getString(R.string.uploading_title),
                            getString(R.string.uploading_message_copy),
                            getString(R.string.yes),
                            getString(R.string.no)
                    ) { _, result ->
                        val elementName: String = if (result == DialogInterface.BUTTON_POSITIVE) {
                            // Only the positive button continues logging out, with the true flag;
                            // any other result is recorded as "cancel" and nothing else happens.
                            viewModel.logout(true)
                            "yes"
                        } else {
                            "cancel"
                        }

                        // The click is tracked against the popup's screen object rather than this
                        // screen's eventScreenInfo.
                        eventTrackingManager.track(
                                "click",
                                Event.getActionObject("button", elementName),
                                listeningAction,
                                eventScreenProperties
                        )
                    }

                    // The popup view is tracked right after the dialog is requested, before the
                    // user answers.
                    eventTrackingManager.track(
                            "view",
                            listeningAction,
                            eventScreenInfo,
                            eventScreenProperties
                    )
                }

                is UserSettingsUiEvent.UpdateCompleted -> {
                    // The "relaunch_app" click is tracked before requestCompleteUpdate, which asks
                    // Play Core to install the downloaded flexible update.
                    trackEvent("relaunch_app")
                    appUpdateManager.requestCompleteUpdate()
                }

                is UserSettingsUiEvent.UpdateFailed -> {
                    eventTrackingManager.track(
                            "view",
                            Event.getScreenObject("popup", "app_update_failed"),
                            eventScreenInfo,
                            eventScreenProperties
                    )
                    // Dismissing the alert retries by asking the view model to check for an update
                    // again.
                    showAlertMessage(
                            getString(R.string.oops),
                            getString(R.string.error_failed_update)
                    ) { _ ->
                        viewModel.checkForInAppUpdate()
                    }
                }

                is UserSettingsUiEvent.UpdateAvailable -> {
                    try {
                        // Starts a flexible update flow; the literal 195 is the request code that
                        // onActivityResult matches.
                        appUpdateManager.startUpdateFlowForResult(
                                event.appUpdateInfo,
                                this@UserSettingsFragment,
                                AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE),
                                195
                        )
                        // Tracked only after the flow starts, because a SendIntentException skips
                        // this line.
                        eventTrackingManager.track(
                                "view",
                                Event.getScreenObject("popup", "update_app"),
                                eventScreenInfo,
                                eventScreenProperties
                        )
                    } catch (exception: IntentSender.SendIntentException) {
                        // A failure to start the flow is only logged; the user sees no message.
                        Timber.v(exception, "Failed to start in-app update flow")
                    }
                }
            }
        }.observeUiEventIn(viewLifecycleOwner)

        // A null item leaves the banner exactly as it was.
        viewModel.updateButton.observe(viewLifecycleOwner) { updateButtonItem ->
            if (updateButtonItem == null) return@observe
            binding.updateAppContainer.let {
                it.root.visibility =
                        if (updateButtonItem.containerVisibility) View.VISIBLE else View.GONE
                // A null buttonText or label becomes an empty string through orEmpty.
                it.inAppUpdateButton.text =
                        updateButtonItem.buttonText?.let { text -> getString(it.inAppUpdateButton.context, text) }.orEmpty()
                it.inAppUpdateText.text =
                        updateButtonItem.label?.let { label -> getString(it.inAppUpdateText.context, label) }.orEmpty()
                it.inAppUpdateText.contentDescription = updateButtonItem.automationId
                it.inAppUpdateProgressbar.visibility = if (updateButtonItem.progressBarVisibility) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                it.inAppUpdateButton.visibility =
                        if (updateButtonItem.updateAppButtonVisibility) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                // The listener is replaced on every emission, so it always uses the latest item's
                // interaction and trackingLabel.
                it.inAppUpdateButton.setOnClickListener {
                    handleButtonInteraction(
                            updateButtonItem.interaction, updateButtonItem.trackingLabel
                    )
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so coming back from the Play update screen or another screen
        // re-checks update state.
        viewModel.checkForInAppUpdate()
    }

    override fun getTabBarVisibilityMode(): PMFragment.TAB_BAR_VISIBILITY {
        return PMFragment.TAB_BAR_VISIBILITY.SHOW
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request codes other than 195 and 162 are ignored.
        when (requestCode) {
            // In-app update flow
            195 -> {
                when (resultCode) {
                    // RESULT_OK and RESULT_CANCELED only record which popup button was pressed; no
                    // other action follows.
                    Activity.RESULT_OK -> {
                        eventTrackingManager.track(
                                "click",
                                Event.getActionObject("button", "update"),
                                Event.getScreenObject("popup", "update_app"),
                                eventScreenProperties
                        )
                    }
                    Activity.RESULT_CANCELED -> {
                        eventTrackingManager.track(
                                "click",
                                Event.getActionObject("button", "no_thanks"),
                                Event.getScreenObject("popup", "update_app"),
                                eventScreenProperties
                        )
                    }
                    // Only this failure code goes back to the view model, which may emit
                    // UpdateFailed.
                    ActivityResult.RESULT_IN_APP_UPDATE_FAILED -> {
                        viewModel.handleAppUpdateResultFailed()
                    }
                }
            }
            // New listing flow
            162 -> {
                // Any result other than RESULT_OK is ignored; the cast assumes the host is a
                // MainActivity and throws if it is not.
                if (resultCode == Activity.RESULT_OK) {
                    (parentActivity as MainActivity).newListingCompleted()
                }
            }
        }
    }

    override fun setupToolbar() {
        super.setupToolbar(R.layout.toolbar_user_settings)
        // The plain settings title is set first and replaced below only when the view model
        // supplies a toolbarItem.
        setTitle(requireContext().getString(R.string.settings))

        viewModel.toolbarItem?.let { toolbarItem ->
            setTitle(getString(requireContext(), toolbarItem.title))
            // customView!! throws if the toolbar has no custom view, so toolbar_user_settings must
            // supply one containing user_balance.
            val balanceButton = toolbar.customView!!.findViewById<View>(R.id.user_balance)
            balanceButton.setOnClickListener {
                handleButtonInteraction(
                        UserSettingsInteraction.ToolbarButton(toolbarItem),
                        "money_icon"
                )
            }
        }
    }

    /**
     * Tracking happens before the view model acts; a null trackingLabel skips tracking but still
     * dispatches the interaction.
     */
    private fun handleButtonInteraction(
        interaction: UserSettingsInteraction,
        trackingLabel: String?
    ) {
        if (trackingLabel != null) {
            trackEvent(trackingLabel)
        }

        viewModel.handleButtonInteraction(interaction)
    }

    /**
     * Records a button click under this screen's eventScreenInfo, with elementName as the button's
     * name.
     */
    private fun trackEvent(elementName: String) {
        eventTrackingManager.track(
                "click",
                Event.getActionObject("button", elementName),
                eventScreenInfo,
                eventScreenProperties
        )
    }

    override fun getTrackingScreenName(): String {
        // Supplies this screen's name for event tracking.
        return "my_account"
    }
}
