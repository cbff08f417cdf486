/*
 * Loads one user's about-me page and turns it into a single UiModel for the screen, while sending
 * loading, error, tracking and navigation events through offerUiEvent. fetchData runs once from
 * init and again through handleRefresh. It calls the repository one request at a time: profile,
 * love notes received and given, followed brands, shared listings and shared users. handleListData
 * shapes each slider and handleUserState builds the profile header, and then uiState is set in one
 * assignment. The click handlers read only userId, webUrl and their arguments, send a tracking
 * event where there is one, and then send a typed AboutUserLaunch for the view to act on.
 */
package com.dravador.ui.fragments.aboutuser

import android.os.Bundle
import android.webkit.URLUtil
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.dravador.core.error.ErrorType
import com.dravador.core.error.toDravadorException
import com.dravador.core.error.toUiErrorData
import com.dravador.core.string.Format
import com.dravador.core.string.StringResArgs
import com.dravador.core.string.StringResOnly
import com.dravador.core.viewmodel.BaseViewModel
import com.dravador.core.viewmodel.UiEvent
import com.dravador.data_model.models.College
import com.dravador.data.models.Location
import com.dravador.local.data.store.session.SessionStore
import com.dravador.repository.v2.user.UserRepository
import com.dravador.resources.R
import com.dravador.ui.fragments.aboutuser.AboutMeDataItem.AboutMeBrand
import com.dravador.ui.fragments.aboutuser.AboutMeDataItem.AboutMeSharedListing
import com.dravador.ui.fragments.aboutuser.AboutMeDataItem.AboutMeSharedPosher
import com.dravador.ui.fragments.social.connections.manager.ExternalServiceId
import com.dravador.ui.fragments.usershares.UserSharesFragment
import com.dravador.utils.DateUtils
import com.dravador.utils.PeopleFilterModel
import com.dravador.utils.StringUtils
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.tracking.TrackingData
import com.dravador.utils.tracking.eventPropertiesOf
import com.dravador.models.user.profile.UserProfile
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * handle must hold a "USER_ID" string, or construction fails. webUrl is the base that the relative
 * meet-the-posher page path is added to.
 */
