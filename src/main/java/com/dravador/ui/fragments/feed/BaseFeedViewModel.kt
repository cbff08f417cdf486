/*
 * Turns feed-item interactions into one-shot UI events that the hosting screen consumes to
 * navigate, open deep links, show popups or start searches, and runs the few network and database
 * side effects those interactions need in viewModelScope. FeedItemInteraction values enter through
 * handleInteraction, which either offers a BaseFeedUiEvents value directly or hands off to a
 * private helper that assembles a Bundle or a SearchFilterModel first. Two search paths exist:
 * handleSearchResult (protected, for subclasses) builds a LaunchSearch event in a coroutine,
 * then saves the search, while the LaunchSearch interaction builds a parcelable SEARCH_MODE and
 * offers LaunchFragmentDelayed. The class holds no mutable state of its own; the only models it
 * mutates are the ShowFeedItem after a successful bookmark call and the FeedItem in
 * imageViewClicked.
 */
package com.dravador.ui.fragments.feed

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.dravador.application.PMApplicationSession
import com.dravador.application.userMySizeSetting
import com.dravador.comment.CommentFragment
import com.dravador.controllers.GlobalDbController
import com.dravador.core.viewmodel.BaseViewModel
import com.dravador.core.error.ErrorType
import com.dravador.core.error.toDravadorException
import com.dravador.core.error.toUiErrorData
import com.dravador.core.viewmodel.UiEvent
import com.dravador.utils.meta_data.Market
import com.dravador.data_model.models.Feed
import com.dravador.data_model.models.FeedItem
import com.dravador.data_model.models.ListingSocial
import com.dravador.data_model.models.ListingSummary
import com.dravador.data_model.models.ListingsSuggestedSearchItem
import com.dravador.data.models.PartyEvent
import com.dravador.data.models.ShowFeedItem
import com.dravador.data_model.models.inner_models.UserReference
import com.dravador.data_model.models.news.Target
import com.dravador.data_model.models.story.Story
import com.dravador.environment.Environment
import com.dravador.listing.details.ListingDetailsFragment
import com.dravador.listing.editor.v2.ui.ListingEditor
import com.dravador.listing.editor.v2.ui.ListingEditorFragment
import com.dravador.local.data.store.session.SessionStore
import com.dravador.models.story.StoryCollectionStatus
import com.dravador.models.story.feed.StoryOwnerInfo
import com.dravador.repository.recentbrands.RecentBrandsRepository
import com.dravador.repository.user.UserRepository
import com.dravador.repository.v2.livestream.LiveStreamRepository
import com.dravador.search.filters.helper.MySizeHelper
import com.dravador.search.results.model.SearchLaunchMode
import com.dravador.search.results.ui.SearchResultsFragment
import com.dravador.similar.grid.LikeInfo
import com.dravador.stories.consumption.ui.container.StoriesContainerFragment
import com.dravador.stories.creation.model.RecentBrand
import com.dravador.ui.fragments.ChannelContainerFragment
import com.dravador.ui.fragments.ClosetContainerFragment
import com.dravador.ui.fragments.MappPageFragment
import com.dravador.ui.fragments.PartyInviteFragment
import com.dravador.ui.fragments.PartyV2Fragment
import com.dravador.ui.fragments.UserListV2Fragment
import com.dravador.ui.fragments.closet.ClosetContainerFragmentV2
import com.dravador.ui.fragments.social.share.flow.ShareFlowFragment
import com.dravador.ui.fragments.social.share.flow.models.ShareFlowMode
import com.dravador.utils.FeatureManager
import com.dravador.utils.SearchFilterModel
import com.dravador.utils.tracking.analytics.ExternalTrackingData
import java.time.ZonedDateTime
import java.util.Date
import kotlinx.coroutines.launch

/**
 * Open base for feed view models; localExperience is the market used for My Size decisions unless
 * a search switches market, and environment supplies the web base URL for support-center pages.
 */
