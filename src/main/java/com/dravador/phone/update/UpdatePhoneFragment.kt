/*
 * Runs the screen where the user adds or edits a phone number, with UpdatePhoneViewModel holding
 * the state and logic. View-model flows push the phone text, the screen layout (uiInfo) and
 * one-off UI events into the views. Typing, the keyboard Done key, the toolbar Next button and
 * captcha or OTP results go back to the view model. The verify-phone, identity-verification and
 * phone-hint sub-flows are launched for a result, and onActivityResult routes each outcome back by
 * request code. resultPassed records that a result has gone to the caller, and handleBack reads
 * it.
 */
package com.dravador.phone.update

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentSender
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.auth.api.credentials.Credentials
import com.google.android.gms.auth.api.credentials.HintRequest
import com.dravador.app.R
import com.dravador.app.databinding.FragmentUpdatePhoneBinding
import com.dravador.core.string.getString
import com.dravador.core.util.flow.observeOnResumeIn
import com.dravador.core.util.flow.observeOnStartIn
import com.dravador.data.validators.PhoneNumberValidator
import com.dravador.design.helpers.ViewHelpers
import com.dravador.phone.verify.VerifyPhoneFragment
import com.dravador.phone.verify.VerifyPhoneResult
import com.dravador.ui.PMActivity
import com.dravador.ui.fragments.MappPageFragment
import com.dravador.ui.fragments.PMFragment
import com.dravador.ui.fragments.base.BaseUiEvent
import com.dravador.ui.fragments.upgrade.UpgradeAppFragment
import com.dravador.ui.watchers.SimpleTextWatcher
import com.dravador.utils.IdentityVerificationIntroFragment
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.event_tracking.EventProperties
import com.dravador.utils.event_tracking.EventTrackingManager
import com.dravador.utils.view.getString
import com.dravador.utils.view.handleDefaults
import com.dravador.utils.view.showError
import com.dravador.utils.view.updateText
import com.dravador.utils.view.viewBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.onEach

class UpdatePhoneFragment : PMFragment() {

    private val binding by viewBinding(FragmentUpdatePhoneBinding::bind)

    /**
     * Set in onCreate. trackingProperties and trackingScreenName read it, so reading either before
     * onCreate throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: UpdatePhoneViewModel

    private lateinit var trackingManager: EventTrackingManager

    /**
     * Set to true by every path that calls passBackResultsV2 here. handleBack uses it so a back
     * press does not send a second cancel result after one has already been sent.
     */
    private var resultPassed = false

    override fun getTrackingProperties(): EventProperties<String, Any> = viewModel.screenProperties

    override fun getTrackingScreenName(): String? = viewModel.screenName

    override fun getTabBarVisibilityMode(): TAB_BAR_VISIBILITY = TAB_BAR_VISIBILITY.HIDE

