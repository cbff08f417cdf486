/*
 * Shows a screen with one switch that opts the current signed-in user or visitor out of the sale
 * of their data. The switch starts from the flag stored in the session, and each tap by the user
 * is tracked as a click and passed to the view model to post. The observer in onViewCreated reacts
 * to Loading, success and error states: success writes the result back into the session, and error
 * reverts the switch. onCreate must run before onViewCreated because the listener and the observer
 * both use the session and view model set there.
 */
package com.dravador.optout

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.Switch
import android.widget.TextView

import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider

import com.dravador.app.R as AppR
import com.dravador.resources.R
import com.dravador.application.PMApplicationSession
import com.dravador.notifications.PMNotificationManager
import com.dravador.ui.fragments.PMFragment
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.event_tracking.EventTrackingManager
import com.dravador.utils.view.showError

class DoNotSellSettingsFragment: PMFragment() {

    private lateinit var viewModel: DoNotSellSettingsModel
    lateinit var session: PMApplicationSession
    lateinit var optOutSwitch: Switch
    lateinit var doNotSellInstructions: TextView
    /**
     * Kept in a field so the error branch can detach and then reattach this same listener around
     * its revert of the switch.
     */
    lateinit var checkedChangeListener: CompoundButton.OnCheckedChangeListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        session = PMApplicationSession.GetPMSession()
        val fragmentComponent = getFragmentComponent()

        val viewModelFactory = DoNotSellSettingsModelFactory(fragmentComponent)
        // The view model is scoped to this fragment, so it and any post in flight survive
        // configuration changes; the factory reads session and visitor values only when the model
        // is first created.
        viewModel = ViewModelProvider(this, viewModelFactory).get(DoNotSellSettingsModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(AppR.layout.do_not_sell_info_fragment, container,false)
    }

    // The title goes on once PMFragment has set up the page's tool bar, which resets the bar.
    override fun setupToolbar() {
        super.setupToolbar()
        setTitle(getString(R.string.do_not_sell_my_info))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        doNotSellInstructions = view.findViewById(AppR.id.text_do_not_sell_instructions)
        // Visitors see the instructions with a login link; for signed-in users the text view is
        // hidden.
        if (!session.isLoggedIn) {
            doNotSellInstructions.visibility = View.VISIBLE
        } else {
            doNotSellInstructions.visibility = View.GONE
        }

        if (!session.isLoggedIn) {
            setupLoginLink()
            // LinkMovementMethod lets the link spans built from the HTML text respond to taps.
            doNotSellInstructions.isClickable = true
            doNotSellInstructions.movementMethod = LinkMovementMethod.getInstance()
        }

        optOutSwitch = view.findViewById(AppR.id.switch_opt_out_ccpa)
        // The initial state is set before the listener is attached, so this assignment does not
        // post anything.
        optOutSwitch.isChecked = if (session.isLoggedIn) {
            session.userDoNotSellFlag
        } else {
            session.onRampDoNotSellFlag
        }
        checkedChangeListener = getCheckedListener()
        optOutSwitch.setOnCheckedChangeListener(checkedChangeListener)

        viewModel.doNotSellUiLiveData.observe(viewLifecycleOwner) { uiModel ->
            if (uiModel == DoNotSellSettingsUiModel.Loading) {
                showLoadingSpinner()
            } else if (uiModel is DoNotSellSettingsUiModel.SuccessUiModel) {
                hideLoadingSpinner()
                if (session.isLoggedIn) {
                    // The notification, the flag update and the app-event data change happen only
                    // when the result differs from the stored flag; a success that repeats the
                    // stored value still shows the message below.
                    if (session.userDoNotSellFlag != uiModel.checked) { // new different success response
                        PMNotificationManager.fireNotification("com.dravador.intents.UPDATE_CCPA_STATE")

                        session.userDoNotSellFlag = uiModel.checked
                        if (session.userDoNotSellFlag) { // CCPA On
                            getFragmentComponent().facebookEvents.clearUserData()
                        } else {
                            getFragmentComponent().facebookEvents.setUserDataForAppEvents()
                        }
                    }
                } else {
                    // The visitor flag is always stored, and the link is rebuilt because its
                    // target depends on that flag.
                    session.onRampDoNotSellFlag = uiModel.checked
                    setupLoginLink() // Refresh the login link for the new opt-out state
                }
                // A checked result shows the opt-out message, with a separate text for visitors;
                // an unchecked result shows the opt-in message for everyone.
                showAutoHideSuccessMessage(
                    if (uiModel.checked) {
                        if (session.isLoggedIn) { // CCPA On
                            getString(R.string.ccpa_opt_out_success)
                        } else {
                            getString(R.string.ccpa_opt_out_visitor_success)
                        }
                    } else { // CCPA Off
                        getString(R.string.ccpa_opt_in_success)
                    }
                )
            } else if (uiModel is DoNotSellSettingsUiModel.ErrorUiModel) {
                hideLoadingSpinner()
                // Turn off listener, revert switch to previous state
                optOutSwitch.setOnCheckedChangeListener (null)
                optOutSwitch.isChecked = uiModel.checked
                optOutSwitch.setOnCheckedChangeListener (checkedChangeListener)
                showError(uiModel.uiErrorData)
            }
        }
    }

    private fun setupLoginLink() {
        val deepLinkScheme = getFragmentComponent().environment.deepLinkScheme
        val textBanner: String = if (session.onRampDoNotSellFlag) { // login link without a destination
            getString(R.string.ccpa_opt_text_a_six, (deepLinkScheme + "://action/login"))
        } else { // login link that returns to the data sharing settings
            val deepLinkUserPath = getString(R.string.deepLink_account)
            val deepLinkOptOutPath = getString(R.string.deepLink_data_sharing)
            val deepLinkLogin = getString(R.string.ccpa_opt_text_a_six, (deepLinkScheme + "://action/login?destination_url=/" + deepLinkUserPath + "/" + deepLinkOptOutPath))
            deepLinkLogin
        }
        // The formatted string is parsed as HTML, so its anchor becomes a link span that the
        // movement method set above can open.
        doNotSellInstructions.text = HtmlCompat.fromHtml(textBanner, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    fun getCheckedListener(): CompoundButton.OnCheckedChangeListener {
        val compoundButtonChangeListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
            val eventManager = EventTrackingManager.getInstance()
            // The click is tracked before the post, so it is recorded whether or not the request
            // succeeds; for example, true gives the label "do_not_sell_on".
            eventManager.track("click", Event.getActionObject("button", getOptOutClickTrackingLabel(isChecked)), getEventScreenInfo(), getEventScreenProperties())
            viewModel.postOptOut(isChecked)
        }
        return compoundButtonChangeListener
    }

    fun getOptOutClickTrackingLabel(isChecked: Boolean): String {
        return if (isChecked) {
            "do_not_sell_on"
        } else {
            "do_not_sell_off"
        }
    }

    override fun getTrackingScreenName(): String {
        return "do_not_sell"
    }

}
