/*
 * Runs a screen where the user confirms a phone number by entering an SMS code, either typed or
 * read from an SMS the user agrees to share. Typed text, the Done key, toolbar submit, resend
 * clicks, captcha results and the text of a consented SMS are all handed to VerifyPhoneViewModel.
 * While the view lifecycle is started, the fragment draws the view model's flows (the title with
 * the phone number, the code field and the resend line). One-off UI events from the view model
 * drive dialogs, keyboard focus and the result sent back to the caller. The SMS receiver is
 * registered in onCreate and unregistered in onDestroy, so it lives as long as the fragment
 * instance rather than its view.
 */
package com.dravador.phone.verify

import android.app.Activity
import android.content.DialogInterface
import android.content.IntentFilter
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.TextAppearanceSpan
import android.text.style.UnderlineSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.core.text.toSpanned as toSpannedString
import androidx.lifecycle.ViewModelProvider

import com.google.android.gms.auth.api.phone.SmsRetriever
import com.dravador.app.databinding.FragmentVerifyPhoneBinding
import com.dravador.core.string.getString
import com.dravador.core.util.flow.observeOnStartIn
import com.dravador.core.viewmodel.observeUiEventIn
import com.dravador.design.helpers.ViewHelpers
import com.dravador.font.Fonts
import com.dravador.resources.R
import com.dravador.ui.fragments.PMFragment
import com.dravador.ui.fragments.base.BaseUiEvent
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.event_tracking.EventProperties
import com.dravador.utils.event_tracking.EventTrackingManager
import com.dravador.utils.view.getString
import com.dravador.utils.view.handleDefaults
import com.dravador.utils.view.showError
import com.dravador.utils.view.updateText
import com.dravador.utils.view.viewBinding

import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.onEach

class VerifyPhoneFragment : PMFragment() {
    private lateinit var fonts: Fonts
    private val binding: FragmentVerifyPhoneBinding by viewBinding(FragmentVerifyPhoneBinding::bind)
    private lateinit var viewModel: VerifyPhoneViewModel
    private lateinit var smsBroadcastReceiver: SmsBroadcastReceiver

    private lateinit var trackingManager: EventTrackingManager

    /**
     * Set to true whenever a result is handed back or the change-requested dialog is shown.
     * handleBack reads it, so the first back press sends RESULT_CANCELED and is consumed, while
     * later presses fall through to the default back handling.
     */
    private var resultPassed: Boolean = false

    /**
     * Returns false even after submitting on Done, so the editor's own Done handling still runs;
     * other IME actions are ignored.
     */
    private val imeListener = TextView.OnEditorActionListener { _, id, _ ->
        if (id == EditorInfo.IME_ACTION_DONE) {
            viewModel.onSubmit()
        }
        false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        trackingManager = fragmentComponent.eventTrackingManager
        fonts = fragmentComponent.fonts
        val factory = VerifyPhoneViewModel.Factory(this)
        // The view model is scoped to this fragment, so it outlives view recreation and keeps its
        // state across onCreateView and onDestroyView.
        viewModel = ViewModelProvider(this, factory)[VerifyPhoneViewModel::class.java]

        smsBroadcastReceiver = SmsBroadcastReceiver(this)
        val intentFilter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
        // Registered with SmsRetriever.SEND_PERMISSION, so only a sender holding that permission
        // can deliver the SMS_RETRIEVED broadcast to this receiver.
        requireActivity().registerReceiver(
            smsBroadcastReceiver,
            intentFilter,
            SmsRetriever.SEND_PERMISSION,
            null
        )

        // The null sender argument means an SMS from any sender can be offered for consent; the
        // message text the user approves comes back through onActivityResult.
        SmsRetriever.getClient(requireActivity()).startSmsUserConsent(null)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The result of super is thrown away; the view returned here is the one the lazy
        // viewBinding delegate binds to later.
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(com.dravador.app.R.layout.fragment_verify_phone, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.verificationCode.requireEditText().let {
            it.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
            it.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // Every edit reaches the view model, including text written into the field
                    // from the verificationCode flow; a null Editable is passed on as null.
                    viewModel.onVerificationCodeChange(s?.toString())
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }
            })