    /**
     * Holds the uiInfo collection started in onResume. onPause cancels it, so each resume starts
     * one fresh collection and collections never pile up.
     */
    private var visibilityJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        trackingManager = fragmentComponent.eventTrackingManager
        // The provider is scoped to this fragment, so the same view model instance is returned
        // after configuration changes.
        viewModel = ViewModelProvider(this, UpdatePhoneViewModel.Factory(this))[UpdatePhoneViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_update_phone, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val fullPhoneCountryCode = viewModel.country.phoneCountryCode
        // The country prefix is shown through setPrefixText rather than typed, so its length is
        // taken off the format's maximum. For example, a maximum of 14 with a two-character prefix
        // lets the field accept 12 characters.
        val fullPhoneCountryCodeLengths = PhoneNumberValidator.getTextFormatMaxLength(viewModel.country.countryCode) - fullPhoneCountryCode.length

        // The += builds a new filter array with the length filter added, so any filters already on
        // the EditText stay in place.
        binding.addPhone.requireEditText().filters += InputFilter.LengthFilter(fullPhoneCountryCodeLengths)
        binding.addPhone.setPrefixText(fullPhoneCountryCode)

        binding.editPhone.requireEditText().filters += InputFilter.LengthFilter(fullPhoneCountryCodeLengths)
        binding.editPhone.setPrefixText(fullPhoneCountryCode)

        // Collected only while resumed. Screen-specific events go to handleUiEvents, and every
        // other event gets the shared default handling.
        viewModel.uiEvents
            .onEach { uiEvent ->
                when (uiEvent) {
                    is UpdatePhoneUiEvent -> handleUiEvents(uiEvent)
                    else -> handleDefaults(this@UpdatePhoneFragment, uiEvent)
                }
            }
            .observeOnResumeIn(viewLifecycleOwner)
        // Only a successful captcha acts: it repeats the Next action with the captcha value
        // attached. Other captcha outcomes are ignored, and OTP results are passed on unchanged.
        pmFragmentViewModel.baseUiEvent
            .onEach { baseUiEvent ->
                when (baseUiEvent) {
                    is BaseUiEvent.Captcha -> {
                        if (baseUiEvent is BaseUiEvent.Captcha.Success) {
                            viewModel.onNextClick(baseUiEvent.captcha)
                        }
                    }

                    is BaseUiEvent.OTP -> viewModel.otpResult(baseUiEvent)
                }
            }
            .observeOnStartIn(viewLifecycleOwner)

        // Both fields share the same phoneNumber flow. Each filter makes sure the text is written
        // only into the field that is currently visible.
        viewModel.phoneNumber
            .filter { binding.addPhone.isVisible }
            .updateText(binding.addPhone)
            .observeOnStartIn(viewLifecycleOwner)

        viewModel.phoneNumber
            .filter { binding.editPhone.isVisible }
            .updateText(binding.editPhone)
            .observeOnStartIn(viewLifecycleOwner)

        viewModel.userPhoneNumber
            .updateText(binding.currentPhone)
            .observeOnStartIn(viewLifecycleOwner)
    }

    override fun onResume() {
        super.onResume()
        visibilityJob = viewModel.uiInfo
            .onEach { onScreen ->
                val showAdd = onScreen.showAdd
                // The watcher is removed before it may be added again, because uiInfo can emit
                // many times. Without this, each emission would attach one more copy, and
                // onPhoneNumberChange would fire several times per keystroke. A hidden field also
                // stops reporting changes.
                binding.addPhone.requireEditText().removeTextChangedListener(phoneNumberWatcher)
                if (showAdd) {
                    binding.addPhone.isVisible = true
                    binding.addPhone.requireEditText().addTextChangedListener(phoneNumberWatcher)
                    binding.addPhone.requireEditText().setOnEditorActionListener(imeListener)
                } else {
                    binding.addPhone.isVisible = false
                }

                val showEdit = onScreen.showEdit
                binding.editPhone.requireEditText().removeTextChangedListener(phoneNumberWatcher)
                if (showEdit) {
                    // In edit mode the whole editUiGroup is toggled, not just editPhone. In add
                    // mode only the addPhone field itself is toggled.
                    binding.editUiGroup.isVisible = true
                    binding.editPhone.requireEditText().addTextChangedListener(phoneNumberWatcher)
                    binding.editPhone.requireEditText().setOnEditorActionListener(imeListener)
                } else {
                    binding.editUiGroup.isVisible = false
                }

                // Screen-view tracking happens here, once for each emission that shows either
                // field. fireOnResumeViewTracking returns false, so resuming alone does not report
                // a view.
                if (showAdd || showEdit) trackScreenViewEvent()

                when (onScreen.backType) {
                    BackType.CLOSE -> {
                        toolbar?.setCloseIcon()
                        toolbar?.showLeftButton()
                    }
                    BackType.BACK -> {
                        toolbar?.setBackIcon()
                        toolbar?.showLeftButton()
                    }
                    BackType.NONE -> toolbar?.hideLeftButton()
                    else -> {}
                }
                toolbar?.title = getString(onScreen.pageTitle)

                // A null verifyTitle clears the title text instead of leaving the previous value.
                binding.verifyNumberTitle.text = onScreen.verifyTitle?.let { binding.verifyNumberTitle.context.getString(it) } ?: ""

                // Both link variants use the same TERMS and PRIVACY_POLICY keys. Only the string
                // resource differs. A null value shows the plain fee text with no links.
                when (onScreen.spannableTextContent) {
                    SpannableTextContent.DEFAULT -> {
                        binding.feesMayApply.setLinkString(
                            com.dravador.resources.R.string.standard_sms_fees_us,
                            listOf(TERMS, PRIVACY_POLICY)
                        ) { _, batches ->
                            if (batches == TERMS) viewModel.onTermsClicked()
                            else if (batches == PRIVACY_POLICY) viewModel.onPrivacyPolicyClicked()
                        }
                    }
                    SpannableTextContent.SMS_CONSENT -> {
                        binding.feesMayApply.setLinkString(
                            com.dravador.resources.R.string.standard_sms_fees_sms_concent,
                            listOf(TERMS, PRIVACY_POLICY)
                        ) { _, batches ->
                            if (batches == TERMS) viewModel.onTermsClicked()
                            else if (batches == PRIVACY_POLICY) viewModel.onPrivacyPolicyClicked()
                        }
                    }
                    null -> {
                        binding.feesMayApply.text = getString(com.dravador.resources.R.string.standard_sms_fees)
                    }
                }
                binding.feesMayApply.isVisible = onScreen.showSmsFees

                // The help view shows when either flag is true. If both are true,
                // showPhoneNumberHelp wins and plain help text is shown instead of the terms
                // links.
                binding.phoneNumberHelp.isVisible = onScreen.showPhoneNumberHelp || onScreen.showTermsAndPrivacyPolicy

                if (onScreen.showPhoneNumberHelp) {
                    binding.phoneNumberHelp.text = getString(com.dravador.resources.R.string.phone_number_help_in)
                } else if (onScreen.showTermsAndPrivacyPolicy) {
                    binding.phoneNumberHelp.setLinkString(com.dravador.resources.R.string.terms_and_privacy_policy_in, listOf(TERMS, PRIVACY_POLICY)) { _, batches ->
                        if (batches == TERMS) viewModel.onTermsClicked()
                        else if (batches == PRIVACY_POLICY) viewModel.onPrivacyPolicyClicked()
                    }
                }
            }
            .observeOnResumeIn(viewLifecycleOwner)
    }

