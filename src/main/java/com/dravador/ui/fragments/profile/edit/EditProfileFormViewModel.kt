/*
 * State of the edit profile form: loads the signed-in user's profile into its fields, takes every
 * edit from the screen, decides which screen a click opens and, on update, checks the fields and
 * sends them (with any newly taken avatar or header picture) to the server. A successful update
 * ends the screen, with a result when the caller asked for one (RETURN_RESULT).
 */
package com.dravador.ui.fragments.profile.edit

import android.net.Uri
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravador.core.error.AlertType
import com.dravador.core.error.toBaseErrorData
import com.dravador.core.error.toDravadorException
import com.dravador.core.string.Format
import com.dravador.core.string.StringOnly
import com.dravador.core.string.StringResOnly
import com.dravador.core.viewmodel.BaseViewModel
import com.dravador.core.viewmodel.UiEvent
import com.dravador.data.models.Location
import com.dravador.local.data.store.adapters.common.toYear
import com.dravador.local.data.store.adapters.common.toYearString
import com.dravador.local.data.store.session.SessionStore
import com.dravador.models.user.CollegeInfo
import com.dravador.models.user.LocationInfo
import com.dravador.models.user.profile.ProfileGenderFilter
import com.dravador.models.user.profile.UserProfilePayload
import com.dravador.repository.v2.user.UserRepository
import com.dravador.resources.R
import com.dravador.ui.fragments.profile.edit.EditProfileFormUiEvents.EditProfileFormClickInteraction
import com.dravador.ui.fragments.profile.edit.media.Image
import com.dravador.ui.fragments.signup.labelRes
import com.dravador.ui.fragments.signup.toGenderFilter
import com.dravador.utils.StringUtils
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * The screen writes every edit through the set methods and reads the fields back from the flows.
 * The click methods send navigation events that carry the current values.
 * onNextActionButtonClicked validates the fields and saves them, reading these flows at the moment
 * it is called.
 */