open class BaseFeedViewModel(
    protected val featureManager: FeatureManager,
    val session: PMApplicationSession,
    private val sessionStore: SessionStore,
    private val localExperience: String,
    private val recentBrandsRepository: RecentBrandsRepository,
    val userRepository: UserRepository,
    private val livestreamRepository: LiveStreamRepository,
    private val globalDbController: GlobalDbController,
    private val environment: Environment
) : BaseViewModel() {

    /**
     * Single entry point for every feed-item interaction; each branch ends in offerUiEvent, either
     * directly or through a helper, so adding a FeedItemInteraction subtype means adding a branch
     * here that offers the matching event.
     */
    fun handleInteraction(interaction: FeedItemInteraction) {
        when (interaction) {
            is FeedItemInteraction.ImageViewClicked -> imageViewClicked(interaction)
            is FeedItemInteraction.UrlClicked -> offerUiEvent(
                BaseFeedUiEvents.LaunchDeeplink(interaction.url)
            )
            is FeedItemInteraction.FollowButtonClicked -> followButtonClicked(interaction)
            is FeedItemInteraction.NameClicked -> {
                // The closet screen is keyed by "NAME"; the same bundle and V2/V1 closet choice is
                // repeated for ViewCloset and for shopButtonClicked when no header URL exists.
                val bundle = bundleOf(
                    "NAME" to interaction.userName
                )
                val dataToLaunch = BaseFeedUiEvents.LaunchFragment(
                    bundle,
                    if (featureManager.isClosetRedesignEnabled()) ClosetContainerFragmentV2::class.java else ClosetContainerFragment::class.java
                )
                offerUiEvent(dataToLaunch)
            }
            is FeedItemInteraction.PartyEventClicked -> partyEventClicked(interaction.partyEvent)
            is FeedItemInteraction.LongClick -> offerUiEvent(
                BaseFeedUiEvents.LaunchListingPopup(interaction.listing, interaction.position)
            )
            is FeedItemInteraction.ShopButtonClicked -> shopButtonClicked(interaction.feedItem)
            is FeedItemInteraction.ViewDetailsClicked -> viewDetailsClicked(interaction)
            is FeedItemInteraction.CommentButtonClicked -> commentButtonClicked(interaction.listing)
            is FeedItemInteraction.LikeAnimationEnded -> likeAnimationEnded(
                interaction.listing,
                interaction.adapterPosition
            )
            is FeedItemInteraction.StoryClicked -> storyClicked(
                interaction.bundle, interaction.feedItem
            )
            is FeedItemInteraction.ShareButtonClicked -> shareButtonClicked(interaction.listing)
            is FeedItemInteraction.ViewLikesClicked -> viewLikesClicked(interaction.listingId)
            is FeedItemInteraction.ThumbnailClicked -> offerUiEvent(
                BaseFeedUiEvents.LaunchBrandStoriesFragment(interaction.story)
            )
            is FeedItemInteraction.BundleButtonClickSuccess -> offerUiEvent(
                BaseFeedUiEvents.LaunchBundlePage(interaction.buyerId, interaction.summaryId)
            )
            is FeedItemInteraction.ItemViewClicked -> offerUiEvent(
                BaseFeedUiEvents.LaunchOfferDeeplink(interaction.offerData.target)
            )
            is FeedItemInteraction.MifuItemViewClicked -> offerUiEvent(
                BaseFeedUiEvents.LaunchDeeplink(interaction.activeOffer.target.url)
            )
            is FeedItemInteraction.LaunchSearch -> launchSearch(
                interaction.searchItem,
                interaction.marketIdSwitch
            )
            is FeedItemInteraction.SifuCenterAvatarClicked -> sifuCenterAvatarClicked(
                interaction.bundle, interaction.destination
            )
            is FeedItemInteraction.ListingLongClicked -> offerUiEvent(
                BaseFeedUiEvents.LaunchLongClickPopUp(
                    interaction.listing,
                    interaction.likeListener,
                    interaction.middleOfLike,
                    interaction.bindingAdapterPosition,
                    interaction.view
                )
            )
            is FeedItemInteraction.CreateListing -> offerUiEvent(
                BaseFeedUiEvents.LaunchFragment(
                    bundleOf(KEY_MODE to ListingEditor.Mode.New),
                    ListingEditorFragment::class.java
                )
            )
            is FeedItemInteraction.ViewCloset -> {
                val bundle = bundleOf(
                    "NAME" to interaction.userName
                )
                val dataToLaunch = BaseFeedUiEvents.LaunchFragment(
                    bundle,
                    if (featureManager.isClosetRedesignEnabled()) ClosetContainerFragmentV2::class.java else ClosetContainerFragment::class.java
                )
                offerUiEvent(dataToLaunch)
            }
            is FeedItemInteraction.UpdateApp -> {
                offerUiEvent(BaseFeedUiEvents.UpdateApp(interaction.appUpdateInfo))
            }
            is FeedItemInteraction.RestartApp -> {
                offerUiEvent(BaseFeedUiEvents.AppUpdateCompleted)
            }
            is FeedItemInteraction.LaunchSupportCenter -> {
                // The URL is plain string concatenation of the web base URL and interaction.url,
                // with no separator added, so interaction.url must be a path that fits directly
                // after the base.
                offerUiEvent(
                    BaseFeedUiEvents.LaunchFragment(
                        bundleOf(
                            "URL" to
                                    environment.baseUrls.web + interaction.url
                        ),
                        MappPageFragment::class.java, null
                    )
                )
            }
            is FeedItemInteraction.ShowClicked -> {
                showClicked(
                    interaction.showId,
                    interaction.hostId, interaction.isShowLive
                )
            }
            is FeedItemInteraction.BookmarkClicked -> {
                bookmarkClicked(interaction.show, interaction.bookmarkIcon, interaction.position,interaction.bookmarkCallback)
            }
            is FeedItemInteraction.ShowTagClicked ->{
                showTagClicked(interaction.tag)
            }
            // Only tracked by the screen; nothing opens.
            is FeedItemInteraction.FollowClicked, FeedItemInteraction.BundleButtonClickFailure -> Unit
        }
    }

    /**
     * Picks unbookmark when the show is currently bookmarked and bookmark otherwise, for the
     * logged-in user, then flips the local flag only after the call returns. Example:
     * getIsBookmarked() is true, removeBookmarkedShow succeeds, updateBookmark receives false, the
     * callback gets false with the same icon view, and a bookmark event with the list position is
     * emitted. The creator's own show can't be bookmarked. On failure neither the model nor the
     * icon is touched; the failure becomes a popup message or a generic error event.
     */
    open fun bookmarkClicked(show: ShowFeedItem, bookmarkIcon: View, position: Int, bookmarkCallback: (Boolean, View) -> Unit) {
        viewModelScope.launch {
            try {
                val userId = sessionStore.loggedInUser().id
                // the creator's own show can't be bookmarked
                if (show.getCreator().getUserId() == userId) return@launch

                if (show.getIsBookmarked() == true) {
                    // currently bookmarked, so remove it
                    livestreamRepository.removeBookmarkedShow(show.getId().toString(), userId)
                } else {
                    livestreamRepository.addBookmarkedShow(show.getId().toString(), userId)
                }
                // The flag is inverted with != true, so a null bookmark state counts as not
                // bookmarked and becomes true; a null count is passed on as 0.
                show.updateBookmark(show.getIsBookmarked() != true,show.getBookmarkCount() ?: 0)
                bookmarkCallback(show.getIsBookmarked() == true,bookmarkIcon)
                offerUiEvent(BaseFeedUiEvents.FireBookmarkClicked(position))
            } catch (t: Exception) {
                val dravadorException = t.toDravadorException()

                // When a max for bookmarks is hit, this is not really an error as much as a message
                // that the max was hit. Therefore, this is not an error but more like a message
                if (dravadorException.exceptionDetails.errorType == ErrorType.MAX_USER_BOOKMARKS_ERROR) {
                    // The message may be null when the error has no body.
                    offerUiEvent(BaseFeedUiEvents.PopupError(dravadorException.exceptionDetails.errorBody?.userMessage))
                } else {
                    // Any other failure is shown as a generic UI error.
                    offerUiEvent(UiEvent.Error(dravadorException.toUiErrorData()))
                }
            }
        }
    }

    open fun showTagClicked(tag : String){
        offerUiEvent(BaseFeedUiEvents.LaunchShowTag(tag))
    }

    /**
     * Search launch for subclasses: a ready-made SEARCH_MODE parcelable wins and goes straight to
     * SearchResultsFragment; otherwise the search is rebuilt from bundle strings, tracked, saved
     * and then launched through the coroutine launchSearch overload.
     */
    protected fun handleSearchResult(
        userId: String,
        bundle: Bundle,
        filter: SearchFilterModel?,
        destination: Class<*>,
    ) {

        // offerUiEvent's result is what the elvis tests, so the rebuild branch below is meant for
        // bundles without a SEARCH_MODE parcelable.
        bundle.getParcelable<SearchLaunchMode>("SEARCH_MODE")?.let {
            offerUiEvent(
                BaseFeedUiEvents.LaunchSearchFromMode(
                    SearchResultsFragment::class.java,
                    mapOf("SEARCH_MODE" to it)
                )
            )
        } ?: ListingsSuggestedSearchItem().apply {
            id = bundle.getString("ID")
            kw = bundle.getString("SEARCH_KW")
            type = bundle.getString("SEARCH_TYPE")
            val departmentId = bundle.getString("DEPARTMENT_ID")

            // Tracking is offered before the search event, so the host sees ExternalTracking first
            // in the event stream.
            offerUiEvent(BaseFeedUiEvents.ExternalTracking(ExternalTrackingData.SearchData(kw)))
            // A case-insensitive "kw" type marks a typed query; a null type counts as not typed.
            val isUserTypedQuery = type?.equals("kw", true) ?: false
            // A non-null market id later changes both the My Size market and the department
            // handling in createSearchFilterModel.
            val marketIdToSwitch = bundle.getString("MARKET_TO_SWITCH_TO", null)
            // Saving waits for launchSearch, whose coroutine first asks the database whether
            // the keyword is already a saved search.
            val searchJob = launchSearch(
                this,
                isUserTypedQuery = isUserTypedQuery,
                department = departmentId,
                marketIdToSwitch = marketIdToSwitch,
                filter = filter,
                destination = destination
            )
            viewModelScope.launch {
                searchJob.join()
                saveSearch(userId, this@apply, departmentId)
            }
        }
    }

    /**
     * Builds the filter model in a coroutine because the saved-search check and
     * createSearchFilterModel are suspend work, then offers a LaunchSearch event whose destination
     * depends on whether the item is a brand.
     */
    private fun launchSearch(
        searchItem: ListingsSuggestedSearchItem,
        isUserTypedQuery: Boolean,
        department: String?,
        marketIdToSwitch: String?,
        filter: SearchFilterModel?,
        destination: Class<*>
    ) = viewModelScope.launch {
        val isExistingSavedSearch = globalDbController.isKeywordInSavedSearches(
            searchItem.kw, searchItem.type, department
        )
        val model = createSearchFilterModel(searchItem, department, marketIdToSwitch)
        // Precedence is typed query, then saved search or supplied filter, then the default.
        // Example: type "kw" with an existing saved search still yields "dir"; a non-typed query
        // with filter non-null yields "hst" even if not saved.
        val keywordSource =
            if (isUserTypedQuery) "dir" else if (isExistingSavedSearch || filter != null) "hst" else "ac"
        // Brand searches always go to ChannelContainerFragment with isBrand true and carry the
        // keyword; other searches use the caller's destination and leave keyword null.
        if (searchItem.isBrand()) {
            model.setBrand(searchItem.kw)
            offerUiEvent(
                BaseFeedUiEvents.LaunchSearch(
                    model,
                    ChannelContainerFragment::class.java,
                    true,
                    marketIdToSwitch,
                    keywordSource,
                    searchItem.kw
                )
            )
        } else {
            // Non-brand searches add the brand facet and the "sl" trigger on top of the facets
            // createSearchFilterModel already set.
            model.setQueryText(searchItem.kw)
            model.setFacet("brand")
            model.setSearchTrigger("sl")
            offerUiEvent(
                BaseFeedUiEvents.LaunchSearch(
                    model,
                    destination,
                    false,
                    marketIdToSwitch,
                    keywordSource
                )
            )
        }
    }

    /**
     * Every search is written to saved searches; only brand items that carry an id also record a
     * RecentBrand, inserted asynchronously with the current time.
     */
    private fun saveSearch(userId: String, searchItem: ListingsSuggestedSearchItem, department: String?) {
        globalDbController.addNewSearchToSavedSearches(searchItem, searchItem.type, department)

        if ("BRAND".equals(
                searchItem.type,
                ignoreCase = true
            ) && (null != searchItem.id)
        ) {
            val recentBrand = RecentBrand(userId, searchItem.kw, searchItem.id, Date())
            viewModelScope.launch {
                recentBrandsRepository.insert(recentBrand)
            }
        }
    }


    /**
     * Suspend variant used by handleSearchResult: My Size comes from MySizeHelper using the
     * session flags and the switched market, or localExperience when no market switch is given.
     */
    private suspend fun createSearchFilterModel(
        searchItem: ListingsSuggestedSearchItem,
        department: String?,
        marketIdToSwitch: String?
    ): SearchFilterModel {
        val model = SearchFilterModel()
        model.setAvailability(featureManager.droppingSoonFeature.availabilityFilter)
        val isMySizeSet = session.isMySizeSet()
        val isMySizeSetting = sessionStore.userSessionFlags().mySizeSetting
        model.enableMySizeFilter(
            MySizeHelper(
                featureManager,
                isMySizeSet,
                isMySizeSetting,
                session
            ).enableMySize(marketIdToSwitch ?: localExperience)
        )
        // Department rules: brand searches set brand and department directly; a market switch
        // always widens to all departments; otherwise a specific department narrows facets.
        // Example: department "ALL" fails takeIf, so the elvis adds all departments, as does a
        // null department.
        if (searchItem.isBrand()) {
            model.setBrand(searchItem.kw)
            model.setDepartment(department)
        } else if (null != marketIdToSwitch) {
            model.addAllDepartmentsToFacetFilters()
        } else {
            department?.takeIf { it != "ALL" }?.let {
                model.setDepartmentToFacetFilters(it)
            } ?: model.addAllDepartmentsToFacetFilters()
        }
        // These five facets are requested for every search built here, brand or not.
        model.setFacet("category_v2")
        model.setFacet("size")
        model.setFacet("color")
        model.setFacet("category_feature")
        model.setFacet("department")
        return model
    }

    /**
     * Search launch for the LaunchSearch interaction; unlike handleSearchResult it does not save
     * the search and always uses the item's own department.
     */
    private fun launchSearch(searchItem: ListingsSuggestedSearchItem, marketIdToSwitch: String?) {
        // The brand check is case-insensitive and needs a non-null id, matching saveSearch's rule;
        // the user id is read before the coroutine starts.
        if ("brand".equals(
                searchItem.type,
                ignoreCase = true
            ) && (null != searchItem.id)
        ) {
            val userId = session.requireUserId()
            viewModelScope.launch {
                recentBrandsRepository.insert(RecentBrand(userId, searchItem.kw, searchItem.id, Date()))
            }
        }
        val isSet = session.isMySizeSet()
        // Resolves to the non-suspend overload because the third argument is a Boolean, so no
        // coroutine is needed here.
        val model = createSearchFilterModel(searchItem, searchItem.department, isSet)
        offerUiEvent(
            BaseFeedUiEvents.ExternalTracking(
                ExternalTrackingData.SearchData(searchItem.kw)
            )
        )

        if (searchItem.isBrand()) {
            // Brand searches open the channel screen with group "brand" and the keyword as channel
            // type, and pass the model in the event alongside the bundle.
            val data = bundleOf("KEYWORD_SOURCE" to "hst")

            model.setBrand(searchItem.kw)

            data.putString("CHANNEL_GROUP", "brand")
            data.putString("CHANNEL_TYPE", searchItem.kw)

            offerUiEvent(
                BaseFeedUiEvents.LaunchFragmentDelayed(
                    data,
                    ChannelContainerFragment::class.java,
                    model
                )
            )
        } else {
            model.setQueryText(searchItem.kw)
            model.setFacet("brand")
            model.setSearchTrigger("sl")

            // Non-brand searches fold the model, the default sort and the market id into a
            // SEARCH_MODE parcelable, so the event's model field is null here.
            val bundle = Bundle().apply {
                putParcelable(
                    "SEARCH_MODE",
                    SearchResultsFragment.addSearchAndFacetPayloadsToBundle(
                        model,
                        featureManager.appListingDefaultSort,
                        marketIdToSwitch = marketIdToSwitch
                    )
                )
            }
            offerUiEvent(
                BaseFeedUiEvents.LaunchFragmentDelayed(
                    bundle,
                    SearchResultsFragment::class.java,
                    null
                )
            )
        }
    }

    /**
     * Non-suspend variant: My Size goes through MySizeHelper only when both quick-access flags are
     * on; otherwise it is a direct boolean rule.
     */
    private fun createSearchFilterModel(
        searchItem: ListingsSuggestedSearchItem,
        department: String?,
        isMySizeFromSession: Boolean
    ): SearchFilterModel {
        val model = SearchFilterModel()
        model.setAvailability(featureManager.droppingSoonFeature.availabilityFilter)

        if (featureManager.isQuickAccessFiltersEnabled && featureManager.isQuickAccessFiltersMySizeStickyEnabled) {
            model.enableMySizeFilter(
                MySizeHelper(
                    featureManager,
                    isMySizeFromSession,
                    sessionStore.userMySizeSetting(),
                    session
                ).enableMySize(localExperience)
            )
        } else {
            // Example: session My Size true, local market not wholesale and default-off disabled
            // gives true; any one of those failing gives false.
            model.enableMySizeFilter(isMySizeFromSession && !Market.isWholesaleMarket(localExperience) && !featureManager.isMySizeDefaultOffEnabled)
        }

        // Unlike the suspend variant, brand searches here do not set a department, and there is no
        // market-switch branch.
        if (searchItem.isBrand()) {
            model.setBrand(searchItem.kw)
        } else if (null != department && "ALL" != department) {
            model.setDepartmentToFacetFilters(department)
        } else {
            model.addAllDepartmentsToFacetFilters()
        }

        model.setFacet("category_v2")
        model.setFacet("size")
        model.setFacet("color")
        model.setFacet("category_feature")
        model.setFacet("department")

        return model
    }


    /**
     * A destination takes priority; without one, all of bundle, feedItem and position must be
     * non-null, the item is updated at that position first, and a deep link is offered only if
     * DEEP_LINK is present.
     */
    private fun imageViewClicked(interaction: FeedItemInteraction.ImageViewClicked) {
        if (null != interaction.destination) {
            offerUiEvent(BaseFeedUiEvents.LaunchFragment(interaction.bundle, interaction.destination))
        } else if (interaction.bundle != null && interaction.feedItem != null && interaction.position != null) {
           interaction.feedItem.updateModel(interaction.position)
            interaction.bundle.getString("DEEP_LINK")?.let {
                offerUiEvent(BaseFeedUiEvents.LaunchDeeplink(it))
            }
        }
    }

    /**
     * Runs in viewModelScope so the request is cancelled with the view model;
     * this@BaseFeedViewModel is needed because plain this inside launch is the CoroutineScope.
     */
    private fun followButtonClicked(interaction: FeedItemInteraction.FollowButtonClicked) = viewModelScope.launch {
        followButtonRequest(interaction,this@BaseFeedViewModel)
    }

    /**
     * A null headerTargetUrl falls back to the actor's closet, keyed by actorId under "NAME";
     * otherwise the header URL is opened as a deep link.
     */
    private fun shopButtonClicked(feedItem: FeedItem) {
        if (null == feedItem.headerTargetUrl) {
            val bundle = bundleOf(
                "NAME" to feedItem.actorId
            )
            val dataToLaunch = BaseFeedUiEvents.LaunchFragment(
                bundle,
                if(featureManager.isClosetRedesignEnabled()) ClosetContainerFragmentV2::class.java else ClosetContainerFragment::class.java
            )
            offerUiEvent(dataToLaunch)
        } else {
            offerUiEvent(BaseFeedUiEvents.LaunchDeeplink(feedItem.headerTargetUrl))
        }
    }

    /**
     * A null event is ignored; current and past events open PartyV2Fragment, anything else opens
     * PartyInviteFragment, both with the event id and the event object as data.
     */
    private fun partyEventClicked(partyEvent: PartyEvent?) {
        partyEvent?.let {
            val bundle = bundleOf("ID" to partyEvent.id)
            if (it.isHappeningNow() || it.isPastEvent()) {
                offerUiEvent(
                    BaseFeedUiEvents.LaunchFragment(
                        bundle,
                        PartyV2Fragment::class.java,
                        partyEvent
                    )
                )
            } else {
                offerUiEvent(
                    BaseFeedUiEvents.LaunchFragment(
                        bundle,
                        PartyInviteFragment::class.java,
                        partyEvent
                    )
                )
            }

        }
    }

    private fun viewDetailsClicked(interaction: FeedItemInteraction.ViewDetailsClicked) {
        val bundle = bundleOf(
            "ID" to interaction.listing.getIdAsString()
        )

        // When the clicked view is the comments count, listing details is asked to scroll to
        // comments.
        if (interaction.viewId == com.dravador.app.R.id.commentsCount) {
            bundle.putString("SCROLL_TO", "comments")
        }
        offerUiEvent(BaseFeedUiEvents.LaunchFragment(bundle, ListingDetailsFragment::class.java))
    }

    /**
     * Opens comments for the listing's id, passing the listing object as event data.
     */
    private fun commentButtonClicked(listing: ListingSocial) {
        val bundle = bundleOf(
            "ID" to listing.getIdAsString()
        )

        val dataToLaunch = BaseFeedUiEvents.LaunchFragment(
            bundle,
            CommentFragment::class.java,
            listing
        )
        offerUiEvent(dataToLaunch)
    }

    /**
     * Same pattern as followButtonClicked: the request runs in viewModelScope with the view model
     * passed explicitly.
     */
    private fun likeAnimationEnded(listing: ListingSocial, adapterPosition: Int) =
        viewModelScope.launch {
            likeAnimationEndedRequest(listing, this@BaseFeedViewModel, adapterPosition)
        }

    /**
     * Story creation takes priority and opens the bundle's DEEP_LINK, which may be null; otherwise
     * a non-null feedItem opens the stories container; with neither, nothing is offered.
     */
    private fun storyClicked(bundle: Bundle, feedItem: FeedItem?) {
        val deepLink = bundle.getString("DEEP_LINK")
        if (true == bundle.getBoolean("IS_STORY_CREATION")) {
            offerUiEvent(BaseFeedUiEvents.LaunchDeeplink(deepLink))
        } else if (null != feedItem) {
            val userId = bundle.getString("USER_ID")
            // requireNotNull throws IllegalArgumentException when USER_ID is absent, so callers
            // must put it in the bundle for story taps.
            launchStoriesContainer(feedItem, requireNotNull(userId))
        }
    }


    /**
     * Shares the listing by id and large cover shot through the share flow, with the listing as
     * event data.
     */
    private fun shareButtonClicked(listing: ListingSocial) {
        val dataToShare = ShareFlowMode.ListingMode(listing.getIdAsString(), listing.getLargeCovershot())
        val bundle = bundleOf(
            "MODE" to dataToShare
        )
        val dataToLaunch = BaseFeedUiEvents.LaunchFragment(
            bundle,
            ShareFlowFragment::class.java,
            listing
        )
        offerUiEvent(dataToLaunch)

    }

    /**
     * Opens the likes list for one listing, with the mode passed as the enum name string.
     */
    private fun viewLikesClicked(listingId: String) {
        val bundle = bundleOf(
            "MODE" to UserListV2Fragment.USER_LIST_MODE.LIKES_MODE.name,
            "ID" to listingId
        )
        offerUiEvent(BaseFeedUiEvents.LaunchFragment(bundle, UserListV2Fragment::class.java, null))
    }

    /**
     * Collects which story owners from the feed item to show. Example: content [A UNSEEN, B SEEN,
     * C SEEN] with accountId C yields owners A and C; B is skipped, as is any entry whose status
     * is null or not a UserReference.
     */
    private fun launchStoriesContainer(feedItem: FeedItem, accountId: String) {
        val storyOwnerInfoList = ArrayList<StoryOwnerInfo>()
        // The cast throws ClassCastException if contentArray is not a List; non-UserReference
        // elements are skipped silently.
        for (`object` in feedItem.contentArray as List<*>) {
            if (`object` is UserReference) {
                val userReference = `object`
                val feedContext = userReference.feedContext
                val storyCollectionStatus = feedContext.storyCollectionStatus
                // Supplemented is an exact, case-sensitive match on "supplemented".
                val isSupplemented = "supplemented" == feedContext.storyContent
                val userId: String
                if (storyCollectionStatus != null) {
                    userId = userReference.userId
                    when (storyCollectionStatus) {
                        StoryCollectionStatus.UNSEEN, StoryCollectionStatus.FAILED, StoryCollectionStatus.LOADING -> storyOwnerInfoList.add(
                            StoryOwnerInfo(userId, isSupplemented, true)
                        )
                        // A seen collection is only reopened when it belongs to the viewing user
                        StoryCollectionStatus.SEEN -> if (accountId == userId) {
                            storyOwnerInfoList.add(StoryOwnerInfo(userId, isSupplemented, true))
                        }
                        else -> {}
                    }
                }
            }
        }
        // The viewer id goes in separately from the owner list, result passing back is requested,
        // and the market is fixed to "all".
        val bundle = bundleOf(
            "ARGS_LIST_OF_USER_INFO" to storyOwnerInfoList,
            "ARGS_VIEW_USER_ID" to accountId,
            "ARGS_PASS_RESULT_BACK" to true,
            "LOCAL_MARKET" to "all"
        )


        // Enter uses slide_in, exit and pop-exit use slide_out, and pop-enter passes 0.
        offerUiEvent(
            BaseFeedUiEvents.LaunchFragmentForResult(
                bundle , StoriesContainerFragment::class.java,
                null, 187, com.dravador.resources.R.animator.slide_in,
                com.dravador.resources.R.animator.slide_out,
                0, com.dravador.resources.R.animator.slide_out,
            )
        )
    }

    /**
     * Same precedence as imageViewClicked: a destination wins, else a non-null DEEP_LINK from a
     * possibly null bundle is opened.
     */
    private fun sifuCenterAvatarClicked(bundle: Bundle?, destination: Class<*>?) {
        if (null != destination) {
            offerUiEvent(
                BaseFeedUiEvents.LaunchFragment(
                    bundle,
                    destination
                )
            )
        } else {
            val deepLink = bundle?.getString("DEEP_LINK", null)
            if (null != deepLink) {
                offerUiEvent(BaseFeedUiEvents.LaunchDeeplink(deepLink))
            }
        }
    }

    /**
     * Runs showClickedRequest in viewModelScope; note the argument order differs from this
     * method's parameters.
     */
    private fun showClicked(
        showId: String,
        hostId: String,
        isShowLive: Boolean
    ) = viewModelScope.launch {
        showClickedRequest(hostId,isShowLive, showId,this@BaseFeedViewModel)
    }

    /**
     * Open no-op that subclasses can override; the NameClicked branch of handleInteraction does
     * not call it.
     */
    open fun nameClicked() {

    }

    /**
     * Result states for a feed load: loaded data, an empty feed with a flag for its
     * call-to-action, or a bare error.
     */
    sealed class BaseFeedData {
        /**
         * isPagination defaults to false, and timestamp records when the feed data was produced.
         */
        data class FeedData(val feed: Feed, val isPagination: Boolean = false, val timestamp : ZonedDateTime) :
            BaseFeedData()

        data class EmptyFeedData(val isCtaVisible: Boolean) : BaseFeedData()

        object ErrorData : BaseFeedData()
    }

    /**
     * One-shot events offered to the host; each carries exactly what the host needs to navigate or
     * react.
     */
    sealed class BaseFeedUiEvents : UiEvent {
        data class LaunchFragment(
            val bundle: Bundle?,
            val destination: Class<*>?,
            val data: Any? = null
        ) : BaseFeedUiEvents()

        data class LaunchFragmentInNewActivity(
            val bundle: Bundle?,
            val destination: Class<*>?,
            val data: Any? = null
        ) : BaseFeedUiEvents()

        data class LaunchFragmentInActivity(
            val bundle: Bundle?,
            val destination: Class<*>,
            val activity: Class<*>
        ) : BaseFeedUiEvents()

        /**
         * The four animation ints are passed through in enter, exit, pop-enter, pop-exit order,
         * and requestCode identifies the result.
         */
        data class LaunchFragmentForResult(
            val dataForFragment: Bundle,
            val fragmentClass: Class<*>,
            val data: Any?,
            val requestCode: Int,
            val enter: Int,
            val exit: Int,
            val popEnter: Int,
            val popExit: Int
        ) : BaseFeedUiEvents()

        /**
         * Used by the LaunchSearch interaction path; model is non-null only for brand channel
         * launches.
         */
        data class LaunchFragmentDelayed(
            val bundle: Bundle,
            val fragmentClass: Class<*>,
            val model: SearchFilterModel?
        ) : BaseFeedUiEvents()

        data class LaunchListingPopup(val listing: ListingSocial, val position: Int) :
            BaseFeedUiEvents()

        data class ExternalTracking(val data : ExternalTrackingData) : BaseFeedUiEvents()

        data class LaunchBundlePage(val buyerId: String, val userId: String) : BaseFeedUiEvents()
        /**
         * isDelayed defaults to false, and every LaunchDeeplink offered here uses the default.
         */
        data class LaunchDeeplink(val deeplink: String?, val isDelayed: Boolean = false) : BaseFeedUiEvents()
        data class LaunchOfferDeeplink(val target: Target) : BaseFeedUiEvents()
        data class LaunchBrandStoriesFragment(val story: Story) : BaseFeedUiEvents()

        /**
         * Carries the listing, user, new like state and adapter position so the host can update
         * one row.
         */
        data class FireListingLiked(
            val listingId: String,
            val userId: String,
            val likeState: Boolean,
            val adapterPosition: Int
        ) : BaseFeedUiEvents()

        object AppUpdateCompleted : BaseFeedUiEvents()

        /**
         * keyword is set only for brand launches; keywordSource holds the value chosen in
         * launchSearch.
         */
        data class LaunchSearch(
            val model: SearchFilterModel,
            val fragmentClass: Class<*>,
            val isBrand: Boolean,
            val marketIdToSwitch: String?,
            val keywordSource: String,
            val keyword: String? = null,
        ) : BaseFeedUiEvents()

        data class PopupError(val message: String?) : BaseFeedUiEvents()
        data class FireBookmarkClicked(val adapterPosition: Int) : BaseFeedUiEvents()
        data class LaunchShowTag(val tag : String) : BaseFeedUiEvents()
        data class LaunchSearchFromMode(
            val fragmentClass: Class<*>,
            val bundleMap: Map<String, Any>
        ) : BaseFeedUiEvents()

        data class LaunchLongClickPopUp(
            val listing: ListingSummary,
            val likeListener: ((LikeInfo) -> Unit)?,
            val middleOfLike: Float,
            val bindingAdapterPosition: Int,
            val view: View
        ) : BaseFeedUiEvents()

        data class UpdateApp(val appUpdateInfo: AppUpdateInfo) : BaseFeedUiEvents()
    }

    /**
     * KEY_MODE is the bundle key that carries ListingEditor.Mode.New for the CreateListing
     * interaction.
     */
    companion object {
        const val KEY_MODE = "KEY_MODE"
        const val KEY_TAG = "KEY_TAG"
    }
}
