/*
 * Shows the settings screen for one linked sharing account. Where the mode supports it, the user
 * can toggle auto-posting, and the user can unlink the account after confirming in a dialog.
 * onCreate builds the ShareSettingsUnlinkViewModel from the fragment arguments and takes the
 * tracking manager and session store from fragmentComponent. onViewCreated collects uiState to
 * bind the views and click handlers, and collects uiEvents to hand a result back when the view
 * model sends Finish. The toolbar title and the tracking properties read the current uiState mode,
 * so both depend on onCreate having already set viewModel.
 */
package com.dravador.ui.fragments.social.share.unlink

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider

import com.dravador.app.databinding.SocialNetworkSettingFragmentBinding
import com.dravador.core.util.flow.observeOnStartIn
import com.dravador.core.viewmodel.observeUiEventIn
import com.dravador.local.data.store.session.SessionStore
import com.dravador.resources.R
import com.dravador.ui.fragments.PMFragment
import com.dravador.ui.fragments.social.connections.manager.ExternalServiceId
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.event_tracking.EventProperties
import com.dravador.utils.view.handleDefaults
import com.dravador.utils.view.viewBinding

import kotlinx.coroutines.flow.onEach

class ShareSettingsUnlinkFragment : PMFragment() {

    /**
     * Binds through SocialNetworkSettingFragmentBinding::bind, while onCreateView inflates the
     * same layout by hand with the plain inflater.
     */
    private val viewBinding: SocialNetworkSettingFragmentBinding by viewBinding(SocialNetworkSettingFragmentBinding::bind)

