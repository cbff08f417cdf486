/*
 * The signup form: name, email, username, password, country (domain), gender, referral code and a
 * profile picture, kept in SignupFormViewModel in both directions (field edits go to the view
 * model, its values are written back to the fields). Continue validates and creates the account;
 * the view model's events drive the rest: field errors, the username suggestions dialog, the
 * picture, phone verification for an unverified number, the captcha retry, and on success the
 * next onboarding screen, after which this form returns RESULT_OK to the screen that opened it.
 */
package com.dravador.ui.fragments.signup

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.util.Size
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dravador.app.R
import com.dravador.app.databinding.FragmentSignupFormBinding
import com.dravador.core.util.flow.observeOnStartIn
import com.dravador.design.view.text.edit.FormEditText
import com.dravador.listing.editor.v2.ui.capture.CaptureMode
import com.dravador.listing.editor.v2.ui.capture.MediaCaptureContainerFragment
import com.dravador.models.domains.Domain
import com.dravador.phone.update.UpdatePhoneFragment
import com.dravador.ui.fragments.DomainPickerFragment
import com.dravador.ui.fragments.PMFragment
import com.dravador.ui.fragments.base.BaseUiEvent
import com.dravador.ui.fragments.login.EmailLoginFragment
import com.dravador.ui.fragments.signup.BaseSignupViewModel.BaseSignupUiEvents
import com.dravador.ui.fragments.signup.SignupFormViewModel.SignupFormUiEvents
import com.dravador.utils.ImageUtils
import com.dravador.utils.blankToNull
import com.dravador.utils.getDefaultCountryCode
import com.dravador.utils.getTrackingCountryCode
import com.dravador.utils.view.TextViewUtils
import com.dravador.utils.view.getString
import com.dravador.utils.view.handleDefaults
import com.dravador.utils.view.viewBinding
import java.io.File
import kotlinx.coroutines.flow.onEach

class SignupFormFragment : PMFragment() {

    /**
     * Binds the layout inflated in onCreateView, so it is read only from onViewCreated and from
     * the listeners and observers registered there.
     */
    private val binding by viewBinding(FragmentSignupFormBinding::bind)
    /**
     * Set in onCreate, before onViewCreated first reads it; ViewModelProvider hands back the same
     * instance when the fragment is recreated, so typed values and events survive a configuration
     * change.
     */
    private lateinit var viewModel: SignupFormViewModel

