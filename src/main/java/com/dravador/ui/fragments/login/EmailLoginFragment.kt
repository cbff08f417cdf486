/*
 * Signs a user in with an email or username and a password: the form values go to
 * EmailLoginViewModel, and the fragment reacts to the UI events it sends back. The view model is
 * created once in onCreate with the tracking country code. Its event stream is collected only
 * while the view is resumed. A Success event finishes the host activity with RESULT_OK, while
 * other events open the upgrade or phone verification screens. Those screens report back through
 * onActivityResult, which either continues login with the returned user id and OAuth header or
 * retries with a captcha response.
 */
package com.dravador.ui.fragments.login

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.dravador.app.databinding.FragmentEmailLoginBinding
import com.dravador.application.PMApplication
import com.dravador.application.PMApplicationSession
import com.dravador.core.util.flow.observeOnResumeIn
import com.dravador.notifications.PMNotificationListener
import com.dravador.notifications.PMNotificationManager
import com.dravador.phone.update.UpdatePhoneFragment
import com.dravador.ui.PMActivity
import com.dravador.ui.fragments.PMFragment
import com.dravador.ui.fragments.upgrade.UpgradeAppFragment
import com.dravador.utils.getTrackingCountryCode
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.event_tracking.EventTrackingManager
import com.dravador.utils.view.handleDefaults
import com.dravador.utils.view.viewBinding
import java.util.Locale
import kotlinx.coroutines.flow.onEach

class EmailLoginFragment : PMFragment(), PMNotificationListener {
    private val binding by viewBinding(FragmentEmailLoginBinding::bind)
    private lateinit var viewModel: EmailLoginViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val factory = EmailLoginViewModelFactory(fragmentComponent, requireContext().getTrackingCountryCode())
        // Because the provider is scoped to this fragment, the same view model instance survives
        // configuration changes and keeps its state.
        viewModel = ViewModelProvider(this, factory)[EmailLoginViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(com.dravador.app.R.layout.fragment_email_login, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.buttonForgotPassword.setOnClickListener(forgotPasswordListener)

        // Pressing Done on the soft keyboard or an Enter key-down both submit the form, just like
        // the toolbar action does.
        with(binding.password) {
            editText?.typeface = Typeface.DEFAULT
            editText?.transformationMethod = PasswordTransformationMethod()
            editText?.setOnEditorActionListener { _, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_DONE ||
                    event?.action == KeyEvent.ACTION_DOWN &&
                    event.keyCode == KeyEvent.KEYCODE_ENTER
                ) onLoginClicked()
                // Returning false leaves the action unconsumed, so the system still applies its
                // default handling for it.
                false
            }
        }

        // Events this block does not match fall through to handleDefaults.
        viewModel.uiEvents.onEach {
            when (it) {
                is EmailLoginUiEvent.Success -> {
                    (requireContext().applicationContext as PMApplication).overrideMarket()
                    // The result is set before finish so that the calling activity receives
                    // RESULT_OK; the notification then tells listeners that login has completed.
                    parentActivity.setResult(Activity.RESULT_OK)
                    parentActivity.finish()
                    PMNotificationManager.fireNotification("com.dravador.intents.LOGIN_COMPLETE")
                }
                is EmailLoginUiEvent.ShowAppUpdatePrompt -> {
                    (requireActivity() as PMActivity).launchFragment(null, UpgradeAppFragment::class.java, null)
                }
                is EmailLoginUiEvent.LaunchPhoneVerify -> {
                    (requireActivity() as PMActivity).launchFragmentForResult(
                        bundleOf("MODE" to it.mode),
                        UpdatePhoneFragment::class.java,
                        null,
                        this,
                        143
                    )
                }
                else -> handleDefaults(it)
            }
        }.observeOnResumeIn(viewLifecycleOwner)
    }

    override fun setupToolbar() {
        super.setupToolbar()
        setTitle(com.dravador.resources.R.string.login)
        toolbar.setNextActionButton(getString(com.dravador.resources.R.string.login).uppercase(Locale.getDefault())) {
            onLoginClicked()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than RESULT_OK, for example the user backing out, is ignored and the
        // form stays as it was.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // Phone verification finished
                143 -> {
                    val userId = data?.getStringExtra("USER_ID")
                    val oAuth = data?.getStringExtra("OAUTH_HEADER")
                    // Both extras are required; if either one is missing, nothing happens.
                    if (userId != null && oAuth != null) viewModel.loginWith(userId, oAuth)
                }
                // Captcha solved, retry the login with its response
                165 -> {
                    val results = data?.getBundleExtra("RETURNED_RESULTS")
                    if (results != null) {
                        // Once the bundle exists, a missing captcha string counts as an error:
                        // requireNotNull throws IllegalArgumentException with this message.
                        val response = requireNotNull(results.getString("CAPTCHA_RESPONSE_STRING")) {
                            "String for \"CAPTCHA_RESPONSE_STRING\" not found."
                        }
                        onLoginClicked(response)
                    }
                }
            }
        }
    }

    override fun handleBack(): Boolean {
        // The session's external signup flags are cleared before the default back handling runs.
        PMApplicationSession.GetPMSession().clearExternalSignupFlags()
        return super.handleBack()
    }

    override fun getTrackingScreenName(): String = "login"

    /**
     * This is shared by the toolbar button, keyboard submit and the captcha retry; only the retry
     * passes a captchaResponse, and otherwise it is null.
     */
    private fun onLoginClicked(captchaResponse: String? = null) {
        trackEvent("button", "login")
        viewModel.handleLogin(
            username = binding.emailUsername.text.toString(),
            password = binding.password.text.toString(),
            captchaResponse = captchaResponse
        )
    }

    private val forgotPasswordListener = View.OnClickListener {
        trackEvent("link", "forgot_password")
        with(fragmentComponent.environment.baseUrls) {
            val text = binding.emailUsername.text
            // The reset page is prefilled with the typed name, so "a b" gives
            // $web/user/password/reset?username=a%20b; an empty field opens the page without the
            // query.
            val url = if (text.isNotEmpty()) "$web/user/password/reset?username=${Uri.encode(text.toString())}" else "$web/user/password/reset"
            val uri = Uri.parse(url)
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        }
    }

    /**
     * Every tracked tap goes out as a "click" action, tagged with this screen's info and
     * properties.
     */
    private fun trackEvent(elementType: String, eventName: String) {
        EventTrackingManager.getInstance().track(
            "click",
            Event.getActionObject(elementType, eventName),
            eventScreenInfo,
            eventScreenProperties
        )
    }
}