    /**
     * Assigned in onCreate; setupToolbar and getTrackingProperties read it, and a lateinit read
     * before assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: ShareSettingsUnlinkViewModel
    private lateinit var sessionStore: SessionStore

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The factory gets this fragment and its arguments; requireArguments throws
        // IllegalStateException when no bundle was set, so the fragment must be created with
        // arguments.
        viewModel = ViewModelProvider(
            this,
            ShareSettingsUnlinkViewModel.Factory(
                this,
                requireArguments()
            )
        )[ShareSettingsUnlinkViewModel::class.java]
        sessionStore = fragmentComponent.sessionStore
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(com.dravador.app.R.layout.social_network_setting_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every emission rebinds visibility, text, switch state and both listeners, so the
        // handlers always capture the latest mode rather than the first one rendered.
        viewModel.uiState.onEach {
            val accountInfo = it.mode

            // autoPost is true only in the Twitter and Tumblr modes, and the layout and its spacer
            // are shown or hidden together.
            viewBinding.autoPostLayout.isVisible = accountInfo.autoPost
            viewBinding.autoPostTopSpacer.isVisible = accountInfo.autoPost

            //only Twitter and Tumblr has auto post info
            if (accountInfo.autoPost) {
                viewBinding.autoPost.setText(accountInfo.autoPostLabel)
                viewBinding.autoSwitch.isChecked = it.checked
            } else {
                // The else branch must not touch autoPostLabel, because the Facebook and Instagram
                // getters throw; it clears the text instead.
                viewBinding.autoPost.text = ""
            }

            // Setting the listener replaces the one from the previous emission;
            // autopostSwitchListener itself rejects modes that have no auto-post.
            viewBinding.autoSwitch.setOnCheckedChangeListener { _, isChecked ->
                autopostSwitchListener(accountInfo, isChecked)
            }

            viewBinding.unlinkAccountLayout.setOnClickListener {
                // Each branch logs a click with a service-specific action before building the
                // dialog message; for example, FACEBOOK logs "fb_disconnect" and uses a fixed
                // string.
                val message = when (accountInfo.service) {
                    ExternalServiceId.FACEBOOK -> {
                        eventTrackingManager.track(
                            "click",
                            Event.getActionObject("button", "fb_disconnect"),
                            eventScreenInfo,
                            eventScreenProperties
                        )
                        getString(R.string.unlink_fb_message)
                    }
                    ExternalServiceId.TWITTER -> {
                        val socialConnectionInfo = sessionStore.externalConnections.value.twitterInfo
                        // Throws IllegalArgumentException when the session store holds no
                        // twitterInfo, since the message needs the connected user name.
                        requireNotNull(socialConnectionInfo)

                        val name = socialConnectionInfo.externalUserName
                        eventTrackingManager.track(
                            "click",
                            Event.getActionObject("button", "tw_disconnect"),
                            eventScreenInfo,
                            eventScreenProperties
                        )
                        getString(
                            R.string.unlink_twitter_message,
                            name
                        )
                    }
                    ExternalServiceId.TUMBLR -> {
                        val socialConnectionInfo =
                            sessionStore.externalConnections.value.tumblrInfo
                        // Same rule as the TWITTER branch, this time for tumblrInfo; the name
                        // fills the unlink_tumblr_message format.
                        requireNotNull(socialConnectionInfo)

                        val name = socialConnectionInfo.externalUserName
                        eventTrackingManager.track(
                            "click",
                            Event.getActionObject("button", "tm_disconnect"),
                            eventScreenInfo,
                            eventScreenProperties
                        )
                        getString(
                            R.string.unlink_tumblr_message,
                            name
                        )
                    }
                    ExternalServiceId.INSTAGRAM -> {
                        eventTrackingManager.track(
                            "click",
                            Event.getActionObject("button", "ig_disconnect"),
                            eventScreenInfo,
                            eventScreenProperties
                        )
                        getString(R.string.unlink_instagram_message)
                    }
                    else -> {
                        // Any other service id throws IllegalStateException on click, because
                        // messages exist only for the four services above.
                        error("$accountInfo not supported in this flow")
                    }
                }

                // Only the positive button starts the disconnect; any other button just dismisses
                // the dialog. Completion comes back later through uiEvents.
                showConfirmationMessage(
                    getString(R.string.unlink_title),
                    message,
                    getString(R.string.unlink),
                    getString(R.string.cancel)
                ) { dialog, which ->
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        viewModel.disconnect(accountInfo.service)
                    } else
                        dialog.dismiss()
                }
            }
        }.observeOnStartIn(viewLifecycleOwner)

        viewModel.uiEvents.onEach { event ->
            when (event) {
                is ShareSettingsUnlinkUiEvent.Finish -> {
                    // Finish returns RESULT_OK with an empty Intent to the caller; every other
                    // event falls through to handleDefaults.
                    passBackResultsV2(Activity.RESULT_OK, Intent())
                }
                else -> handleDefaults(event)
            }
        }.observeUiEventIn(viewLifecycleOwner)
    }

    override fun setupToolbar() {
        super.setupToolbar()

        // Reads uiState.value synchronously, so it uses whatever mode the view model holds at
        // toolbar setup.
        setTitle(viewModel.uiState.value.mode.title)
    }

    override fun getTrackingProperties(): EventProperties<String, Any> {
        val map = EventProperties<String, Any>()
        // For example, a Twitter mode yields content_type = ExternalServiceId.TWITTER.id.
        map["content_type"] = viewModel.uiState.value.mode.service.id
        return map
    }

    override fun getTrackingScreenName(): String = "social_network_settings_screen"

    private fun autopostSwitchListener(accountInfo: ShareSettingsUnlinkMode, isCheck: Boolean) {
        // Throws IllegalArgumentException for the Facebook or Instagram modes, whose toggleLabel
        // getter would otherwise throw a few lines later.
        require(accountInfo is ShareSettingsUnlinkMode.Twitter || accountInfo is ShareSettingsUnlinkMode.Tumblr) {
            "Except twitter and tumblr there is not auto post for other $accountInfo"
        }

        // The view model is updated first, and the click is tracked afterwards.
        viewModel.autoPost(isCheck, accountInfo.service)

        // For example, Twitter switched on gives "tw_autoshare_on", and Tumblr switched off gives
        // "tm_autoshare_off".
        val eventSH = if (isCheck) accountInfo.toggleLabel + "_on"
        else accountInfo.toggleLabel + "_off"

        eventTrackingManager.track(
            "click",
            Event.getActionObject("button", eventSH),
            eventScreenInfo,
            eventScreenProperties
        )
    }
}