    override fun getTrackingScreenName(): String = "signup_account_info"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The Factory hands the fragment's arguments to the SavedStateHandle as defaults, which is
        // how values from earlier signup steps reach the view model.
        viewModel = ViewModelProvider(this, Factory(this))[SignupFormViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_signup_form, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.welcomeText.text = getString(viewModel.title)
        // The password field shows only for a full signup that is not the phone flow; for example,
        // a quick (SSO) signup or a phone signup has no password to enter.
        binding.passwordEditText.isVisible = !viewModel.isQuickSignup && !viewModel.isPhoneAuthFlow
        // Email is locked only when both hold: a quick signup and the read-only email feature.
        binding.emailEditText.isEnabled = !(viewModel.isQuickSignup && viewModel.isSsoSignupEmailReadOnly)
        // In the phone flow the country is fixed, so the picker cannot be opened.
        binding.country.isEnabled = !viewModel.isPhoneAuthFlow

        // Each edit goes to the view model at once, so the values it validates on Continue are the
        // last ones typed.
        onEdit(binding.firstNameEditText) { viewModel.setFirstName(it) }
        onEdit(binding.lastNameEditText) { viewModel.setLastName(it) }
        onEdit(binding.emailEditText) { viewModel.setEmail(it) }
        onEdit(binding.userNameEditText) { viewModel.setUsername(it) }
        onEdit(binding.passwordEditText) { viewModel.setPassword(it) }
        onEdit(binding.referralCodeEditText) { viewModel.setReferralCode(it) }
        // The reverse direction: the view model's values are written into the fields. onEdit's tag
        // check stops these writes from echoing back as new edits.
        TextViewUtils.updateText(viewModel.firstName, binding.firstNameEditText).observeOnStartIn(viewLifecycleOwner)
        TextViewUtils.updateText(viewModel.lastName, binding.lastNameEditText).observeOnStartIn(viewLifecycleOwner)
        TextViewUtils.updateText(viewModel.email, binding.emailEditText).observeOnStartIn(viewLifecycleOwner)
        TextViewUtils.updateText(viewModel.username, binding.userNameEditText).observeOnStartIn(viewLifecycleOwner)
        TextViewUtils.updateText(viewModel.referralCode, binding.referralCodeEditText).observeOnStartIn(viewLifecycleOwner)
        // Country and gender are plain texts set from the view model; they change only through
        // their pickers. A null domain or gender leaves the text empty.
        viewModel.domain.onEach { binding.country.text = it?.displayName }.observeOnStartIn(viewLifecycleOwner)
        viewModel.gender.onEach { gender ->
            binding.gender.text = gender?.let { getString(it.labelRes()) }
        }.observeOnStartIn(viewLifecycleOwner)

        binding.country.setOnClickListener { launchDomainPicker() }
        binding.gender.setOnClickListener { launchGenderPicker() }
        binding.profilePictureContainer.setOnClickListener { launchPictureCapture() }
        binding.addPictureButton.setOnClickListener { launchPictureCapture() }
        binding.loginOption.setOnClickListener { viewModel.onLoginClicked() }
        binding.continueButton.setOnClickListener {
            // Errors from the previous attempt are cleared first; the view model's validation then
            // sets the ones that still apply.
            clearErrors()
            viewModel.onContinueClicked()
        }

        // Events are collected only while the view's lifecycle is started, so no binding is
        // touched after the view is gone.
        viewModel.uiEvents.onEach { handleUiEvent(it) }.observeOnStartIn(viewLifecycleOwner)
        // Only a successful captcha matters here: its response is handed to the view model so it
        // can go on with account creation.
        pmFragmentViewModel.baseUiEvent.onEach {
            if (it is BaseUiEvent.Captcha.Success) viewModel.setCaptchaResponse(it.captcha)
        }.observeOnStartIn(viewLifecycleOwner)
    }