    override fun onPause() {
        // Stopping the collection here keeps uiInfo from updating the views while paused. The back
        // icon is restored because onResume may have switched the toolbar to the close icon.
        visibilityJob?.cancel()
        toolbar?.setBackIcon()
        super.onPause()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val isResultOk = resultCode == Activity.RESULT_OK
        // Each launched sub-flow uses its own request code from the companion object. This is how
        // results are routed, and unknown codes are ignored.
        when (requestCode) {
            verifyPhoneRequestCode -> {
                if (isResultOk) {
                    // On API 33 and above the type-safe getParcelableExtra overload is used, and
                    // older versions use the generic form. A null intent or a missing extra on
                    // RESULT_OK throws instead of reaching the view model.
                    val result = if (Build.VERSION.SDK_INT >= 33) {
                        requireNotNull(data).getParcelableExtra(
                            "verify_phone_result",
                            VerifyPhoneResult::class.java
                        )
                    } else {
                        requireNotNull(data).getParcelableExtra<VerifyPhoneResult>(
                            "verify_phone_result"
                        )
                    } ?: throw IllegalArgumentException("Parcelable for \"verify_phone_result\" not found.")
                    viewModel.verifyPhoneNumberSuccess(result)
                } else {
                    // A failure result without data, or without the HAS_ERROR extra, is reported
                    // as false.
                    viewModel.verifyPhoneNumberFailure(data?.getBooleanExtra("HAS_ERROR", false) ?: false)
                }
            }
            phoneSelectorRequestCode -> {
                // The result code is not checked here. A cancelled picker or missing data passes
                // null to the view model. Otherwise the credential id carries the chosen phone
                // number.
                val phoneCredential = data?.getParcelableExtra<Credential>(Credential.EXTRA_KEY)
                viewModel.onPhoneSelectorResultReceived(phoneCredential?.id)
            }
            identityVerificationRequestCode -> viewModel.handleIdentityVerificationResult(isResultOk)
        }
    }