            it.setOnEditorActionListener(imeListener)
            it.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
        }

        // One span instance is reused for every phone number emission, and it styles only the
        // number, not the prompt before it.
        val ts = TextAppearanceSpan(
            requireContext(),
            R.style.TextAppearance_Dravador_SemiBold
        )
        viewModel
            .userPhoneNumber
            .onEach { phoneNumber ->
                binding.verificationTitle.text = SpannableStringBuilder()
                    .also {
                        it.append(getString(R.string.please_enter_the_code_sent_to_phone))
                        // phoneStart marks where the number begins. For example, with a
                        // 30-character prompt and a 10-digit number, the span covers 30 until 40.
                        // SPAN_INCLUSIVE_EXCLUSIVE keeps it from spreading past the number.
                        val phoneStart = it.length
                        it.append(phoneNumber)
                        it.setSpan(ts, phoneStart, it.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    }
                    .toSpannedString()
            }
            .observeOnStartIn(viewLifecycleOwner)

        viewModel
            .verificationCode
            .updateText(binding.verificationCode)
            .observeOnStartIn(viewLifecycleOwner)

        viewModel.uiEvents
            .onEach {
                // Events of this screen's own type go to handleUiEvent; anything else gets the
                // shared default handling.
                when (it) {
                    is VerifyPhoneUiEvent -> handleUiEvent(it)
                    else -> handleDefaults(it)
                }
            }
            .observeUiEventIn(viewLifecycleOwner)

        // Captcha results come through the shared base fragment view model and are filtered to
        // Captcha events before being forwarded.
        pmFragmentViewModel.baseUiEvent
            .filterIsInstance<BaseUiEvent.Captcha>()
            .onEach {
                viewModel.handleCaptchaResponse(it)
            }
            .observeOnStartIn(viewLifecycleOwner)

        viewModel.resendCodeData
            .onEach {
                when (it) {
                    is VerifyPhoneViewModel.UiData.ResendMessageTimer -> {
                        // Timer state shows the message, or empty text when resendMessage is null,
                        // and removes the click listener so resend can't fire while it is shown.
                        val resendCode = binding.resendCode
                        resendCode.text = it.resendMessage?.let { message -> resendCode.context.getString(message) } ?: ""
                        binding.resendCode.setOnClickListener(null)
                    }
                    is VerifyPhoneViewModel.UiData.ResendMessageWithLink -> {
                        val s = getString(it.resendMessage)
                        // Link state underlines the whole message (spanStart is 0 on a fresh
                        // builder) and makes the line resend the code and log a click.
                        binding.resendCode.text = SpannableStringBuilder()
                            .also {
                                val underlineSpan = UnderlineSpan()
                                val spanStart = it.length
                                it.append(s)
                                it.setSpan(underlineSpan, spanStart, it.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                            }
                            .toSpannedString()
                        binding.resendCode.setOnClickListener {
                            viewModel.resendCode()
                            trackingManager.track(
                                "click",
                                Event.getActionObject("link", "resend"),
                                eventScreenInfo,
                                eventScreenProperties
                            )
                        }
                    }
                    // Init leaves the resend line as the layout defines it.
                    VerifyPhoneViewModel.UiData.Init -> Unit
                }
            }
            .observeOnStartIn(viewLifecycleOwner)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result with data is handled, so a declined consent or an empty result does
        // nothing.
        if (resultCode == Activity.RESULT_OK && data != null) {
            // request code of the SMS user consent prompt
            if (requestCode == 248) {
                val message = data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
                // The whole SMS body, which may be null if the extra is missing, is passed on;
                // pulling the code out of it is left to the view model.
                viewModel.parseAndSubmit(message)
            }
        }
    }

    override fun handleBack(): Boolean {
        // Returning true consumes the back press; the cancel result is logged and passed only if
        // no other result went back first.
        return if (!resultPassed) {
            trackingManager.track(
                "click",
                Event.getActionObject("button", "back"),
                eventScreenInfo,
                eventScreenProperties
            )
            resultPassed = true
            passBackResultsV2(Activity.RESULT_CANCELED, Intent())
            true
        } else {
            super.handleBack()
        }
    }

    override fun getTrackingScreenName() = "confirm_phone"

    override fun getTrackingProperties(): EventProperties<String, Any> {
        // Reads the view model, so it must not be called before onCreate has assigned it.
        return viewModel.screenProperties
    }

    override fun getTabBarVisibilityMode(): PMFragment.TAB_BAR_VISIBILITY {
        return PMFragment.TAB_BAR_VISIBILITY.HIDE
    }

    override fun setupToolbar() {
        super.setupToolbar()
        // The title depends on whether the view model is in registration mode.
        if (viewModel.isRegistrationMode()) {
            setTitle(R.string.verify)
        } else {
            setTitle(R.string.verify_phone_number)
        }
        // The toolbar submit logs a click, drops focus from the code field and then submits the
        // same way the Done key does.
        toolbar?.setNextActionButton(getString(R.string.submit)) {
            trackingManager.track("click", Event.getActionObject("button", "submit_phone_confirm"), eventScreenInfo, eventScreenProperties)
            binding.verificationCode.clearFocus()
            viewModel.onSubmit()
        }
    }

    override fun onDestroy() {
        // If the fragment is no longer attached, activity is null and the unregister call is
        // skipped.
        activity?.unregisterReceiver(smsBroadcastReceiver)
        super.onDestroy()
    }

    /**
     * Maps each screen-specific event to a dialog, a change of keyboard focus or a result handed
     * back to the caller.
     */
    private suspend fun handleUiEvent(uiEvent: VerifyPhoneUiEvent) {
        when (uiEvent) {
            is VerifyPhoneUiEvent.ShowAlert -> {
                // ShowAlert and Error log an alert view only when the event carries a tracking
                // element name.
                uiEvent.alertTrackingElementName?.apply {
                    val screenObject = Event.getScreenObject("alert", this)
                    trackingManager.track("view", screenObject, eventScreenInfo, eventScreenProperties)
                }
                showError(uiEvent.uiErrorData, uiEvent.onDismiss)
            }
            is VerifyPhoneUiEvent.Error -> {
                uiEvent.alertTrackingElementName?.apply {
                    val screenObject = Event.getScreenObject("alert", this)
                    trackingManager.track("view", screenObject, eventScreenInfo, eventScreenProperties)
                }
                // Shown with an empty title; only the positive button runs onPositiveClick, and
                // any other choice just closes the dialog.
                showConfirmationMessage(
                    "",
                    uiEvent.message,
                    getString(uiEvent.positiveLabel),
                    getString(uiEvent.negativeLabel)
                ) { _, result ->
                    if (result == DialogInterface.BUTTON_POSITIVE) {
                        uiEvent.onPositiveClick()
                    } else {
                        Unit
                    }
                }
            }
            is VerifyPhoneUiEvent.Success -> {
                resultPassed = true
                // The caller receives RESULT_OK with the verification result under the
                // verify_phone_result key.
                passBackResultsV2(
                    Activity.RESULT_OK,
                    Intent().apply {
                        putExtra(
                            "verify_phone_result",
                            uiEvent.verifyPhoneResult
                        )
                    }
                )
            }
            is VerifyPhoneUiEvent.CodeResent -> {
                showAutoHideProgressDialogWithMessage(getString(R.string.new_code_sent)) {
                    uiEvent.onDismiss()
                }
            }
            is VerifyPhoneUiEvent.SelfDestruct -> {
                // A failure ends the screen as RESULT_CANCELED with HAS_ERROR set to true;
                // otherwise the activity's back handling closes it.
                if (uiEvent.failure) {
                    resultPassed = true
                    val resultIntent = Intent()
                    resultIntent.putExtra(
                        "HAS_ERROR",
                        true
                    )
                    passBackResultsV2(Activity.RESULT_CANCELED, resultIntent)
                } else {
                    requireActivity().onBackPressed()
                }
            }
            VerifyPhoneUiEvent.OpenKeyboard -> {
                ViewHelpers.focusAndShowKeyboard(binding.verificationCode.requireEditText())
            }
            VerifyPhoneUiEvent.CloseKeyboard -> {
                binding.verificationCode.clearFocus()
            }
            is VerifyPhoneUiEvent.PassBackOtpResponse -> {
                // The OTP result goes back as RESULT_OK with the entry token data under
                // ENTRY_TOKEN.
                resultPassed = true
                val result = Intent()
                result.putExtra(
                    "ENTRY_TOKEN",
                    uiEvent.entryTokenData
                )
                passBackResultsV2(Activity.RESULT_OK, result)
            }
            is VerifyPhoneUiEvent.ChangeRequestedSuccessDialog -> {
                // The flag is set before the dialog appears, so a back press while it is shown
                // goes to super.handleBack and no cancel result is sent.
                resultPassed = true
                showAlertMessage(
                    "",
                    getString(uiEvent.message)
                ) {
                    it.dismiss()
                    // The view model is told about the click only after the dialog has been
                    // dismissed.
                    viewModel.onChangeRequestedSuccessDialogClick()
                }
            }
            is VerifyPhoneUiEvent.ShowAddForSmsAutoHideDialog -> {
                showAutoHideSuccessMessageWithListener(getString(uiEvent.message)) {
                    // The view model is notified when the auto-hiding success message goes away.
                    viewModel.onAddForSmsSuccessDialogDismissed()
                }
            }
        }
    }
}
