/*
 * Runs the sign-in/sign-up landing screen. onCreate gets the view model and the injected services.
 * onViewCreated fills two shared login-button layouts as Facebook and Google, in an order chosen
 * by a view-model flag, and wires the email buttons, each click recording a tracking event and
 * handing off to the view model. The view model answers with Launch events, which handleLaunch
 * turns into navigation; screens started for a result report back through onActivityResult under
 * the same request codes. Captcha outcomes from the shared fragment view model are passed to the
 * landing view model, and Back closes the host activity as cancelled.
 */
package com.dravador.auth

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.text.buildSpannedString
import androidx.lifecycle.ViewModelProvider
import com.dravador.app.databinding.FragmentLandingBinding
import com.dravador.application.PMApplication
import com.dravador.application.PMApplicationSession
import com.dravador.core.util.flow.observeOnResumeIn
import com.dravador.core.util.flow.observeOnStartIn
import com.dravador.environment.Environment
import com.dravador.notifications.PMNotificationManager
import com.dravador.phone.update.UpdatePhoneFragment
import com.dravador.resources.R
import com.dravador.ui.PMActivity
import com.dravador.ui.fragments.MappPageFragment
import com.dravador.ui.fragments.PMFragment
import com.dravador.ui.fragments.base.BaseUiEvent
import com.dravador.ui.fragments.login.EmailLoginFragment
import com.dravador.ui.fragments.signup.GetStartedFragment
import com.dravador.ui.fragments.signup.SignupFormFragment
import com.dravador.ui.fragments.social.connections.manager.ExternalServiceConnectionManager
import com.dravador.ui.fragments.upgrade.UpgradeAppFragment
import com.dravador.utils.FbDeferredDeepLinkManager
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.event_tracking.EventProperties
import com.dravador.utils.event_tracking.EventTrackingManager
import com.dravador.utils.view.handleDefaults
import com.dravador.utils.view.viewBinding
import kotlinx.coroutines.flow.onEach

class LandingFragment : PMFragment() {

    /**
     * Bound through FragmentLandingBinding::bind to the layout that onCreateView inflates, so it
     * is read only from onViewCreated onward.
     */
    private val binding: FragmentLandingBinding by viewBinding(FragmentLandingBinding::bind)

