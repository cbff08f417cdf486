/*
 * Collects a first name, last name and email for the first signup step, keeping the three fields
 * and GetStartedViewModel in step in both directions. Text watchers push each edit into the view
 * model, and updateText flows write the view model's values back into the fields. The view model's
 * uiEvents drive several outcomes: field errors, the Google account hint picker, a back
 * confirmation dialog and, on Success, the launch of SignupFormFragment for a result. Results from
 * the picker and the form come back through onActivityResult. The backHandled flag, set on each
 * exit path, is handed to the view model on every back press.
 */
package com.dravador.ui.fragments.signup

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.auth.api.credentials.CredentialPickerConfig
import com.google.android.gms.auth.api.credentials.Credentials
import com.google.android.gms.auth.api.credentials.HintRequest
import com.google.android.gms.auth.api.credentials.IdentityProviders
import com.dravador.app.databinding.FragmentGetStartedBinding
import com.dravador.core.util.flow.observeOnStartIn
import com.dravador.resources.R
import com.dravador.ui.fragments.PMFragment
import com.dravador.ui.fragments.signup.BaseSignupViewModel.BaseSignupUiEvents.EmailError
import com.dravador.ui.fragments.signup.BaseSignupViewModel.BaseSignupUiEvents.FirstNameError
import com.dravador.ui.fragments.signup.BaseSignupViewModel.BaseSignupUiEvents.LastNameError
import com.dravador.ui.fragments.signup.BaseSignupViewModel.BaseSignupUiEvents.ValidationUiErrors
import com.dravador.ui.fragments.signup.GetStartedViewModel.GetStartedUiEvents
import com.dravador.ui.fragments.signup.GetStartedViewModel.GetStartedUiEvents.Success
import com.dravador.utils.blankToNull
import com.dravador.utils.view.TextViewUtils
import com.dravador.utils.view.getString
import com.dravador.utils.view.handleDefaults
import com.dravador.utils.view.viewBinding
import kotlinx.coroutines.flow.onEach
import timber.log.Timber
import java.util.Locale

class GetStartedFragment : PMFragment() {
    /**
     * Assigned in onCreate, which runs before every view callback and back handler below that
     * reads it.
     */
    private lateinit var viewModel: GetStartedViewModel
    private val binding by viewBinding(FragmentGetStartedBinding::bind)