class EditProfileFormViewModel(
    private val userRepository: UserRepository,
    private val sessionStore: SessionStore,
    private val returnResult: Boolean
) : BaseViewModel() {

    /**
     * The text fields start as empty strings, and their setters turn null into an empty string, so
     * these flows never hold null. The blank and length checks rely on that.
     */
    private val _firstName = MutableStateFlow("")
    val firstName: StateFlow<String> = _firstName.asStateFlow()

    private val _lastName = MutableStateFlow("")
    val lastName: StateFlow<String> = _lastName.asStateFlow()

    private val _myWebsite = MutableStateFlow("")
    val myWebsite: StateFlow<String> = _myWebsite.asStateFlow()

    private val _myStory = MutableStateFlow("")
    val myStory: StateFlow<String> = _myStory.asStateFlow()

    private val _gender = MutableStateFlow<ProfileGenderFilter?>(null)
    val gender = _gender.map<ProfileGenderFilter?, Format> {
        // Both null and ProfileGenderFilter.EMPTY show the select_gender prompt. Any other value
        // shows that gender's label.
        it?.takeIf { gender -> gender != ProfileGenderFilter.EMPTY }
            ?.let { gender -> StringResOnly(gender.toGenderFilter().labelRes()) }
            ?: StringResOnly(R.string.select_gender)
    }

    private val _myLocation = MutableStateFlow<LocationInfo?>(null)
    val myLocation = _myLocation.map<LocationInfo?, Format> {
        // A picked location shows as "city, state". For example, city Springfield and state IL
        // show "Springfield, IL". With no pick, the my_location prompt shows.
        it?.let { location -> StringOnly("${location.city}, ${location.state}") } ?: StringResOnly(R.string.my_location)
    }

    private val _myCollege = MutableStateFlow<CollegeInfo?>(null)
    val myCollege = _myCollege.map<CollegeInfo?, Format> {
        // The name and year are joined by a space, and a null year is dropped. For example, a year
        // of 2020 shows "<name> 2020", while a null year shows the name alone.
        it?.let { college -> StringOnly(listOfNotNull(college.name, college.year?.toString()).joinToString(" ")) }
            ?: StringResOnly(R.string.my_college)
    }

    private val _avatarImage = MutableStateFlow<Image?>(null)
    /**
     * Only the uri is exposed. Whether the picture is remote or taken on the device stays private,
     * and localUri reads that at update time.
     */
    val avatarImage = _avatarImage.map { it?.uri }

    private val _headerImage = MutableStateFlow<Image?>(null)
    val headerImage = _headerImage.map { it?.uri }

    init {
        // The profile loads once, when the view model is created, not each time the view is
        // rebuilt.
        loadProfile()
    }

    private fun loadProfile() {
        viewModelScope.launch {
            offerUiEvent(UiEvent.Loading(true))
            try {
                val details = userRepository.getUserProfile(sessionStore.loggedInUser().id, null, null).data
                _firstName.value = details.firstName
                _lastName.value = details.lastName
                _gender.value = details.gender
                // The website, story, location and college come only from profileV2. The location
                // is set only when cityStateId is present, and the college only when collegeId is
                // present; otherwise their prompts stay.
                details.profileV2?.let { profile ->
                    _myWebsite.value = profile.website.orEmpty()
                    _myStory.value = profile.description.orEmpty()
                    val cityStateId = profile.cityStateId
                    if (cityStateId != null) {
                        _myLocation.value = LocationInfo(
                            profile.city.orEmpty(), profile.state.orEmpty(), profile.zip.orEmpty(), cityStateId
                        )
                    }
                    val collegeId = profile.collegeId
                    if (collegeId != null) {
                        _myCollege.value = CollegeInfo(collegeId, profile.collegeName.orEmpty(), profile.collegeYear.toYear())
                    }
                }
                (details.coverShot.uriLarge ?: details.coverShot.uriSmall)?.let { _avatarImage.value = Image.Remote(it) }
                details.headerImage?.uri?.let { _headerImage.value = Image.Remote(it) }
                // Loading(false) is sent on both paths so the progress display always ends. On
                // failure, fields set before the exception keep their loaded values.
                offerUiEvent(UiEvent.Loading(false))
            } catch (e: Exception) {
                offerUiEvent(UiEvent.Loading(false))
                // The load error is offered as a cancellable alert.
                offerUiEvent(UiEvent.Error(e.toDravadorException().toBaseErrorData(AlertType.CANCELLABLE)))
            }
        }
    }

    fun setFirstName(value: String?) {
        // A null from the screen is stored as an empty string, so a cleared field counts as blank.
        _firstName.value = value ?: ""
    }

    fun setLastName(value: String?) {
        _lastName.value = value ?: ""
    }

    fun setWebsite(value: String?) {
        _myWebsite.value = value ?: ""
    }

    fun setMyStory(value: String?) {
        _myStory.value = value ?: ""
    }

    fun setGender(gender: ProfileGenderFilter?) {
        _gender.value = gender
    }

    fun setMyLocation(location: LocationInfo?) {
        _myLocation.value = location
    }

    fun setMyCollege(college: CollegeInfo?) {
        _myCollege.value = college
    }

    fun setAvatarImage(image: Image) {
        _avatarImage.value = image
    }

    fun setHeaderImage(image: Image) {
        _headerImage.value = image
    }

    /** The location picker returns its pick as JSON. */
    fun getLocationFromJson(json: String): Location? = StringUtils.fromJson(json, Location::class.java)

    fun onLocationClicked() {
        // HideKeyboard is offered before the navigation event so the keyboard is closed before the
        // picker opens. The event carries the current pick, which may be null.
        offerUiEvent(EditProfileFormUiEvents.HideKeyboard)
        offerUiEvent(EditProfileFormClickInteraction.MyLocationSelected(_myLocation.value))
    }

    fun onCollegeClicked() {
        offerUiEvent(EditProfileFormUiEvents.HideKeyboard)
        offerUiEvent(EditProfileFormClickInteraction.MyCollegeSelected(_myCollege.value))
    }

    fun onGenderClicked() {
        offerUiEvent(EditProfileFormUiEvents.HideKeyboard)
        offerUiEvent(EditProfileFormClickInteraction.GenderSelected(_gender.value.toGenderFilter()))
    }

    fun onAvatarImageClicked() {
        // The picture clicks do not hide the keyboard, unlike the location, college and gender
        // clicks.
        offerUiEvent(EditProfileFormClickInteraction.AvatarImageClicked)
    }

    fun onHeaderImageClicked() {
        offerUiEvent(EditProfileFormClickInteraction.HeaderImageClicked)
    }

    fun onAccountInfoClicked() {
        offerUiEvent(EditProfileFormClickInteraction.AccountInfoClicked)
    }

    fun onSharingSocialClicked() {
        offerUiEvent(EditProfileFormClickInteraction.SharingSocialClicked)
    }

    /**
     * Both names are required and the story takes at most 250 characters; the first failing
     * field is reported. Only pictures taken on the device are uploaded.
     */
    fun onNextActionButtonClicked() {
        offerUiEvent(EditProfileFormUiEvents.HideKeyboard)
        // The checks run in order and only the first failure is reported. Blank means empty or
        // whitespace only. If both names are blank, only first_name is reported. A story of 251
        // characters fails; one of 250 passes.
        val error = when {
            _firstName.value.isBlank() -> R.string.first_name
            _lastName.value.isBlank() -> R.string.last_name
            _myStory.value.length > MAX_STORY_LENGTH -> R.string.exceeding_maximum_250
            else -> null
        }
        if (error != null) {
            // A validation failure sends no request and shows no loading state.
            offerUiEvent(EditProfileFormUiEvents.PopUpError(StringResOnly(error)))
            return
        }
        viewModelScope.launch {
            offerUiEvent(UiEvent.Loading(true, StringResOnly(R.string.updating)))
            try {
                val location = _myLocation.value
                val college = _myCollege.value
                // The names are trimmed, but the story and website are sent as typed. With no
                // location or college picked, all of their fields go as null.
                userRepository.setUserProfileV2(
                    UserProfilePayload(
                        userId = sessionStore.loggedInUser().id,
                        firstName = _firstName.value.trim(),
                        lastName = _lastName.value.trim(),
                        cityStateId = location?.cityStateId,
                        zip = location?.zip,
                        state = location?.state,
                        city = location?.city,
                        collegeId = college?.id,
                        collegeName = college?.name,
                        collegeYear = college?.year.toYearString(),
                        description = _myStory.value,
                        gender = _gender.value,
                        website = _myWebsite.value,
                        avatarImage = _avatarImage.value.localUri(),
                        headerImage = _headerImage.value.localUri()
                    )
                )
                offerUiEvent(UiEvent.Loading(false))
                // The finish event carries the caller's RETURN_RESULT choice, and the screen
                // decides from it whether to pass a result back.
                offerUiEvent(EditProfileFormClickInteraction.FinishFragment(returnResult))
            } catch (e: Exception) {
                offerUiEvent(UiEvent.Loading(false))
                offerUiEvent(UiEvent.Error(e.toDravadorException().toBaseErrorData(AlertType.CANCELLABLE)))
            }
        }
    }

    /**
     * A Remote image and a missing image both map to null.
     */
    private fun Image?.localUri(): Uri? = (this as? Image.Local)?.uri

    private companion object {
        const val MAX_STORY_LENGTH = 250
    }
}

/** Builds the form's view model from the fragment's component and its RETURN_RESULT argument. */
class EditProfileFormViewModelFactory(private val fragment: EditProfileFormFragment) :
    AbstractSavedStateViewModelFactory(fragment, fragment.arguments) {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        // check throws IllegalStateException if this factory is asked for a view model class it
        // cannot build.
        check(modelClass.isAssignableFrom(EditProfileFormViewModel::class.java))
        val component = fragment.fragmentComponent
        // RETURN_RESULT comes from the handle, which the factory seeds with the fragment's
        // arguments. A missing value counts as false.
        return EditProfileFormViewModel(
            userRepository = component.userRepository(),
            sessionStore = component.sessionStore,
            returnResult = handle.get<Boolean>("RETURN_RESULT") ?: false
        ) as T
    }
}