    /**
     * These lateinit fields are all assigned in onCreate from fragmentComponent; reading any of
     * them earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var connectionManager: ExternalServiceConnectionManager
    private lateinit var trackingManager: EventTrackingManager
    private lateinit var environment: Environment
    private lateinit var session: PMApplicationSession
    private lateinit var viewModel: LandingViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val factory = LandingViewModel.Factory(this)
        // A ViewModelProvider keyed to this fragment returns the same LandingViewModel while the
        // fragment's ViewModelStore lives, so state survives view recreation.
        viewModel = ViewModelProvider(this, factory)[LandingViewModel::class.java]
        connectionManager = fragmentComponent.externalConnectionsManager
        environment = fragmentComponent.environment
        trackingManager = fragmentComponent.eventTrackingManager
        session = fragmentComponent.session
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        return inflater.inflate(
            com.dravador.app.R.layout.fragment_landing,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val privacyPolicyString = getString(R.string.privacy_policy)
        binding.privacyPolicy.text = buildSpannedString {
            // The builder is still empty here, so start is 0 and end equals the policy text's
            // length, underlining the whole string; INCLUSIVE_EXCLUSIVE would extend the underline
            // to text inserted at the start but not at the end.
            val start = length
            append(privacyPolicyString)
            val end = length
            setSpan(UnderlineSpan(), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }

        binding.privacyPolicy.setOnClickListener {
            val parms = Bundle()
            // The page address is the environment's web base URL followed by the privacy path,
            // passed under the "URL" key.
            parms.putString("URL", "${environment.baseUrls.web}${"/mapp/privacy_policy"}")
            (requireActivity() as PMActivity).launchFragment(parms, MappPageFragment::class.java, null)
        }
        val context = requireContext()
        // Read once per view creation, this flag picks both the background image with its scale
        // type and which slot gets which provider: when true, bottomLogin becomes Facebook and
        // topLogin Google; when false, the reverse.
        val isButtonOrderChangeV2Enabled = viewModel.isButtonOrderChangeV2Enabled
        if (isButtonOrderChangeV2Enabled) {
            binding.signInUpBackground.scaleType = ImageView.ScaleType.FIT_START
            binding.signInUpBackground.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.sign_in_up_background_v2))
        } else {
            binding.signInUpBackground.scaleType = ImageView.ScaleType.CENTER_CROP
            binding.signInUpBackground.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.sign_in_up_background))
        }
        // Since the slots swap, every property and listener below is set on the chosen slot, so
        // each slot ends up with exactly one provider whatever the flag says.
        val firstListOption = if (isButtonOrderChangeV2Enabled) binding.bottomLogin else binding.topLogin
        // Facebook
        firstListOption.run {
            root.apply {
                // Fixed descriptions identify the provider independent of the slot it lands in.
                contentDescription = "facebook_login"
                backgroundTintList = ContextCompat.getColorStateList(context, R.color.blue_facebook)
            }
            loginType.setImageResource(R.drawable.icon_login_facebook)
            loginText.setText(R.string.continue_with_facebook)
            // The click is tracked first and then passed to the view model.
            root.setOnClickListener {
                trackingManager.track(
                    "click",
                    Event.getActionObject("button", "intro_login_fb"),
                    eventScreenInfo,
                    eventScreenProperties
                )
                viewModel.onFacebookLoginClick()
            }
        }

        val secondListOption = if (isButtonOrderChangeV2Enabled) binding.topLogin else binding.bottomLogin
        // Google
        secondListOption.run {
            root.apply {
                contentDescription = "google_login"
                backgroundTintList = ContextCompat.getColorStateList(context, R.color.blue_google)
            }
            loginType.apply {
                // Only the Google slot gets the white rounded backing behind its icon.
                setBackgroundResource(R.drawable.bg_btn_white_3dp_rounded)
                setImageResource(R.drawable.icon_login_google)
            }
            loginText.setText(R.string.continue_with_google)
            root.setOnClickListener {
                // Unlike the Facebook button, the view model is told before the click is tracked.
                viewModel.onGoogleLoginClick()
                trackingManager.track(
                    "click",
                    Event.getActionObject("button", "intro_login_google"),
                    eventScreenInfo,
                    eventScreenProperties
                )
            }
        }

        binding.signUpOption.setOnClickListener {
            trackingManager.track(
                "click",
                Event.getActionObject("button", "intro_signup_email"),
                eventScreenInfo,
                eventScreenProperties
            )
            viewModel.onEmailSignUpClick()
        }

        binding.logInOption.setOnClickListener {
            trackingManager.track(
                "click",
                Event.getActionObject("button", "intro_tap_login"),
                eventScreenInfo,
                eventScreenProperties
            )
            viewModel.onEmailLoginClick()
        }

        viewModel.externalLoginStatus
            .observeOnStartIn(viewLifecycleOwner)
        // UI events are collected only while the view is resumed; Launch events drive navigation
        // in handleLaunch and every other event falls through to handleDefaults.
        viewModel.uiEvents.onEach {
            if (it is Launch) handleLaunch(it)
            else handleDefaults(it)
        }.observeOnResumeIn(viewLifecycleOwner)

        pmFragmentViewModel.baseUiEvent.onEach {
            when(it) {
                // A failed captcha clears the stored value with null, a success stores it, and
                // other base events are ignored here.
                BaseUiEvent.Captcha.Failed -> viewModel.captcha = null
                is BaseUiEvent.Captcha.Success -> viewModel.captcha = it.captcha
                else -> Unit
            }
        }.observeOnStartIn(viewLifecycleOwner)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both branches require RESULT_OK, so cancelled or failed results for either request code
        // do nothing.
        when {
            // Returning from phone verification
            requestCode == 143 && resultCode == Activity.RESULT_OK -> {
                if (data != null) {
                    val userId = data.getStringExtra("USER_ID")
                    val oAuthHeader = data.getStringExtra("OAUTH_HEADER")
                    // Login needs both extras; if either is absent the result is dropped silently.
                    if (userId != null && oAuthHeader != null) {
                        viewModel.login(userId, oAuthHeader)
                    }
                }
            }
            // Returning from the sign-up flow
            requestCode == 253 && resultCode == Activity.RESULT_OK -> {
                // A successful return from sign-up moves straight on to email login, with this
                // fragment as the target.
                parentActivity.launchFragment(null, EmailLoginFragment::class.java, this)
            }
        }
    }

    /**
     * The request codes 143 and 253 used here must match the branches in onActivityResult, or the
     * returning results are ignored.
     */
    private fun handleLaunch(uiEvent: Launch) {
        val activity = requireActivity() as PMActivity
        when (uiEvent) {
            Launch.EmailLogin -> activity.launchFragment(null, EmailLoginFragment::class.java, null)
            Launch.EmailSignUp -> parentActivity.launchFragmentForResult(null, GetStartedFragment::class.java, null, this, 253)
            is Launch.SignUp -> parentActivity.launchFragmentForResult(uiEvent.args, SignupFormFragment::class.java, null, this, 253)
            Launch.LoginComplete -> {
                // LoginComplete ends the flow: it fires the login notification, calls
                // overrideMarket on the application, then marks the host activity's result OK and
                // finishes it.
                PMNotificationManager.fireNotification("com.dravador.intents.LOGIN_COMPLETE")
                (requireContext().applicationContext as PMApplication).overrideMarket()
                parentActivity.setResult(Activity.RESULT_OK)
                parentActivity.finish()
            }
            Launch.UpgradeApp -> activity.launchFragment(null, UpgradeAppFragment::class.java, null)
            is Launch.PhoneVerify -> activity.launchFragmentForResult(bundleOf("MODE" to uiEvent.mode), UpdatePhoneFragment::class.java, null, this, 143)
        }
    }

    override fun setupToolbar() {
        super.setupToolbar()
        // The landing screen shows no toolbar; the safe call skips this when no toolbar exists.
        toolbar?.visibility = View.GONE
    }

    override fun getTrackingProperties(): EventProperties<String, Any> {
        val props = EventProperties<String, Any>()
        // The "ad_click" cause is added only when the deferred deep link state is DL_RECEIVED;
        // otherwise the properties are empty.
        if (FbDeferredDeepLinkManager.getCurrentDeepLinkProcessingState() == FbDeferredDeepLinkManager.DL_STATE.DL_RECEIVED) {
            props["cause"] = "ad_click"
        }
        return props
    }

    override fun getTrackingScreenName(): String {
        // Users the session reports as logged out are tracked under a separate screen name.
        return if (session.didUserLogout()) "intro_logout_join" else "intro_join"
    }

    override fun handleBack(): Boolean {
        requireActivity().run {
            // The caller sees RESULT_CANCELED with CANCEL_SIGNING set to true, telling an
            // abandoned landing screen apart from a completed login.
            setResult(Activity.RESULT_CANCELED, Intent().putExtra("CANCEL_SIGNING", true))
            finish()
        }
        // Returning true reports Back as consumed, so no further back handling runs.
        return true
    }
}
