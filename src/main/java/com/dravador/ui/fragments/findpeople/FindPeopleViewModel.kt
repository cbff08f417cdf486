/*
 * Drives the find-people screen: it publishes a fixed set of section rows through sectionList and
 * then appends suggested users fetched for the signed-in user. Taps on social rows either reuse
 * friend lists already cached in socialList or connect the service through the connection manager,
 * whose status flow then loads and caches the friends. Taps on local rows, user rows and search
 * turn into FindPeopleUiEvents for the screen to act on, with tracking events sent first where
 * needed. Sections must be built before suggestions load, because the suggestion step keeps the
 * first eight rows and appends users after them.
 */
package com.dravador.ui.fragments.findpeople

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dravador.app.R
import com.dravador.application.PMApplicationSession
import com.dravador.core.error.toBaseErrorData
import com.dravador.core.error.toDravadorException
import com.dravador.core.error.toUiErrorData
import com.dravador.core.string.StringResOnly
import com.dravador.core.viewmodel.BaseViewModel
import com.dravador.core.viewmodel.UiEvent
import com.dravador.data_model.models.College
import com.dravador.data.models.Location
import com.dravador.environment.Environment
import com.dravador.fb_tmblr_twitter.facebook.ExternalServiceRepository
import com.dravador.local.data.store.session.SessionStore
import com.dravador.models.external.ExternalConnectionDetails
import com.dravador.models.external.FacebookInfo
import com.dravador.models.external.TwitterInfo
import com.dravador.models.external.isConnected
import com.dravador.models.user.UserReferenceList
import com.dravador.repository.v2.user.UserRepository
import com.dravador.ui.fragments.social.connections.manager.ConnectorInfo
import com.dravador.ui.fragments.social.connections.manager.ExternalConnectorStatus
import com.dravador.ui.fragments.social.connections.manager.ExternalServiceConnectionManager
import com.dravador.ui.fragments.social.connections.manager.ExternalServiceId
import com.dravador.ui.fragments.social.share.settings.ShareSettingsUiEvent
import com.dravador.utils.PeopleFilterModel
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.event_tracking.EventProperties
import com.dravador.utils.tracking.TrackingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Holds the repositories, session and connection manager that the click handlers below call; it
 * has no screen state beyond sectionList and socialList.
 */