    /**
     * Takes Any because events come from BaseSignupUiEvents, SignupFormUiEvents and the shared
     * defaults. An unmatched event must be a UiEvent for the cast in the else branch.
     */
    private fun handleUiEvent(event: Any) {
        when (event) {
            is BaseSignupUiEvents.FirstNameError -> binding.firstNameEditText.error = event.message?.let { getString(it) }
            is BaseSignupUiEvents.LastNameError -> binding.lastNameEditText.error = event.message?.let { getString(it) }
            is BaseSignupUiEvents.EmailError -> binding.emailEditText.error = event.message?.let { getString(it) }
            is SignupFormUiEvents.UsernameError -> binding.userNameEditText.error = event.message?.let { getString(it) }
            is SignupFormUiEvents.PasswordError -> binding.passwordEditText.error = event.message?.let { getString(it) }
            is SignupFormUiEvents.ReferralCodeError -> binding.referralCodeEditText.error = event.message?.let { getString(it) }
            is BaseSignupUiEvents.ValidationUiErrors -> {
                // Sets all six fields at once: a null message clears that field's error, so the
                // errors shown always match this one validation pass.
                binding.firstNameEditText.error = event.firstNameError?.let { getString(it) }
                binding.lastNameEditText.error = event.lastNameError?.let { getString(it) }
                binding.emailEditText.error = event.emailError?.let { getString(it) }
                binding.userNameEditText.error = event.usernameError?.let { getString(it) }
                binding.passwordEditText.error = event.passwordError?.let { getString(it) }
                binding.referralCodeEditText.error = event.referralCodeError?.let { getString(it) }
            }
            is SignupFormUiEvents.LoadImage -> showAvatar { binding.userAvataar.loadImage(event.path) }
            is SignupFormUiEvents.LoadFbImage -> showAvatar {
                // Shows the Facebook profile picture for the user id the event carries.
                binding.userAvataar.loadImage("https://graph.facebook.com/${event.fbUserId}/picture?type=large")
            }
            SignupFormUiEvents.ShowDefaultImage -> {
                // The reverse of showAvatar: the avatar is hidden and the camera placeholder is
                // shown.
                binding.userAvataar.isVisible = false
                binding.defaultCameraIcon.isVisible = true
            }
            is SignupFormUiEvents.SaveImage -> viewModel.setAvatarImage(Uri.fromFile(File(event.path)))
            is SignupFormUiEvents.CropImages -> viewModel.setImages(ArrayList(event.images))
            is SignupFormUiEvents.UsernameSuggestionsPopup -> showUsernameSuggestions(event.suggestedUsernames)
            is SignupFormUiEvents.PhoneUnverifiedError -> parentActivity.launchFragmentForResult(
                bundleOf("MODE" to event.mode),
                UpdatePhoneFragment::class.java,
                null,
                this,
                REQUEST_CODE_PHONE_VERIFY
            )
            is SignupFormUiEvents.SignupSuccess -> {
                // In order: the signup is tracked, the next onboarding screen opens with the
                // chosen gender, and then RESULT_OK goes back to the screen that opened this form.
                fragmentComponent.externalAnalyticsHelper.track(event.trackingData)
                parentActivity.launchFragment(bundleOf("GENDER" to event.gender), event.destination, null)
                passBackResultsV2(Activity.RESULT_OK, Intent())
            }
            // Opens email login and does not pass any result back from here.
            SignupFormUiEvents.LoginClicked -> parentActivity.launchFragment(null, EmailLoginFragment::class.java, null)
            // Tapping login goes through the view model's login handling, the same as the login
            // option; any other button only dismisses the dialog.
            SignupFormUiEvents.EmailTakenAlert -> showConfirmationMessage(
                null,
                getString(com.dravador.resources.R.string.error_email_taken),
                getString(com.dravador.resources.R.string.login),
                getString(android.R.string.cancel)
            ) { dialog, which ->
                if (which == AlertDialog.BUTTON_POSITIVE) viewModel.onLoginClicked() else dialog.dismiss()
            }
            // Back and PassBackResults both report RESULT_CANCELED, so the opener can tell them
            // from a completed signup.
            SignupFormUiEvents.Back, SignupFormUiEvents.PassBackResults ->
                passBackResultsV2(Activity.RESULT_CANCELED, Intent())
            else -> handleDefaults(event as com.dravador.core.viewmodel.UiEvent)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker, capture or verification changes nothing, so the earlier values stay.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            REQUEST_CODE_DOMAIN -> {
                // The picker nests the chosen code inside a bundle extra; the cache helper turns
                // the code into a domain.
                val code = data?.getBundleExtra("SELECTED_DOMAIN_RESULT")?.getString("SELECTED_DOMAIN_CODE")
                viewModel.setDomain(fragmentComponent.domainListCacheHelper.getNewDomain(code))
            }
            REQUEST_CODE_GENDER -> {
                // From Android 13 on, the typed overload is used; older versions fall back to the
                // deprecated call and a cast.
                @Suppress("DEPRECATION")
                val gender = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    data?.getSerializableExtra("GENDER", GenderFilter::class.java)
                } else data?.getSerializableExtra("GENDER") as GenderFilter?
                viewModel.setGender(gender)
            }
            REQUEST_CODE_PICTURE -> {
                @Suppress("DEPRECATION")
                val images = data?.extras?.let {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        it.getParcelableArrayList("RESULT", Uri::class.java)
                    } else {
                        it.getParcelableArrayList<Uri>("RESULT")
                    }
                }
                // A capture that returns no images leaves the current picture as it is.
                if (!images.isNullOrEmpty()) viewModel.onSelectPicture(images)
            }
            // Verification results with no data are ignored, even when they report RESULT_OK.
            REQUEST_CODE_PHONE_VERIFY -> data?.let { viewModel.handlePhoneVerification(it) }
        }
    }

    override fun setupToolbar() {
        super.setupToolbar()
        setTitle(getString(com.dravador.resources.R.string.sign_up))
    }

    /**
     * The field's tag holds the last value sent, after blankToNull. A value is sent only when it
     * differs from that.
     */
    private fun onEdit(field: FormEditText, set: (String?) -> Unit) {
        field.requireEditText().addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                // The view model writes its values back; an unchanged value is not sent again.
                val value = s?.toString().blankToNull()
                // Example: the user types "Ann", so the tag becomes "Ann" and setFirstName("Ann")
                // runs. updateText then writes "Ann" back, afterTextChanged fires again, the value
                // equals the tag, and nothing is sent.
                if (value != field.tag) {
                    field.tag = value
                    set(value)
                }
            }
        })
    }

    /**
     * These are the same six fields that ValidationUiErrors sets.
     */
    private fun clearErrors() {
        listOf(
            binding.firstNameEditText, binding.lastNameEditText, binding.emailEditText,
            binding.userNameEditText, binding.passwordEditText, binding.referralCodeEditText
        ).forEach { it.error = null }
    }

    /**
     * The placeholder is swapped for the avatar before the load starts, so the image appears in a
     * visible view.
     */
    private inline fun showAvatar(load: () -> Unit) {
        binding.defaultCameraIcon.isVisible = false
        binding.userAvataar.isVisible = true
        load()
    }

    /**
     * Picking a suggestion sets the username in the view model, and updateText then writes it into
     * the field; cancel keeps the taken name.
     */
    private fun showUsernameSuggestions(suggestions: List<String>) {
        AlertDialog.Builder(requireContext())
            .setTitle(com.dravador.resources.R.string.error_username_taken)
            .setItems(suggestions.toTypedArray()) { _, which -> viewModel.setUsername(suggestions[which]) }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    private fun launchDomainPicker() {
        // Passes the current domain's name as the code to preselect, or an empty string when no
        // domain is set.
        parentActivity.launchFragmentForResult(
            bundleOf(DomainPickerFragment.ARGUMENT_SELECTED_DOMAIN_CODE to viewModel.domain.value?.name.orEmpty()),
            DomainPickerFragment::class.java,
            null,
            this,
            REQUEST_CODE_DOMAIN
        )
    }

    private fun launchGenderPicker() {
        // The gender sheet opens as an action-sheet dialog with the current gender; its choice
        // comes back under REQUEST_CODE_GENDER.
        parentActivity.launchAsDialog(
            bundleOf("GENDER" to viewModel.gender.value),
            GenderActionSheet::class.java,
            null,
            this,
            REQUEST_CODE_GENDER,
            PMFragment.FRAGMENT_DIALOG_TYPE.FRAGMENT_DIALOG_TYPE_ACTION_SHEET
        )
    }

    private fun launchPictureCapture() {
        // Asks the capture screen for a square image, CREATE_PROFILE_COVERSHOT_SIZE on each side;
        // the result comes back as a Uri list under "RESULT".
        val mode = CaptureMode.Image(Size(ImageUtils.CREATE_PROFILE_COVERSHOT_SIZE, ImageUtils.CREATE_PROFILE_COVERSHOT_SIZE), 1, 1, null)
        parentActivity.launchFragmentInNewActivityForResult(
            bundleOf("MODE" to mode),
            MediaCaptureContainerFragment::class.java,
            null,
            this,
            REQUEST_CODE_PICTURE
        )
    }

    /** Builds the form's view model on this screen's arguments (the values the earlier steps passed). */
    private class Factory(private val fragment: PMFragment) :
        AbstractSavedStateViewModelFactory(fragment, fragment.arguments) {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
            val component = fragment.fragmentComponent
            val context = fragment.requireContext()
            // The feature flags are read once, when the view model is built; later changes to the
            // visitor features don't reach this view model.
            val visitorFeatures = component.visitorFeatureStore.visitorFeatures.value.features
            return SignupFormViewModel(
                component.noAuthRepository,
                component.domainListCacheHelper,
                component.userRepository,
                component.userRepositoryV2,
                component.session,
                component.sessionStore,
                component.welrovexHelper.deviceFingerprint,
                context.getTrackingCountryCode(),
                component.deviceAttestationWrapper,
                visitorFeatures.isAppOnRampSizesScreenRedesignEnabled(),
                visitorFeatures.isAppIntroJoinCreateLanguageEnabled(),
                visitorFeatures.isSsoSignupEmailReadOnlyEnabled(),
                context.getDefaultCountryCode().orEmpty(),
                handle
            ) as T
        }
    }

    /**
     * Each request code is distinct, so onActivityResult can send every result to the right
     * branch.
     */
    private companion object {
        const val REQUEST_CODE_DOMAIN = 260
        const val REQUEST_CODE_GENDER = 252
        const val REQUEST_CODE_PICTURE = 261
        const val REQUEST_CODE_PHONE_VERIFY = 143
    }
}