class AboutUserViewModel(
    handle: SavedStateHandle,
    val userRepository: UserRepository,
    val session: SessionStore,
    private val webUrl: String
) : BaseViewModel() {

    /**
     * Stays null until the first successful load. A failed load leaves the last good value in
     * place, because the error path never writes it.
     */
    private val _uiState = MutableStateFlow<UiModel?>(null)

    val uiState: StateFlow<UiModel?> = _uiState.asStateFlow()

    /**
     * Declared before init, so it is set before fetchData runs. Kotlin runs property initializers
     * and init blocks in the order they are declared.
     */
    private val userId: String =
        handle.get<String>("USER_ID") ?: throw IllegalArgumentException("Value for \"USER_ID\" not present!!")

    /**
     * Index of the love-notes tab last reported to onLoveNotesTabSelected. It starts at 0, so a
     * first selection of tab 0 sends no tracking.
     */
    private var currentTab = 0

    /**
     * Set by handleEditProfile or setRefresh and cleared by handleRefresh. It decides whether
     * coming back to the screen reloads the data.
     */
    private var refreshData: Boolean = false

    companion object {
        /**
         * Largest number of items any slider shows. Longer lists are cut with subList in
         * handleListData.
         */
        const val MAX_SLIDER_SIZE = 10
        /**
         * Passed as the fields argument of getBrandsFollowing.
         */
        const val BRANDS_FIELDS = "logo,id,slug"
    }

    init {
        fetchData()
    }

    /**
     * Runs in viewModelScope, so it is cancelled with the ViewModel. Any exception from the
     * suspend calls below skips straight to the catch block.
     */
    private fun fetchData() = viewModelScope.launch {
        // The loading indicator is turned off on both paths: partway through on success, or first
        // thing in the catch block.
        offerUiEvent(UiEvent.Loading(true))

        try {
            val userProfile = userRepository.getUserProfile(userId, null, false)
            val loggedInUser = session.loggedInUser()
            // Used only for the empty-state choices in handleListData.
            val isClosetOwner = loggedInUser.id == userId

            val lovesReceivedData = userRepository.getReceivedLoveNotes(userId)
            val lovesGivenData = userRepository.getSubmittedLoveNotes(userId)

            val brandsFollowingData = userRepository.getBrandsFollowing(userId, BRANDS_FIELDS)
            val sharedListingData = userRepository.getSharedListings(userId)
            val sharedPosherData = userRepository.getPoshersShared(userId)

            // Always two tabs, received first and given second. Each tab's index matches the
            // position given to onLoveNotesTabSelected. The count prefers the profile aggregate
            // and falls back to the size of the fetched list. For example, a null aggregate with 7
            // received notes shows 7.
            val loveNoteTabData = listOf(
                LoveNoteTab(
                    tabKey = TabKey.RECEIVED,
                    tabName = StringResOnly(R.string.received),
                    dataToLaunch = bundleOf(
                        "FRAGMENT_DATA" to lovesReceivedData,
                        "LOVE_NOTE_TYPE" to "received"
                    ),
                    trackingTabName = "received",
                    count = userProfile.data.aggregates?.seller5StarRatingCommentCount ?: lovesReceivedData.data.size
                ),
                LoveNoteTab(
                    tabKey = TabKey.GIVEN,
                    tabName = StringResOnly(R.string.given),
                    dataToLaunch = bundleOf(
                        "FRAGMENT_DATA" to lovesGivenData,
                        "LOVE_NOTE_TYPE" to "submitted"
                    ),
                    trackingTabName = "given",
                    count = userProfile.data.aggregates?.buyer5StarRatingCommentCount ?: lovesGivenData.data.size
                )
            )

            // Any followed brand list longer than MAX_SLIDER_SIZE is cut here. The full count only
            // decides whether a see-all button appears.
            val brandSliderData =
                handleListData(SliderType.BRAND, brandsFollowingData.data.map { AboutMeBrand(it) }, isClosetOwner, userProfile)
            // True only when the brand slider has no items and is not showing the owner's empty
            // prompt. This happens when someone views another user who follows no brands. Its
            // value is passed on to the header data.
            val isLoveNotesDividerVisible = !brandSliderData.isEmptyClosetOwner && brandSliderData.sliderData.isNullOrEmpty()

            // Sent before the last two sliders and the header are built. Those steps make no
            // network calls, except the session lookup inside handleUserState.
            offerUiEvent(UiEvent.Loading(false))

            val listingSliderData = handleListData(
                SliderType.LISTING,
                sharedListingData.data.map { AboutMeSharedListing(
                    it.id,
                    it.covershot.uriSmall.toString()
                )
                },
                isClosetOwner,
                userProfile
            )
            val poshersSliderData =
                handleListData(SliderType.POSHER, sharedPosherData.data.map { AboutMeSharedPosher(it) }, isClosetOwner, userProfile)
            val userData = handleUserState(userProfile, isLoveNotesDividerVisible)

            // Stored as UiModel.isClosetOwner.
            val isUserEqual = session.loggedInUser().id == userId
            _uiState.value = UiModel(
                loveNoteTabData,
                brandSliderData,
                listingSliderData,
                poshersSliderData,
                userData,
                isUserEqual
            )

        } catch (ex: Exception) {
            offerUiEvent(UiEvent.Loading(false))
            val error = ex.toDravadorException()
            // Not-found and gone errors get a "can't find user" message. Every other error uses
            // the generic load-failure text.
            val msgId = when (error.exceptionDetails.errorType) {
                ErrorType.HTTP_NOT_FOUND, ErrorType.HTTP_GONE ->
                    R.string.error_find_user

                else -> R.string.unable_to_load_user_profile
            }
            // msgId is passed to toUiErrorData as the alternate error text.
            val errorData = error.toUiErrorData(alternateErrorFormat = StringResOnly(msgId))
            offerUiEvent(UiEvent.Error(errorData))
        }
    }

    /**
     * Builds all header texts and flags from the profile, comparing the logged-in user's id with
     * userId to set the owner-only parts. Counts go through
     * abbreviatedStringRepresentationOfNumber and show "0" when aggregates are missing.
     */
    private suspend fun handleUserState(user: UserProfile, isLoveNotesDividerVisible: Boolean): UserInfoUiData {
        val isUserEqual = session.loggedInUser().id == userId
        // True only when all ten bio, college, city, website and linked-account fields are null or
        // empty. The bio container is hidden only in that case.
        val isDescriptionEmpty = user.data.profileV2?.description.isNullOrEmpty()
                && user.data.profileV2?.website.isNullOrEmpty()
                && user.data.profileV2?.collegeYear.isNullOrEmpty()
                && user.data.profileV2?.collegeName.isNullOrEmpty()
                && user.data.profileV2?.city.isNullOrEmpty()
                && user.data.fbInfo?.extUsername.isNullOrEmpty()
                && user.data.twInfo?.extUsername.isNullOrEmpty()
                && user.data.tmInfo?.extUsername.isNullOrEmpty()
                && user.data.igInfo?.extUsername.isNullOrEmpty()
                && user.data.pnV2Info?.extUsername.isNullOrEmpty()

        // isEmptyDescriptionVisible and isEditProfileButtonVisible split on whether the
        // description is empty. An owner sees exactly one of them, and a visitor sees neither.
        return UserInfoUiData(
            firstLastText = StringResArgs(
                R.string.about_me_title,
                *arrayOf(user.data.firstName, user.data.lastName.ifEmpty { "" })
            ),
            createdAt = user.data.createdAt?.let {
                // Present only when createdAt is non-null, formatted as month and year by
                // DateUtils.
                StringResArgs(
                    R.string.about_posher_since,
                    *arrayOf(DateUtils.getMonthAndYear(it))
                )
            },
            listingsText = StringResArgs(
                R.string.number_listings,
                *arrayOf(user.data.aggregates?.posts?.let { StringUtils.abbreviatedStringRepresentationOfNumber(it) } ?: "0")
            ),
            followingText = StringResArgs(
                R.string.number_following,
                *arrayOf(user.data.aggregates?.following?.let { StringUtils.abbreviatedStringRepresentationOfNumber(it) } ?: "0")
            ),
            description = user.data.profileV2?.description ?: "",
            isEmptyDescriptionVisible = if (isUserEqual && user.data.profileV2?.description.isNullOrEmpty()) true else false,
            userLocationText = if (!user.data.profileV2?.city.isNullOrEmpty()) {
                // Used only when the city is non-empty. A missing state is passed as "" and not as
                // null.
                StringResArgs(
                    R.string.lives_in,
                    *arrayOf(user.data.profileV2?.city ?: "", user.data.profileV2?.state ?: "")
                )
            } else {
                // A null value tells the view there is no location line.
                null
            },
            educationText = if (!user.data.profileV2?.collegeYear.isNullOrEmpty()) {
                // A college year takes priority. The name and year are shown together, and a
                // missing name becomes "".
                StringResArgs(
                    R.string.studied_at_college_year,
                    *arrayOf(user.data.profileV2?.collegeName ?: "", user.data.profileV2?.collegeYear ?: "")
                )
            } else if (!user.data.profileV2?.collegeName.isNullOrEmpty()) {
                // Reached only when there is no year but there is a college name.
                StringResArgs(
                    R.string.studied_at_college_only,
                    *arrayOf(user.data.profileV2?.collegeName ?: "")
                )
            } else null,
            isEditProfileButtonVisible = if (isUserEqual && !user.data.profileV2?.description.isNullOrEmpty()) true else false,
            websiteText = user.data.profileV2?.website,
            facebookInfo = user.data.fbInfo?.extUsername,
            twitterInfo = user.data.twInfo?.extUsername,
            tumblrInfo = user.data.tmInfo?.extUsername,
            instagramInfo = user.data.igInfo?.extUsername,
            pinterestInfo = user.data.pnV2Info?.extUsername,
            location = Location().apply {
                // Location is always created. Its fields are filled only when profileV2 exists, so
                // handleLocationClicked can get one with a null city_state_id.
                user.data.profileV2?.let { profileV2 ->
                    this.city_state_id = profileV2.cityStateId
                    this.city = profileV2.city
                    this.zip = profileV2.zip
                    this.state = profileV2.state
                }
            },
            college = College().apply {
                // College is always created, even when empty. handleEducationClicked checks its id
                // before launching a search.
                user.data.profileV2?.let { profileV2 ->
                    this.id = profileV2.collegeId
                    this.name = profileV2.collegeName
                    this.year = profileV2.collegeYear
                }
            },
            meetThePosherListingId = user.data.aggregates?.introPost,
            userShareData = UserSharesFragment.UserShareData(
                user.data.id,
                user.data.username,
                user.data.displayHandle,
                user.data.displayStatus,
                user.data.coverShot,
                user.data.callerIsFollowing ?: false
            ),
            isUserDescriptionContainerVisible = !isDescriptionEmpty,
            followingCount = user.data.aggregates?.following,
            isLoveNotesDividerVisible = isLoveNotesDividerVisible,
            meetThePosherText = if (user.data.aggregates?.introPost != null)
                StringResOnly(R.string.meet_the_posher)
            else if (isUserEqual)
                StringResOnly(R.string.choose_meet_the_posher_listing)
            else
                null
        )
    }

    /**
     * Builds one slider from a list that may be null. The owner's empty state applies only when
     * the list is null or empty and the viewer is the owner. The other sliders ignore userProfile;
     * the listing and user sliders read their title counts from its aggregates.
     */
    private fun handleListData(
        type: SliderType,
        list: List<AboutMeDataItem>?,
        isClosetOwner: Boolean,
        userProfile: UserProfile
    ): SliderUiData {
        // Example: an owner with 0 brands gets a browse-brands button and empty text. A visitor
        // looking at the same user gets neither, and the slider list stays empty.
        val isEmptyClosetOwner = (list.isNullOrEmpty() && isClosetOwner)
        return when (type) {
            // The brand button depends on the full list size. With 14 brands, 10 are shown and
            // see-all appears. With exactly 10, no button is shown.
            SliderType.BRAND -> {
                SliderUiData(
                    title = StringResOnly(R.string.brands_I_follow),
                    sliderData = list?.subList(0, MAX_SLIDER_SIZE.coerceAtMost(list.size)),
                    textButton = if (isEmptyClosetOwner) StringResOnly(R.string.browse_brands) else (if ((list?.size ?: 0) > MAX_SLIDER_SIZE)
                        StringResOnly(R.string.see_all_brands)
                    else null),
                    emptyText = if (isEmptyClosetOwner) StringResOnly(R.string.empty_brands_I_follow) else null,
                    isEmptyClosetOwner = isEmptyClosetOwner
                )
            }

            // The listing slider always has a button: find-listings for the empty owner, see-all
            // otherwise.
            SliderType.LISTING -> {
                // The title count is the aggregate shares value. If that is null, it uses the list
                // size, and if the list is null, 0. For example, a null aggregate with 3 items
                // gives 3.
                SliderUiData(
                    title = StringResArgs(
                        R.string.number_community_shares,
                        *arrayOf(userProfile.data.aggregates?.shares ?: list?.size ?: 0)
                    ),
                    sliderData = list?.subList(0, MAX_SLIDER_SIZE.coerceAtMost(list.size)),
                    textButton = if (isEmptyClosetOwner) {
                        StringResOnly(R.string.find_listings_to_share)

                    } else {
                        StringResOnly(R.string.see_all_shares)
                    },
                    emptyText = if (isEmptyClosetOwner) StringResOnly(R.string.empty_shared_listings) else null,
                    isEmptyClosetOwner = isEmptyClosetOwner,
                )
            }

            // Works like the listing slider, except the title count comes from the aggregate
            // discoveredUsers.
            SliderType.POSHER -> {
                SliderUiData(
                    title = StringResArgs(
                        R.string.number_new_poshers_shared,
                        *arrayOf(userProfile.data.aggregates?.discoveredUsers ?: list?.size ?: 0)
                    ),
                    sliderData = list?.subList(0, MAX_SLIDER_SIZE.coerceAtMost(list.size)),
                    textButton = if (isEmptyClosetOwner) StringResOnly(R.string.find_new_closets) else StringResOnly(R.string.see_all_closets),
                    emptyText = if (isEmptyClosetOwner) StringResOnly(R.string.empty_shared_poshers) else null,
                    isEmptyClosetOwner = isEmptyClosetOwner
                )
            }
        }
    }

    /**
     * Sets refreshData first, so the next handleRefresh after returning from editing reloads the
     * profile.
     */
    fun handleEditProfile() {
        refreshData = true
        val actionObject = Event.getActionObject("link", "edit_profile")
        val eventProperties = eventPropertiesOf(
            "content_type" to "meet_posher"
        )
        // Every tracking event in this class is a "click" with an action object and a
        // content_type. The tracking event always goes out before the launch event.
        offerUiEvent(
            TrackingData(
                action = "click",
                directObject = actionObject,
                properties = eventProperties
            )
        )
        offerUiEvent(AboutUserLaunch.UserInfoSection.LaunchEditProfile)
    }

    /**
     * Opens the listing when [listingId] is given, otherwise the caller's meet the posher mapp page.
     */
    fun onMeetThePosherClicked(listingId: String?) {

        // Gives a tracking element name and a launch target as a pair. A non-null listingId opens
        // that listing. Otherwise the web page for choosing a listing opens.
        val (trackingElement, launch) = listingId?.let {
            "meet_posher_listing" to AboutUserLaunch.ListingsPoshersSection.LaunchListing(
                listingId = it
            )
        } ?: kotlin.run {
            // For example, userId "abc" gives webUrl followed by "/mapp/users/abc/meet_posher".
            val urlString = String.format("/mapp/users/%s/meet_posher", userId)
            "choose_meet_posher_listing" to AboutUserLaunch.ListingsPoshersSection.LaunchMappPage("$webUrl${urlString}")
        }

        val actionObject = Event.getActionObject("link", trackingElement)
        val eventProperties = eventPropertiesOf(
            "content_type" to "meet_posher"
        )
        offerUiEvent(
            TrackingData(
                action = "click",
                directObject = actionObject,
                properties = eventProperties
            )
        )

        offerUiEvent(launch)
    }


    /**
     * Both return nothing until the first successful load. After that there are always the two
     * tabs built in fetchData.
     */
    fun getTabData(): List<LoveNoteTab>? = _uiState.value?.loveNotesTabData
    fun getTabCount(): Int {
        return _uiState.value?.let {
            it.loveNotesTabData.size
        } ?: 0
    }

    /**
     * Passes the header's share data through unchanged, so the see-all screen knows whose brands
     * to list.
     */
    fun handleSeeAllBrands(userShareData: UserSharesFragment.UserShareData) {
        offerUiEvent(AboutUserLaunch.LoveNoteBrandSection.LaunchSeeAllBrands(userShareDetails = userShareData))
    }

    fun handleSeeAllClosets() {
        offerUiEvent(AboutUserLaunch.ListingsPoshersSection.LaunchSeeAllClosets(userId))
    }

    /**
     * Sends the see-all-shares click tracking and then the launch for all shared listings, in that
     * order.
     */
    fun handleAllSharedListings(userShareData: UserSharesFragment.UserShareData) {
        Event.getScreenObject("screen", "about_me")
        val actionObject = Event.getActionObject("link", "see_all_shares")
        val eventProperties = eventPropertiesOf(
            "content_type" to "community_shares"
        )
        offerUiEvent(
            TrackingData(
                action = "click",
                directObject = actionObject,
                properties = eventProperties
            )
        )
        offerUiEvent(AboutUserLaunch.ListingsPoshersSection.LaunchAllSharedListings(userShareData))
    }

    /**
     * Sends the item's own trackingInfo first, then launches the target for the item's subtype.
     */
    fun onItemClicked(data: AboutMeDataItem) {
        offerUiEvent(data.trackingInfo)

        when (data) {
            is AboutMeBrand -> offerUiEvent(AboutUserLaunch.LoveNoteBrandSection.LaunchBrand(data.brand.canonicalName))
            is AboutMeSharedListing -> {
                offerUiEvent(AboutUserLaunch.ListingsPoshersSection.LaunchListing(data.listingId))
            }

            is AboutMeSharedPosher -> offerUiEvent(AboutUserLaunch.ListingsPoshersSection.LaunchPosher(data.posher.userId))
        }
    }

    /**
     * Tracking is sent only when the position changes and the tab has a non-empty tracking name.
     * currentTab is updated in every case.
     */
    fun onLoveNotesTabSelected(position: Int) {
        if (currentTab != position) {
            // Reads the tab list from uiState. Before the first load it is null, the name becomes
            // "", and no event is sent.
            val trackingName = getTabData()?.get(position)?.trackingTabName ?: ""

            if (trackingName.isNotEmpty()) {
                val actionObject = Event.getActionObject("link", trackingName)
                val eventProperties = eventPropertiesOf(
                    "content_type" to "love_notes"
                )
                offerUiEvent(
                    TrackingData(
                        action = "click",
                        directObject = actionObject,
                        properties = eventProperties
                    )
                )
            }
        }
        currentTab = position
    }

    fun handleEmptyListingsClick() {
        offerUiEvent(AboutUserLaunch.ListingsPoshersSection.LaunchFindListingsToShare)
    }

    /**
     * Starts the people search in new-closets mode, with userId passed along.
     */
    fun handleEmptyPoshersClick() {
        val peopleFilterModel = PeopleFilterModel()
        peopleFilterModel.searchTriggerMode = PeopleFilterModel.SEARCH_TRIGGER_MODE.NEW_PEOPLE_FRESH_CLOSETS

        offerUiEvent(
            AboutUserLaunch.ListingsPoshersSection.LaunchFindNewClosets(
                peopleFilterModel, userId
            )
        )
    }

    fun handleEmptyBrandsClick() {
        offerUiEvent(AboutUserLaunch.LoveNoteBrandSection.LaunchFindBrands)
    }

    /**
     * The click is always tracked. A search launches only for a college with a non-null, non-empty
     * id, and uses the CITY trigger mode with the college set as the filter.
     */
    fun handleEducationClicked(college: College) {
        val actionObject = Event.getActionObject("link", "college")
        val eventProperties = eventPropertiesOf(
            "content_type" to "meet_posher"
        )
        offerUiEvent(
            TrackingData(
                action = "click",
                directObject = actionObject,
                properties = eventProperties
            )
        )

        college.id?.let { id ->
            if (id.isNotEmpty()) {
                val peopleFilterModel = PeopleFilterModel()
                peopleFilterModel.searchTriggerMode = PeopleFilterModel.SEARCH_TRIGGER_MODE.CITY
                peopleFilterModel.setCollege(college)
                offerUiEvent(AboutUserLaunch.UserInfoSection.LaunchCollegePeopleSearch(peopleFilterModel, id))
            }
        }
    }

    /**
     * The click is always tracked. A location with a city_state_id opens a people search for that
     * place. Without one, the launch asks for the user's own location.
     */
    fun handleLocationClicked(location: Location) {
        val actionObject = Event.getActionObject("link", "city")
        val eventProperties = eventPropertiesOf(
            "content_type" to "meet_posher"
        )
        offerUiEvent(
            TrackingData(
                action = "click",
                directObject = actionObject,
                properties = eventProperties
            )
        )

        val id = location.city_state_id
        if (!id.isNullOrEmpty()) {
            val peopleFilterModel = PeopleFilterModel()
            peopleFilterModel.setLocation(location)
            offerUiEvent(AboutUserLaunch.UserInfoSection.LaunchLocationPeopleSearch(peopleFilterModel, id))
        } else {
            offerUiEvent(AboutUserLaunch.UserInfoSection.LaunchMyLocation)
        }
    }

    /**
     * id is the username or URL shown for the account. The prefix chosen for the service is put in
     * front of it, and the result must pass URLUtil.isValidUrl or an auto-hiding error message
     * appears.
     */
    fun handleExternalUrlClicked(externalUrl: ExternalServiceId, id: String?) {
        val actionObject = Event.getActionObject("link", "share_settings")
        val eventProperties = eventPropertiesOf(
            "content_type" to "meet_posher"
        )
        offerUiEvent(
            TrackingData(
                action = "click",
                directObject = actionObject,
                properties = eventProperties
            )
        )

        val prefix = when (externalUrl) {
            ExternalServiceId.FACEBOOK -> "https://www.facebook.com/"

            ExternalServiceId.TWITTER -> "https://www.twitter.com/"

            ExternalServiceId.TUMBLR -> "https://www.tumblr.com/"

            ExternalServiceId.PINTEREST -> "https://www.pinterest.com/"

            ExternalServiceId.INSTAGRAM -> "https://www.instagram.com/"

            ExternalServiceId.OTHER -> {
                id?.let {
                    if (it.startsWith("https://") || it.startsWith("http://"))
                        ""
                    else
                        "http://"
                }
            }

            else -> ""
        }

        // Kotlin turns a null prefix or id into the text "null" here. For OTHER with a null id,
        // the result is "nullnull", which fails validation and shows the message.
        val url = prefix + id
        if (URLUtil.isValidUrl(url)) {
            offerUiEvent(AboutUserLaunch.UserInfoSection.LaunchExternalUrl(url))
        } else {
            offerUiEvent(UiEvent.AutoHideMessage(StringResOnly(R.string.oops_unable_to_load_please_try_again)))
        }
    }

    /**
     * followingCount is passed along as it is, even when null.
     */
    fun onFollowingCountClicked(followingCount: Int?) {
        offerUiEvent(AboutUserLaunch.ListingsPoshersSection.LaunchFollowingUsers(userId, followingCount))
    }

    /**
     * Does nothing unless refreshData is set. Otherwise it reloads all data, tells the view to
     * refresh the container header, and clears the flag.
     */
    fun handleRefresh() {
        if (!refreshData)
            return

        fetchData()
        offerUiEvent(AboutUserLaunch.RefreshContainerHeader)
        refreshData = false
    }

    /**
     * Lets the view arm or disarm the next reload without going through edit profile.
     */
    fun setRefresh(refresh: Boolean) {
        this.refreshData = refresh
    }

    /**
     * Navigation events the view handles, grouped by the screen section the click came from.
     */
    sealed interface AboutUserLaunch : UiEvent {

        sealed interface UserInfoSection : AboutUserLaunch {
            object LaunchEditProfile : UserInfoSection
            data class LaunchLocationPeopleSearch(val peopleModel: PeopleFilterModel, val locationId: String) :
                UserInfoSection

            data class LaunchCollegePeopleSearch(val peopleModel: PeopleFilterModel, val collegeId: String) :
                UserInfoSection

            data class LaunchExternalUrl(val url: String) : UserInfoSection

            /**
             * Sent when a location has no city_state_id to search by.
             */
            object LaunchMyLocation : UserInfoSection
        }


        sealed interface LoveNoteBrandSection : AboutUserLaunch {
            data class LaunchSeeAllBrands(val userShareDetails: UserSharesFragment.UserShareData) : LoveNoteBrandSection
            data class LaunchBrand(val brandName: String) : LoveNoteBrandSection
            object LaunchFindBrands : LoveNoteBrandSection
        }

        sealed interface ListingsPoshersSection : AboutUserLaunch {
            object LaunchFindListingsToShare : ListingsPoshersSection
            data class LaunchFindNewClosets(val model: PeopleFilterModel, val userId: String) : ListingsPoshersSection
            data class LaunchSeeAllClosets(val userId: String) : ListingsPoshersSection
            data class LaunchAllSharedListings(val user: UserSharesFragment.UserShareData) : ListingsPoshersSection
            data class LaunchListing(val listingId: String) : ListingsPoshersSection
            data class LaunchMappPage(val url: String) : ListingsPoshersSection
            data class LaunchPosher(val userId: String) : ListingsPoshersSection

            data class LaunchFollowingUsers (val userId: String, val followingCount: Int?): ListingsPoshersSection
        }

        /**
         * Sent by handleRefresh along with the reload.
         */
        object RefreshContainerHeader : AboutUserLaunch
    }

    /**
     * The full screen state, replaced as a whole on each successful load. isClosetOwner is true
     * when the viewer is the profile owner.
     */
    data class UiModel(
        val loveNotesTabData: List<LoveNoteTab> = emptyList(),
        val followingBrands: SliderUiData,
        val sharedListings: SliderUiData,
        val sharedPoshers: SliderUiData,
        val user: UserInfoUiData,
        val isClosetOwner: Boolean = false
    )

    /**
     * dataToLaunch holds the fetched notes under "FRAGMENT_DATA" and the type, "received" or
     * "submitted", under "LOVE_NOTE_TYPE".
     */
    data class LoveNoteTab(
        val tabKey: TabKey,
        val tabName: Format,
        val dataToLaunch: Bundle,
        val trackingTabName: String,
        val count: Int
    )

    /**
     * sliderData has at most MAX_SLIDER_SIZE items. A null textButton or emptyText means that
     * element is hidden.
     */
    data class SliderUiData(
        val title: Format,
        val sliderData: List<AboutMeDataItem>? = null,
        val textButton: Format? = null,
        val emptyText: Format? = null,
        val isEmptyClosetOwner: Boolean = false,
    )

    /**
     * Nullable Format and String fields are null when the matching line should be hidden. location
     * and college are always present but may be empty.
     */
    data class UserInfoUiData(
        val firstLastText: Format,
        val createdAt: Format?,
        val listingsText: Format,
        val followingText: Format,
        val description: String,
        val userLocationText: Format?,
        val educationText: Format?,
        val websiteText: String?,
        val facebookInfo: String?,
        val twitterInfo: String?,
        val tumblrInfo: String?,
        val instagramInfo: String?,
        val pinterestInfo: String?,
        val isEmptyDescriptionVisible: Boolean,
        val isEditProfileButtonVisible: Boolean,
        val meetThePosherListingId: String?,
        val location: Location,
        val college: College,
        val userShareData: UserSharesFragment.UserShareData,
        var isUserDescriptionContainerVisible: Boolean,
        val isLoveNotesDividerVisible: Boolean,
        val followingCount: Int?,
        val meetThePosherText: Format?,
    )

    /**
     * Identifies the two love-note tabs in the order fetchData builds them.
     */
    enum class TabKey {
        RECEIVED,
        GIVEN
    }

    /**
     * Chooses the title, button and empty-text resources in handleListData.
     */
    private enum class SliderType {
        BRAND,
        LISTING,
        POSHER
    }
}