data class FindPeopleViewModel(
    private val userRepository: UserRepository,
    private val environment: Environment,
    private val session: PMApplicationSession,
    val sessionStore: SessionStore,
    val externalRepository: ExternalServiceRepository,
    private val externalServiceConnectionManager: ExternalServiceConnectionManager
) : BaseViewModel() {

    /**
     * Friend lists per social service, filled by the *FriendsSuccess methods; a non-null entry
     * means the list was already fetched, so handleFBFriends and handleTwitterFriendsSuccess skip
     * the network and only emit the load event.
     */
    val socialList = HashMap<ExternalServiceId, UserReferenceList>()
    private val _sectionList = MutableLiveData<List<FindPeopleUiModel>>()
    val sectionList: LiveData<List<FindPeopleUiModel>> = _sectionList

    /**
     * Current external connection details from the session store; handleSocialsClicked reads its
     * value at click time to pass the Twitter info.
     */
    val connections: StateFlow<ExternalConnectionDetails> = sessionStore.externalConnections

    // Reacts to the connection manager's progress for the social services
    val connectionManagerStatus: Flow<ExternalConnectorStatus> =
        externalServiceConnectionManager.serviceInfo.onEach { status ->
            when (status) {
                is ExternalConnectorStatus.Success -> {
                    // Success on Twitter or Facebook goes on to fetch friends; any other service,
                    // such as contacts, only stops the spinner and shows a short message.
                    when (status.serviceId) {
                        ExternalServiceId.TWITTER -> handleTwitterFriendsSuccess()
                        ExternalServiceId.FACEBOOK -> handleFacebookFriendsSuccess()
                        else -> {
                            offerUiEvent(UiEvent.Loading(false))
                            offerUiEvent(UiEvent.AutoHideMessage(StringResOnly(R.string.not_fb_or_twitter_error)))
                        }
                    }
                }
                is ExternalConnectorStatus.Connecting -> {
                    offerUiEvent(UiEvent.Loading())
                }
                is ExternalConnectorStatus.Cancelled -> {
                    offerUiEvent(UiEvent.Loading(false))
                }
                is ExternalConnectorStatus.Error -> {
                    offerUiEvent(UiEvent.Loading(false))
                    offerUiEvent(ShareSettingsUiEvent.Error(status.exception.toDravadorException().toBaseErrorData()))
                }
            }
        }

    /**
     * Order matters: setUpSections must set sectionList first, since setUpFindPeopleList slices
     * its first eight rows.
     */
    init {
        setUpSections()
        setUpFindPeopleList()
    }

    /**
     * Builds eight rows in display order: three Social rows (contacts, Facebook, Twitter), four
     * Local rows and a trailing Header. Each row carries a reference to the matching click handler
     * here, so the adapter calls back into this view model.
     */
    private fun setUpSections(){
        val list = ArrayList<FindPeopleUiModel>()
        list.apply {
            add(
                Social(
                    ExternalServiceId.CONTACTS,
                    R.drawable.ic_contacts_colored,
                    R.string.contacts,
                    R.string.find_contact_friends,
                    this@FindPeopleViewModel::handleSocialsClicked,
                    "contacts"
                )
            )
            add(
                Social(
                    ExternalServiceId.FACEBOOK,
                    R.drawable.icon_facebook,
                    R.string.facebook,
                    R.string.find_facebook_friends,
                    this@FindPeopleViewModel::handleSocialsClicked,
                    "facebook"
                )
            )
            add(
                Social(
                    ExternalServiceId.TWITTER,
                    R.drawable.icon_twitter_colored_filled,
                    R.string.twitter,
                    R.string.find_twitter_friends,
                    this@FindPeopleViewModel::handleSocialsClicked,
                    "twitter"
                )
            )

            // Local rows pass 0 where Social rows pass a subtitle string resource.
            add(
                Local(
                    LocalType.BRANDS,
                    R.drawable.icon_brands,
                    R.string.my_brands,
                    0,
                    this@FindPeopleViewModel::handleLocalsClicked
                )
            )
            add(
                Local(
                    LocalType.CITY,
                    R.drawable.icon_city,
                    R.string.my_city,
                    0,
                    this@FindPeopleViewModel::handleLocalsClicked)
            )
            add(
                Local(
                    LocalType.COLLEGE,
                    R.drawable.icon_college,
                    R.string.my_college,
                    0,
                    this@FindPeopleViewModel::handleLocalsClicked
                )
            )
            add(
                Local(
                    LocalType.PEOPLE,
                    R.drawable.icon_people,
                    R.string.new_people,
                    0,
                    this@FindPeopleViewModel::handleLocalsClicked
                )
            )

            add(Header())
        }

        // Set synchronously, so the value is already in place when setUpFindPeopleList runs right
        // after it in init.
        _sectionList.value = list
    }

    /**
     * Facebook is handled with null info, while Twitter gets the current twitterInfo from
     * connections; ids not listed here do nothing.
     */
    fun handleSocialsClicked(externalServiceId: ExternalServiceId) {
        when(externalServiceId){
            ExternalServiceId.FACEBOOK -> {
                handleFBFriends(null)}
            ExternalServiceId.TWITTER -> {
                handleTwitterFriends(connections.value.twitterInfo)}
            ExternalServiceId.CONTACTS ->{
                openFindFriendsContacts()}
            else -> {}
        }
    }

    fun handleLocalsClicked(localType: LocalType){
        when (localType){
            LocalType.BRANDS -> {
                handleFindMyBrands()
            }
            LocalType.CITY -> {
                handleFindPeopleInMyCity()
            }
            LocalType.COLLEGE -> {
                handleFindPeopleInMyCollege()
            }
            LocalType.PEOPLE -> {
                handleFindNewPeople()
            }
            else -> {}
        }
    }

    /**
     * Row clicks: a user tap sends a tracking event and then the navigation event carrying the
     * username; a follow tap calls the repository in a coroutine.
     */
    fun onUserInListClicked(clickAction: FindPeopleAdapterUiEvents) {
        when(clickAction){
            is FindPeopleAdapterUiEvents.UserClicked ->{
                val actionObject = Event.getActionObject("button", "relist")
                offerUiEvent(
                    track("click", actionObject))

                offerUiEvent( FindPeopleUiEvents.OnUserInListClicked(clickAction.username ))
            }
            is FindPeopleAdapterUiEvents.FollowClicked -> {
                // Follow and unfollow failures are caught, the row's flipped state is put back and an
                // error event is reported; that includes a missing user id.
                viewModelScope.launch {
                    val isFollowing = clickAction.follow
                    try {
                        val userId = requireNotNull(session.getUserId())
                        if(isFollowing ) userRepository.followUser(clickAction.userId, userId)
                        else userRepository.unFollowUser(clickAction.userId, userId)
                    } catch (e: Exception){
                        // clickAction.follow is the state the row shows after the tap, so on
                        // failure it is negated: a failed follow (true) sets callerIsFollowing to
                        // false on every User row with that id. On success this method leaves
                        // sectionList unchanged.
                        _sectionList.value = _sectionList.value?.map {
                            if (it is User && it.reference.id == clickAction.userId) it.copy(callerIsFollowing = !isFollowing) else it }
                        offerUiEvent(FindPeopleUiEvents.ShowError(e.toDravadorException().toUiErrorData()))
                    }
                }
            }
        }
    }

    /**
     * The contacts finder is a web page: the URL is the environment's web base plus a fixed path,
     * passed to the screen in the event.
     */
    fun openFindFriendsContacts(){
        offerUiEvent(
            FindPeopleUiEvents.FindFriendsContacts(environment.baseUrls.web + "/mapp/find_people/contacts"))
    }

    /**
     * With friends cached this only emits LoadFacebookFriends. Otherwise, if already connected it
     * fetches friends at once; if not, it shows the spinner and asks the connection manager to
     * connect, and the fetch happens later when connectionManagerStatus reports Success.
     */
    fun handleFBFriends(facebookInfo: FacebookInfo?) {
        if(socialList[ExternalServiceId.FACEBOOK] != null){
            offerUiEvent(FindPeopleUiEvents.LoadFacebookFriends)}
        else {
            viewModelScope.launch {
                try {
                    val info = ConnectorInfo.FacebookConnectorInfo(5)
                    if(facebookInfo.isConnected) handleFacebookFriendsSuccess()
                    else {
                        offerUiEvent(UiEvent.Loading())
                        externalServiceConnectionManager.connect(info)
                    }
                } catch (e: Exception){
                    offerUiEvent(FindPeopleUiEvents.ShowError(e.toDravadorException().toUiErrorData() ))
                } finally {
                    // Sent whether the branch succeeded or threw; handleFacebookFriendsSuccess
                    // runs its fetch in its own coroutine and clears the spinner again when that
                    // finishes.
                    offerUiEvent(UiEvent.Loading(false))
                }
            }
        }
    }

    fun handleTwitterFriends(twitterInfo: TwitterInfo?) {
        // A stored non-empty Twitter token skips the connection check and goes straight to loading
        // friends; a null or empty token falls back to the twitterInfo connection state.
        if(session.getTwitterToken().isNullOrEmpty()){
            viewModelScope.launch {
                try {
                    val info = ConnectorInfo.TwitterConnectorInfo(environment = environment)
                    if(twitterInfo.isConnected) handleTwitterFriendsSuccess()
                    else {
                        offerUiEvent(UiEvent.Loading())
                        externalServiceConnectionManager.connect(info)}
                } catch (e: Exception){
                    offerUiEvent(FindPeopleUiEvents.ShowError(e.toDravadorException().toUiErrorData()))
                } finally {
                    offerUiEvent(UiEvent.Loading(false))
                }
            }
        } else handleTwitterFriendsSuccess()
    }

    /**
     * Calls itself once after a fetch: the first call with no cache entry fetches, dedups and
     * stores the list, then the second call finds the entry and emits LoadTwitterFriends. Trace of
     * a first tap: Loading, Loading, LoadTwitterFriends, then Loading(false) from the outer
     * finally.
     */
    fun handleTwitterFriendsSuccess(){
        offerUiEvent(UiEvent.Loading())
        if(socialList[ExternalServiceId.TWITTER] != null){
            offerUiEvent(FindPeopleUiEvents.LoadTwitterFriends)
        } else {
            viewModelScope.launch {
                try {
                    val userId = requireNotNull(session.getUserId())
                    val twitterSocial = userRepository.getSocialAppConnections(userId, "tw")
                    twitterSocial.createHashAndRemoveDups()
                    socialList[ExternalServiceId.TWITTER] = twitterSocial
                    handleTwitterFriendsSuccess()
                } catch (e: Exception){
                    offerUiEvent(FindPeopleUiEvents.ShowError(e.toDravadorException().toUiErrorData() ))
                } finally {
                    offerUiEvent(UiEvent.Loading(false))
                }
            }
        }
    }

    /**
     * Unlike the Twitter path this has no cache check and always refetches; the check lives in
     * handleFBFriends, so a Success from the connection manager always reloads Facebook friends.
     */
    fun handleFacebookFriendsSuccess(){
        offerUiEvent(UiEvent.Loading())
        viewModelScope.launch {
            try {
                val userId = requireNotNull(session.getUserId())
                // The friends fetched from Facebook are sent to the server as a string, which
                // returns the matching user connections.
                val fbFriends = externalRepository.getFaceBookFriends().toString()
                val facebookSocial = userRepository.getFacebookConnections(userId, "fb", fbFriends)
                facebookSocial.createHashAndRemoveDups()
                socialList[ExternalServiceId.FACEBOOK] = facebookSocial
                offerUiEvent(FindPeopleUiEvents.LoadFacebookFriends)
            } catch (e: Exception){
                offerUiEvent(FindPeopleUiEvents.ShowError(e.toDravadorException().toUiErrorData() ))
            } finally {
                offerUiEvent(UiEvent.Loading(false))
            }
        }
    }

    /**
     * Opens the new-people search with a filter whose trigger mode is set and whose other fields
     * are left at their defaults.
     */
    private fun handleFindNewPeople(){
        val peopleFilterModel = PeopleFilterModel()
        peopleFilterModel.searchTriggerMode = PeopleFilterModel.SEARCH_TRIGGER_MODE.NEW_PEOPLE_FRESH_CLOSETS
        offerUiEvent(FindPeopleUiEvents.FindNewPeople(peopleFilterModel) )
    }

    private fun handleFindPeopleInMyCity(){
        val city: Location? = session.getUserLocation()
        // True only when a location exists and its city_state_id is non-empty; null location, null
        // id or "" all give false and send the user to set a location.
        val hasCity: Boolean = city?.city_state_id?.length?.let { it > 0 } ?: false
        if (hasCity) {
            val peopleFilterModel = PeopleFilterModel()
            peopleFilterModel.searchTriggerMode = PeopleFilterModel.SEARCH_TRIGGER_MODE.CITY
            peopleFilterModel.setLocation(session.getUserLocation())
            offerUiEvent(FindPeopleUiEvents.FindPeopleInMyCity(peopleFilterModel) )
        } else offerUiEvent(FindPeopleUiEvents.LaunchSetLocation )
    }

    fun handleFindPeopleInMyCollege(){
        val college: College? = session.getUserCollege()
        // Same rule for college: a null college, null id or "" id leads to LaunchSetCollege
        // instead of the search.
        val hasCollege: Boolean = college?.id?.length?.let { it > 0 } ?: false
        if (hasCollege) {
            val peopleFilterModel = PeopleFilterModel()
            peopleFilterModel.searchTriggerMode = PeopleFilterModel.SEARCH_TRIGGER_MODE.CITY
            peopleFilterModel.setCollege(session.getUserCollege())
            offerUiEvent( FindPeopleUiEvents.FindPeopleInMyCollege(peopleFilterModel) )
        } else offerUiEvent(FindPeopleUiEvents.LaunchSetCollege )
    }

    private fun handleFindMyBrands(){
        offerUiEvent(FindPeopleUiEvents.FindMyBrands )
    }

    /**
     * Fetches suggested users for the signed-in user and appends them as User rows after the
     * section rows; a missing user id or any failure becomes a ShowError event and the sections
     * stay as they were.
     */
    private fun setUpFindPeopleList(){
        offerUiEvent(UiEvent.Loading())

        viewModelScope.launch {
            try {
                val userId = requireNotNull(session.getUserId())
                val tempSuggestedList = userRepository.getSuggestedUsers(userId, "0")
                tempSuggestedList.createHashAndRemoveDups()

                // Keep the fixed section rows and append the suggested users after them
                val mutableUiList = _sectionList.value?.subList(0, 8) as MutableList<FindPeopleUiModel>?
                mutableUiList?.addAll(userReferenceListConvert(tempSuggestedList))

                // An empty or unset sectionList would have made mutableUiList null, and
                // requireNotNull then throws, which is reported through the catch below.
                _sectionList.value = requireNotNull(mutableUiList)
            } catch (e: Exception){
                offerUiEvent(FindPeopleUiEvents.ShowError(e.toDravadorException().toUiErrorData() ))
            } finally {
                offerUiEvent(UiEvent.Loading(false))
            }
        }
    }

    /**
     * Sends the search-bar tracking event before the event that opens search.
     */
    fun openSearchLauncher(){
        val actionObject = Event.getActionObject("button", "search_bar")
        offerUiEvent(
            track("click", actionObject))
        offerUiEvent(FindPeopleUiEvents.LaunchSearch )
    }

    /**
     * Passes the search screen's result Intent, possibly null, back to the screen unchanged.
     */
    fun handleSearchSuccess(result: Intent?){
        offerUiEvent(FindPeopleUiEvents.HandleSearchResponse(result))
    }

    /**
     * One user row for each suggested user, in the server's order, with the follow state it sent.
     */
    private fun userReferenceListConvert(list: UserReferenceList): List<User> =
        list.createHashAndRemoveDups().map { User(reference = it, callerIsFollowing = it.callerIsFollowing) }

    /**
     * Wraps a verb, the object acted on and optional properties into a Track event; properties
     * default to null.
     */
    private fun track(
        verb: String,
        directObject: Event.EventDetails,
        properties: EventProperties <String, Any>? = null
    ): FindPeopleUiEvents.Track =
        FindPeopleUiEvents.Track(TrackingData(verb, directObject, properties))
}