    override fun setupToolbar() {
        super.setupToolbar()
        // The Next click is tracked first, then onNextClick runs without a captcha. The captcha
        // path in onViewCreated calls the same method with one.
        toolbar?.setNextActionButton(getString(com.dravador.resources.R.string.next_caps)) {
            trackingManager.track("click", Event.getActionObject("button", "next"), eventScreenInfo, eventScreenProperties)
            viewModel.onNextClick()
        }

        toolbar?.backActionButton?.setImageResource(viewModel.toolbarIcon)
        // The left toolbar button does not go through handleBack. Closing is left to the view
        // model.
        toolbar?.setLeftButtonOnClickListener { viewModel.close() }
    }

    /**
     * Returning true consumes the back press. Example: if canExit is false and no result has been
     * sent, back is swallowed. If canExit is true, the first press sends RESULT_CANCELED and is
     * consumed. Once resultPassed is true, later presses go to the default handling.
     */
    override fun handleBack(): Boolean {
        return if (viewModel.canExit || resultPassed) {
            if (!resultPassed) {
                resultPassed = true
                passBackResultsV2(Activity.RESULT_CANCELED, Intent())
                true
            } else {
                super.handleBack()
            }
        } else {
            true
        }
    }

    override fun fireOnResumeViewTracking(): Boolean = false