    override fun getTrackingScreenName(): String {
        return "signup_profile_info"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fragmentComponent.localNotificationController.disablePartyAlerts()
        // The provider is scoped to this fragment, so the same view model and its field values
        // outlive a configuration change.
        val viewModelFactory = GetStartedViewModelFactory(this)
        viewModel = ViewModelProvider(
            this,
            viewModelFactory
        ).get(GetStartedViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The superclass result is discarded and this layout is inflated instead; the viewBinding
        // delegate binds against the returned view.
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(com.dravador.app.R.layout.fragment_get_started, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fires on every keystroke, passing the text through blankToNull before storing it as the
        // first name.
        binding.firstNameEditText.requireEditText().addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.setFirstName(s.blankToNull())
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        binding.lastNameEditText.requireEditText().addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.setLastName(s.blankToNull())
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        binding.emailEditText.requireEditText().addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.setEmail(s.blankToNull())
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        binding.continueButton.setOnClickListener { onContinueClicked() }

        // Collected in viewLifecycleOwner, so these writes stop when the view is destroyed even if
        // the fragment survives.
        TextViewUtils.updateText(viewModel.firstName, binding.firstNameEditText)
            .observeOnStartIn(viewLifecycleOwner)
        TextViewUtils.updateText(viewModel.lastName, binding.lastNameEditText)
            .observeOnStartIn(viewLifecycleOwner)
        TextViewUtils.updateText(viewModel.email, binding.emailEditText)
            .observeOnStartIn(viewLifecycleOwner)

        // Each event either updates the screen or navigates; anything not matched here falls
        // through to handleDefaults.
        viewModel.uiEvents.onEach {
            when (it) {
                GetStartedUiEvents.LaunchGoogleAccountSelection -> launchGoogleAccountSelection()
                is Success -> {
                    // The first key is "EMAIL"; uppercasing with Locale.ROOT keeps it from
                    // changing under a locale such as Turkish. The form's outcome returns to
                    // onActivityResult under REQUEST_CODE_NEXT_FRAGMENT_FORM.
                    parentActivity.launchFragmentForResult(
                        bundleOf(
                            "email".uppercase(Locale.ROOT) to it.email,
                            "FIRST_NAME" to it.firstName,
                            "LAST_NAME" to it.lastName,
                            "PHONE_AUTH_DOMAIN" to it.phoneAuthDomain,
                            "ENTRY_TOKEN" to it.entryTokenData
                        ),
                        SignupFormFragment::class.java,
                        null,
                        this,
                        REQUEST_CODE_NEXT_FRAGMENT_FORM
                    )
                }
                GetStartedUiEvents.BackConfirmationMessage -> showBackConfirmationMessage()
                is FirstNameError -> binding.firstNameEditText.setError(
                    it.message?.let { msg -> this@GetStartedFragment.getString(msg) }
                )
                is LastNameError -> binding.lastNameEditText.setError(
                    it.message?.let { msg -> this@GetStartedFragment.getString(msg) }
                )
                is EmailError -> binding.emailEditText.setError(
                    it.message?.let { msg -> this@GetStartedFragment.getString(msg) }
                )
                is ValidationUiErrors -> {
                    // All three fields are set even when a message is null, so a field that now
                    // passes loses any error left from an earlier attempt.
                    binding.firstNameEditText.setError(
                        it.firstNameError?.let { msg -> this@GetStartedFragment.getString(msg) }
                    )
                    binding.lastNameEditText.setError(
                        it.lastNameError?.let { msg -> this@GetStartedFragment.getString(msg) }
                    )
                    binding.emailEditText.setError(
                        it.emailError?.let { msg -> this@GetStartedFragment.getString(msg) }
                    )
                }
                else -> handleDefaults(it)
            }
        }.observeOnStartIn(viewLifecycleOwner)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result code is checked first, then the request code. A cancelled hint picker
        // therefore falls through with no effect.
        when (resultCode) {
            Activity.RESULT_OK -> {
                when (requestCode) {
                    RESOLVE_HINT -> {
                        // A picker result without this extra leaves the fields unchanged.
                        val credential: Credential? =
                            data?.getParcelableExtra(Credential.EXTRA_KEY)
                        if (credential != null) {
                            viewModel.setGoogleAccountInfo(credential)
                        }
                    }
                    REQUEST_CODE_NEXT_FRAGMENT_FORM -> {
                        // Marked before passing the result back, so a back press arriving during
                        // the exit tells the view model the exit is already handled.
                        backHandled = true
                        // A completed form means signup succeeded, so RESULT_OK is forwarded to
                        // whoever launched this fragment, with an empty Intent.
                        passBackResultsV2(Activity.RESULT_OK, Intent())
                    }
                }
            }
            Activity.RESULT_CANCELED -> {
                // Cancelling the follow-up form also closes this step rather than returning to it.
                if (requestCode == REQUEST_CODE_NEXT_FRAGMENT_FORM) {
                    backHandled = true
                    parentActivity.finishFragment(this)
                }
            }
        }
    }

    override fun setupToolbar() {
        super.setupToolbar()
        setTitle(getString(R.string.get_started))
    }

    /**
     * Stays false until the user confirms leaving or the follow-up form returns; it is never
     * reset.
     */
    private var backHandled = false

    override fun handleBack(): Boolean {
        // The view model decides, given backHandled, whether the press is consumed. Its
        // BackConfirmationMessage event is what opens the exit dialog.
        return viewModel.onBackClicked(backHandled)
    }

    private fun launchGoogleAccountSelection() {
        val credentialsClient = Credentials.getClient(requireActivity())
        val hintPickerConfig = CredentialPickerConfig.Builder().setPrompt(
            3
        ).setShowCancelButton(true).build()
        // Limits the picker to Google accounts that carry email identifiers, the only identifier
        // this screen uses.
        val hintRequest = HintRequest.Builder().setHintPickerConfig(hintPickerConfig)
            .setEmailAddressIdentifierSupported(true)
            .setAccountTypes(IdentityProviders.GOOGLE)
            .build()
        try {
            val intent = credentialsClient.getHintPickerIntent(hintRequest)
            // Started from the fragment so the result reaches this fragment's onActivityResult
            // under RESOLVE_HINT.
            startIntentSenderForResult(intent.intentSender, RESOLVE_HINT, null, 0, 0, 0, null)
        } catch (e: ActivityNotFoundException) {
            Timber.e(e, "This device is not supported.")
        } catch (e: IllegalStateException) {
            Timber.e(e, "This device is not supported.")
        } catch (e: IntentSender.SendIntentException) {
            Timber.e(e)
        }
    }

    /**
     * Called when we want to continue to next step
     */
    private fun onContinueClicked() {
        // Errors are cleared before validation so only problems from this attempt are shown once
        // the view model reports them.
        binding.firstNameEditText.setError(null)
        binding.lastNameEditText.setError(null)
        binding.emailEditText.setError(null)
        // Validation and the outcome, either error events or Success, arrive later through
        // uiEvents.
        viewModel.onContinueClicked()
    }

    /**
     * Asks the user to confirm leaving account setup
     */
    private fun showBackConfirmationMessage() {
        showConfirmationMessage(
            null,
            this@GetStartedFragment.getString(R.string.exit_account_setup),
            this@GetStartedFragment.getString(R.string.yes),
            this@GetStartedFragment.getString(R.string.no)
        ) { paramDialogInterface, paramInt ->
            when (paramInt) {
                // Confirming returns RESULT_CANCELED to the caller and sets backHandled first, so
                // the view model does not prompt again.
                DialogInterface.BUTTON_POSITIVE -> {
                    backHandled = true
                    passBackResultsV2(Activity.RESULT_CANCELED, Intent())
                }
                // Declining only closes the dialog; the entered values stay.
                DialogInterface.BUTTON_NEGATIVE -> paramDialogInterface.dismiss()
            }
        }
    }

    companion object {
        /**
         * The two request codes differ so onActivityResult can tell the form's result from the
         * hint picker's.
         */
        const val REQUEST_CODE_NEXT_FRAGMENT_FORM = 253
        const val RESOLVE_HINT = 249
    }
}
