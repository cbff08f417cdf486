/*
 * Edits the current session user's profile: names, website, story, gender, location, college,
 * avatar and header images. Every user input goes to EditProfileFormViewModel, and its state flows
 * are collected back into the views for the view lifecycle. Clicks are sent to the view model
 * first, which replies through uiEvents; only then does the fragment open a picker screen for
 * result. onActivityResult decodes each result by request code and writes it back to the view
 * model. After a FinishFragment event, profileUpdated is set so that handleBack fires a
 * profile-updated notification.
 */
package com.dravador.ui.fragments.profile.edit

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Size
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.dravador.app.R
import com.dravador.app.databinding.FragmentEditProfileFormBinding
import com.dravador.core.util.flow.observeOnStartIn
import com.dravador.data.models.toNew
import com.dravador.data.models.toOld
import com.dravador.glide.transformations.CircleImageOffsetTransformation
import com.dravador.listing.editor.v2.ui.capture.CaptureMode
import com.dravador.listing.editor.v2.ui.capture.MediaCaptureContainerFragment
import com.dravador.local.data.store.adapters.common.toYear
import com.dravador.models.college.College
import com.dravador.models.user.CollegeInfo
import com.dravador.models.user.LocationInfo
import com.dravador.notifications.PMNotificationManager
import com.dravador.ui.fragments.AccountInfoFragment
import com.dravador.ui.fragments.MyLocationFragment
import com.dravador.ui.fragments.PMFragment
import com.dravador.ui.fragments.college.MyCollegeFragment
import com.dravador.ui.fragments.college.toCollege
import com.dravador.ui.fragments.profile.edit.EditProfileFormUiEvents.EditProfileFormClickInteraction
import com.dravador.ui.fragments.profile.edit.media.Image
import com.dravador.ui.fragments.signup.GenderActionSheet
import com.dravador.ui.fragments.signup.GenderFilter
import com.dravador.ui.fragments.signup.toEditProfileGenderFilter
import com.dravador.ui.fragments.social.share.settings.ShareSettingFragment
import com.dravador.utils.ImageUtils
import com.dravador.utils.blankToNull
import com.dravador.utils.view.TextViewUtils
import com.dravador.utils.view.getString
import com.dravador.utils.view.handleDefaults
import com.dravador.utils.view.viewBinding
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class EditProfileFormFragment : PMFragment() {

    private val binding by viewBinding(FragmentEditProfileFormBinding::bind)
    /**
     * Set only when the view model emits FinishFragment and read only by handleBack, so the
     * notification fires only after an update finished.
     */
    private var profileUpdated = false
    /**
     * The factory receives this fragment, so the view model is created and scoped here.
     */
    private val viewModel by viewModels<EditProfileFormViewModel> {
        EditProfileFormViewModelFactory(
            this
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_edit_profile_form, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.myLocation.setOnClickListener { viewModel.onLocationClicked() }
        binding.myCollege.setOnClickListener { viewModel.onCollegeClicked() }
        binding.headerImage.setOnClickListener { viewModel.onHeaderImageClicked() }
        binding.avatarImageView.setOnClickListener { viewModel.onAvatarImageClicked() }
        binding.accountInfo.setOnClickListener { viewModel.onAccountInfoClicked() }
        binding.sharingSocial.setOnClickListener { viewModel.onSharingSocialClicked() }
        binding.genderContainer.setOnClickListener { viewModel.onGenderClicked() }
        // Text listeners push every edit to the view model through blankToNull, while the
        // updateText collectors below write view-model values back into the same fields.
        binding.firstNameEditText.requireEditText().addTextChangedListener { viewModel.setFirstName(it.blankToNull()) }
        binding.lastNameEditText.requireEditText().addTextChangedListener { viewModel.setLastName(it.blankToNull()) }
        binding.myWebsiteEditText.requireEditText().addTextChangedListener { viewModel.setWebsite(it.blankToNull()) }
        binding.myStoryDescription.requireEditText().addTextChangedListener { viewModel.setMyStory(it.blankToNull()) }

        binding.avatarImageView.contentDescription = "edit_profile_avatar_image"
        binding.headerImage.contentDescription = "edit_profile_header_image"

        // filterNotNull drops null image emissions, so the views keep the last loaded image until
        // a non-null Uri arrives.
        updateAvatarImage(viewModel.avatarImage.filterNotNull())
            .observeOnStartIn(viewLifecycleOwner)
        updateHeaderImage(viewModel.headerImage.filterNotNull())
            .observeOnStartIn(viewLifecycleOwner)
        TextViewUtils.updateText(viewModel.firstName, binding.firstNameEditText)
            .observeOnStartIn(viewLifecycleOwner)
        TextViewUtils.updateText(viewModel.lastName, binding.lastNameEditText)
            .observeOnStartIn(viewLifecycleOwner)
        viewModel.gender
            .onEach { binding.genderContainer.text = getString(it) }
            .observeOnStartIn(viewLifecycleOwner)
        TextViewUtils.updateText(viewModel.myWebsite, binding.myWebsiteEditText)
            .observeOnStartIn(viewLifecycleOwner)
        // The story flow also drives the error hint: null counts as length 0, 250 characters shows
        // no error, and 251 shows the exceeding-maximum message. This chain uses launchIn on the
        // view lifecycle scope rather than observeOnStartIn, so it runs until that scope is
        // cancelled.
        TextViewUtils.updateText(
            viewModel.myStory
                .onEach {
                    binding.myStoryDescription.error = if((it?.length ?: 0) > 250) getString(
                        com.dravador.resources.R.string.exceeding_maximum_250
                    ) else null
                },
            binding.myStoryDescription
        ).launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.myLocation.onEach {
            binding.myLocation.text = getString(it)
        }.observeOnStartIn(viewLifecycleOwner)
        viewModel.myCollege.onEach {
            binding.myCollege.text = getString(it)
        }.observeOnStartIn(viewLifecycleOwner)


        // Navigation is driven only from these events, never straight from click listeners, so the
        // view model decides whether each click opens a screen.
        viewModel.uiEvents.onEach { uiEvent ->
            when (uiEvent) {
                is EditProfileFormClickInteraction.MyLocationSelected -> {
                    launchMyLocation(uiEvent.locationInfo)
                    // The keyboard is closed after the picker launch, so the screen does not keep
                    // an open keyboard from a text field focused earlier.
                    binding.myLocation.closeKeyboard()
                }
                is EditProfileFormClickInteraction.MyCollegeSelected -> {
                    launchMyCollege(uiEvent.collegeInformation)
                    binding.myCollege.closeKeyboard()
                }
                is EditProfileFormClickInteraction.GenderSelected -> {
                    // Focus is cleared before the gender sheet opens, so the container does not
                    // stay focused behind the dialog.
                    binding.genderContainer.clearFocus()
                    onGenderClicked(uiEvent.gender)
                }
                is EditProfileFormClickInteraction.AccountInfoClicked -> launchAccountInfo()
                is EditProfileFormClickInteraction.SharingSocialClicked -> launchSharingSocial()
                is EditProfileFormClickInteraction.AvatarImageClicked -> onAvatarImageClicked()
                is EditProfileFormClickInteraction.HeaderImageClicked -> onHeaderImageClicked()
                is EditProfileFormUiEvents.HideKeyboard -> hideKeyboard()
                is EditProfileFormClickInteraction.FinishFragment -> {
                    // Marked before leaving, so the handleBack check sees it. Facebook app-event
                    // user data is refreshed, then the result either goes back to the caller as
                    // RESULT_OK with an empty Intent or the fragment simply closes.
                    profileUpdated = true
                    fragmentComponent.facebookEvents.setUserDataForAppEvents()
                    if (uiEvent.passBackData) {
                        passBackResultsV2(Activity.RESULT_OK, Intent())
                    } else {
                        parentActivity.finishFragment(this)
                    }
                }
                is EditProfileFormUiEvents.PopUpError -> {
                    // The view model's message resource is wrapped in the oops-please-correct
                    // format under an error title.
                    showAlertMessage(
                        getString(com.dravador.resources.R.string.error),
                        getString(com.dravador.resources.R.string.oops_please_correct, getString(uiEvent.message))
                    )
                }
                else -> handleDefaults(uiEvent)
            }
        }.observeOnStartIn(viewLifecycleOwner)
    }

    /**
     * The current location is passed in converted by toOld. The picker's answer returns to
     * onActivityResult under REQUEST_CODE_MY_LOCATION.
     */
    private fun launchMyLocation(location: LocationInfo?) {
        val bundle = bundleOf("TRANSITION_MODE" to MyLocationFragment.TransitionMode.BACKWARD)
        parentActivity.launchFragmentForResult(
            bundle,
            MyLocationFragment::class.java,
            location?.toOld(),
            this,
            REQUEST_CODE_MY_LOCATION
        )
    }

    private fun launchMyCollege(collegeInfo: CollegeInfo?) {

        // The last argument is true only when no college is set yet. College and year are null in
        // that case.
        val mode = MyCollegeFragment.Mode.Backward(
            collegeInfo?.toCollege(),
            collegeInfo?.year,
            true,
            collegeInfo == null
        )
        val bundle = bundleOf("MODE" to mode)

        parentActivity.launchFragmentForResult(
            bundle,
            MyCollegeFragment::class.java,
            null,
            this,
            REQUEST_CODE_MY_COLLEGE
        )
    }

    /**
     * Launched without a request code, so nothing from this screen comes back through
     * onActivityResult.
     */
    private fun launchAccountInfo() {
        val bundle = bundleOf(
            "MODE" to 0
        )
        parentActivity.launchFragment(bundle, AccountInfoFragment::class.java, null)
    }

    private fun launchSharingSocial() {
        parentActivity.launchFragment(Bundle(), ShareSettingFragment::class.java, null)
    }

    private fun onAvatarImageClicked() {
        // The avatar capture opens in a new activity. The chosen Uri list comes back under
        // REQUEST_CODE_TAKE_AVATAR_MEDIA and only its first entry is used.
        val mode = CaptureMode.Image(
            Size(ImageUtils.CREATE_PROFILE_COVERSHOT_SIZE, ImageUtils.CREATE_PROFILE_COVERSHOT_SIZE),
            1,
            1,
            null
        )

        val bundle = bundleOf("MODE" to mode)
        parentActivity.launchFragmentInNewActivityForResult(
            bundle,
            MediaCaptureContainerFragment::class.java,
            null,
            this,
            REQUEST_CODE_TAKE_AVATAR_MEDIA
        )
    }

    private fun onHeaderImageClicked() {
        // Same capture flow as the avatar but sized with the closet background constant and
        // answered under REQUEST_CODE_TAKE_HEADER_MEDIA.
        val mode = CaptureMode
            .Image(
                Size(ImageUtils.CREATE_CLOSET_BACKGROUND_SIZE, ImageUtils.CREATE_CLOSET_BACKGROUND_SIZE),
                1,
                1,
                null
            )

        val bundle = bundleOf("MODE" to mode)
        parentActivity.launchFragmentInNewActivityForResult(
            bundle,
            MediaCaptureContainerFragment::class.java,
            null,
            this,
            REQUEST_CODE_TAKE_HEADER_MEDIA
        )
    }

    /**
     * Returns the flow with a loading side effect and does nothing until collected. The caller
     * must collect it on the view lifecycle.
     */
    private fun updateAvatarImage(flow: Flow<Uri>) = flow.onEach {
        it?.let {
            // applyDimension with COMPLEX_UNIT_DIP scales 1 dp by display density, for example 1f
            // becomes 2f pixels on a density-2.0 screen, and that value is passed to the circle
            // transformation.
            val cornerRadius = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                1f, requireContext().resources.displayMetrics
            )
            Glide.with(binding.avatarImageView)
                .load(it)
                .transform(CircleImageOffsetTransformation(cornerRadius))
                .into(binding.avatarImageView)
        }
    }

    private fun updateHeaderImage(flow: Flow<Uri>) = flow.onEach {
        it?.let {
            Glide.with(binding.headerImage)
                .load(it)
                .into(binding.headerImage)
        }
    }

    /**
     * The title is the session user name in the handle format. The next-action button becomes a
     * visible uppercase update button whose click asks the view model to submit.
     */
    override fun setupToolbar() {
        super.setupToolbar()
        setTitle(getString(com.dravador.resources.R.string.user_handle_format, fragmentComponent.session.userName))
        toolbar.nextActionButton?.let {
            it.visibility = View.VISIBLE
            it.text = getString(com.dravador.resources.R.string.update).uppercase()
            toolbar.nextActionButton?.setOnClickListener { viewModel.onNextActionButtonClicked() }
        }
    }


    /**
     * Always returns false. The only effect is the PROFILE_UPDATED notification when an update
     * finished.
     */
    override fun handleBack(): Boolean {
        if (profileUpdated) {
            PMNotificationManager.fireNotification("com.dravador.intents.PROFILE_UPDATED")
        }
        return false
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Cancelled or failed results return early, so every field keeps its current value.
        if (resultCode != Activity.RESULT_OK) return

        when (requestCode) {
            REQUEST_CODE_MY_COLLEGE -> {
                val college: College? = data?.let {
                    // From TIRAMISU on, the typed getParcelableExtra overload is used; older
                    // versions use the deprecated untyped one. The same split repeats for the
                    // image lists below.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        data.getParcelableExtra(
                            "SELECTED_COLLEGE",
                            College::class.java

                        )
                    } else {
                        @Suppress("DEPRECATION")
                        data.getParcelableExtra<College>("SELECTED_COLLEGE")
                    }
                }
                val gradYear = data?.getStringExtra("GRAD_YEAR")
                // A RESULT_OK without a college clears the college, whereas a college comes with
                // the grad-year string converted by toYear.
                college?.let {
                    viewModel.setMyCollege(
                        CollegeInfo(
                            it.id,
                            it.name,
                            gradYear.toYear()
                        )
                    )
                } ?: viewModel.setMyCollege(null)
            }
            REQUEST_CODE_MY_LOCATION -> {
                // The location arrives as a JSON string inside the RETURNED_RESULTS bundle under
                // DATA_SELECTED. If any step is missing, or getLocationFromJson gives null, the
                // location is cleared.
                val locationFromJson = data?.getBundleExtra("RETURNED_RESULTS")
                    ?.getString("DATA_SELECTED")
                    ?.let {
                        viewModel.getLocationFromJson(it)
                    }

                locationFromJson?.let {
                    viewModel.setMyLocation(it.toNew())
                } ?: viewModel.setMyLocation(null)
            }
            REQUEST_CODE_TAKE_AVATAR_MEDIA -> {
                @Suppress("DEPRECATION")
                val images = data?.extras?.let {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        it.getParcelableArrayList("RESULT", Uri::class.java)
                    } else {
                        it.getParcelableArrayList<Uri>("RESULT")
                    }
                }

                // A missing or empty list leaves the avatar unchanged, unlike college and
                // location, which are cleared. Only the first Uri is kept as a local image.
                if (!images.isNullOrEmpty()) {
                    viewModel.setAvatarImage(Image.Local(images.first()))
                }
            }
            REQUEST_CODE_TAKE_HEADER_MEDIA -> {
                @Suppress("DEPRECATION")
                val images = data?.extras?.let {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        it.getParcelableArrayList("RESULT", Uri::class.java)
                    } else {
                        it.getParcelableArrayList<Uri>("RESULT")
                    }
                }

                // Same rule as the avatar: no images means no change to the header.
                if (!images.isNullOrEmpty()) {
                    viewModel.setHeaderImage(Image.Local(images.first()))
                }
            }
            REQUEST_CODE_GENDER -> {
                // The GENDER extra is read as a GenderFilter and mapped with
                // toEditProfileGenderFilter before reaching the view model.
                val gender = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
                    data?.getSerializableExtra("GENDER", GenderFilter::class.java)!!
                }else data?.getSerializableExtra("GENDER") as GenderFilter
                viewModel.setGender(gender.toEditProfileGenderFilter())
            }
        }
    }

    private fun onGenderClicked(gender: GenderFilter) {
        // The current gender goes to the action sheet. Its choice returns under
        // REQUEST_CODE_GENDER.
        val bundle = bundleOf("GENDER" to gender)
        parentActivity.launchAsDialog(
                bundle,
                GenderActionSheet::class.java,
                null,
                this,
                REQUEST_CODE_GENDER,
                PMFragment.FRAGMENT_DIALOG_TYPE.FRAGMENT_DIALOG_TYPE_ACTION_SHEET
        )
    }

    /**
     * onActivityResult tells results apart only by these values, so each code must stay distinct
     * from the others.
     */
    companion object {
        private const val REQUEST_CODE_MY_COLLEGE = 124
        private const val REQUEST_CODE_MY_LOCATION = 100
        private const val REQUEST_CODE_GENDER = 252
        private const val REQUEST_CODE_TAKE_AVATAR_MEDIA = 1676667560
        private const val REQUEST_CODE_TAKE_HEADER_MEDIA = 1676668709
    }

    /**
     * Reported as the screen name for tracking.
     */
    override fun getTrackingScreenName(): String {
        return "my_profile"
    }
}