    /**
     * This is suspend only because it runs inside the uiEvents onEach. The activity cast throws if
     * the fragment is hosted by an activity that is not a PMActivity.
     */
    private suspend fun handleUiEvents(uiEvent: UpdatePhoneUiEvent) {
        val activity = requireActivity() as PMActivity
        when (uiEvent) {
            is UpdatePhoneUiEvent.LaunchIdentityVerification -> {
                // Identity verification opens in a new activity, while verify-phone opens in the
                // current one. Both outcomes come back through onActivityResult.
                activity.launchFragmentInNewActivityForResult(
                    bundleOf("flow_type" to uiEvent.flowType),
                    IdentityVerificationIntroFragment::class.java,
                    parent = this,
                    requestCode = identityVerificationRequestCode
                )
            }
            is UpdatePhoneUiEvent.LaunchVerifyPhone -> {
                activity.launchFragmentForResult(
                    bundleOf("MODE" to uiEvent.mode),
                    VerifyPhoneFragment::class.java, parent = this, requestCode = verifyPhoneRequestCode
                )
            }
            UpdatePhoneUiEvent.SelfDestruct -> activity.onBackPressed()
            is UpdatePhoneUiEvent.Success -> {
                // The flag is set before the result is sent, so a later back press does not also
                // send a cancel. The user id and OAuth header are attached only when userInfo is
                // present.
                resultPassed = true
                val i = Intent()
                if (uiEvent.userInfo != null) {
                    i.putExtra("USER_ID", uiEvent.userInfo.first)
                    i.putExtra("OAUTH_HEADER", uiEvent.userInfo.second)
                }
                passBackResultsV2(Activity.RESULT_OK, i)
            }
            is UpdatePhoneUiEvent.DeletePhoneDialog -> {
                // Only the positive button runs the event's callback. The negative button triggers
                // no action here.
                showConfirmationMessage(
                    "",
                    getString(uiEvent.message),
                    getString(uiEvent.positive),
                    getString(uiEvent.negative),
                    { _, which ->
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            uiEvent.onPositiveClick.invoke()
                        }
                    }
                )
            }
            is UpdatePhoneUiEvent.InvalidPhone -> {
                // The dialog message is built by the view model's validator from the rejected
                // number, not taken from the event text.
                showConfirmationMessage(
                    getString(uiEvent.title),
                    viewModel.phoneValidator.getErrorMessage(context, uiEvent.phoneNumber),
                    getString(uiEvent.positive),
                    getString(uiEvent.negative),
                    { _, which ->
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            uiEvent.onPositiveClick.invoke()
                        }
                    }
                )
            }
            is UpdatePhoneUiEvent.UnableToDelete -> {
                // Once the error is dismissed, the screen is closed through the view model.
                showError(this, uiEvent.errorData) {
                    viewModel.close()
                }
            }
            is UpdatePhoneUiEvent.ShowAlert -> {
                // An alert view is tracked only when the event names a tracking element. The error
                // is shown in either case.
                if (uiEvent.alertTrackingElementName != null) {
                    val screenAction = Event.getScreenObject("alert", uiEvent.alertTrackingElementName)
                    trackingManager.track("view", screenAction, eventScreenInfo, eventScreenProperties)
                }
                showError(this, uiEvent.errorData, uiEvent.onDismiss)
            }
            is UpdatePhoneUiEvent.OpenKeyboard -> {
                // forEdit chooses which field gets focus and the keyboard, matching the add or
                // edit mode set from uiInfo.
                ViewHelpers.focusAndShowKeyboard((if (uiEvent.forEdit) binding.editPhone.requireEditText() else binding.addPhone.requireEditText()))
            }
            is UpdatePhoneUiEvent.CloseKeyboard -> {
                if (uiEvent.forEdit) {
                    binding.editPhone.closeKeyboard()
                } else {
                    binding.addPhone.closeKeyboard()
                }
            }
            is UpdatePhoneUiEvent.InitiateLaunchFlow -> {
                // The result is sent as RESULT_OK with the landing direction, so the caller can
                // start that flow.
                resultPassed = true
                val i = Intent().also {
                    it.putExtra("LANDING_LAUNCH_MODE", uiEvent.direction)
                }
                passBackResultsV2(Activity.RESULT_OK, i)
            }
            is UpdatePhoneUiEvent.ExitFlow -> {
                resultPassed = true
                passBackResultsV2(Activity.RESULT_CANCELED, Intent())
            }
            is UpdatePhoneUiEvent.ShowAppUpdatePrompt -> parentActivity.launchFragment(bundleOf(), UpgradeAppFragment::class.java, null)
            is UpdatePhoneUiEvent.LaunchPhoneSelector -> {
                // This asks Google Play services for a hint picker that offers the device's phone
                // numbers. If the intent cannot be sent, the view model is told so it can carry on
                // without a picker.
                val hintRequest = HintRequest.Builder().setPhoneNumberIdentifierSupported(true).build()
                val intent = Credentials.getClient(requireContext()).getHintPickerIntent(hintRequest)
                try {
                    startIntentSenderForResult(
                        intent.intentSender,
                        phoneSelectorRequestCode,
                        null,
                        0,
                        0,
                        0,
                        null
                    )
                } catch (e: IntentSender.SendIntentException) {
                    viewModel.phoneSelectorLaunchFailed()
                }
            }
            is UpdatePhoneUiEvent.LoadMappPage -> {
                // The page URL is passed under the URL key for MappPageFragment to load.
                val extras = Bundle().also {
                    it.putString("URL", uiEvent.mapPageUrl)
                }
                parentActivity.launchFragment(extras, MappPageFragment::class.java, null)
            }
        }
    }

    /**
     * One watcher instance is shared by both fields. This is why onResume removes it from each
     * field before deciding whether to re-add it.
     */
    private val phoneNumberWatcher = object : SimpleTextWatcher() {
        override fun afterTextChanged(s: Editable?) {
            viewModel.onPhoneNumberChange(s?.toString())
        }
    }

    /**
     * Only the Done action triggers Next. Returning false leaves the event unconsumed, so the
     * default editor action handling still runs.
     */
    private val imeListener = TextView.OnEditorActionListener { _, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            viewModel.onNextClick()
        }
        return@OnEditorActionListener false
    }

    companion object {
        /**
         * These keys must match the link keys passed to setLinkString, because the click callbacks
         * compare against them to choose terms or privacy policy.
         */
        private const val PRIVACY_POLICY = "privacy_policy"
        private const val TERMS = "terms"

        /**
         * The three request codes must stay distinct so onActivityResult can tell the sub-flow
         * results apart.
         */
        private const val verifyPhoneRequestCode = 143
        private const val phoneSelectorRequestCode = 245
        private const val identityVerificationRequestCode = 173
    }
}
