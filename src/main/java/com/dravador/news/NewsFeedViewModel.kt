/*
 * Returns the id of the first feed item whose first content entry is a NewsItem, or null if there
 * is none.
 *
 * Drives a paginated news feed screen. First loads, filter changes and refreshes go through
 * getLatestNews, which publishes Loading and then a fresh, empty or error state to
 * newsFeedLiveData. loadMoreNews appends one page onto whatever items the current state already
 * holds. Both share newsJob, so starting either one cancels a load still in flight. Loading the
 * unfiltered feed also marks its first notification read in a separate coroutine, which reports
 * the outcome through notificationReadLiveData.
 */
package com.dravador.news

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dravador.application.PMApplicationSession
import com.dravador.controllers.GlobalDbController
import com.dravador.core.error.DravadorExceptionUtils
import com.dravador.core.string.StringResOnly
import com.dravador.data_model.models.Feed
import com.dravador.data_model.models.FeedItem
import com.dravador.data_model.models.news.NewsItem
import com.dravador.environment.Environment
import com.dravador.local.data.store.session.SessionStore
import com.dravador.repository.recentbrands.RecentBrandsRepository
import com.dravador.repository.user.UserRepository
import com.dravador.repository.v2.livestream.LiveStreamRepository
import com.dravador.resources.R
import com.dravador.ui.fragments.feed.BaseFeedViewModel
import com.dravador.utils.FeatureManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal fun List<FeedItem>.firstNotificationId() = this
    .firstOrNull { it.contentArray.firstOrNull() is NewsItem }
    ?.contentArray
    ?.firstOrNull()
    ?.let { it as? NewsItem }
    ?.id

class NewsFeedViewModel(
    private val ioDispatcher: CoroutineDispatcher,
    featureManager: FeatureManager,
    session: PMApplicationSession,
    sessionStore: SessionStore,
    localExperience: String,
    recentBrandsRepository: RecentBrandsRepository,
    userRepository: UserRepository,
    liveStreamRepository: LiveStreamRepository,
    globalDbController: GlobalDbController,
    environment: Environment
) :
    BaseFeedViewModel(
        featureManager,
        session,
        sessionStore,
        localExperience,
        recentBrandsRepository,
        userRepository,
        liveStreamRepository,
        globalDbController,
        environment
    ) {

    private val _newsFeedLiveData = MutableLiveData<UiModel>()
    val newsFeedLiveData: LiveData<UiModel> = _newsFeedLiveData

    private val _notificationReadLiveData = MutableLiveData<Boolean>()
    val notificationReadLiveData: LiveData<Boolean> = _notificationReadLiveData

    /**
     * Only one feed request is active at a time; each new call cancels this job so a stale
     * response cannot overwrite newer state.
     */
    private var newsJob: Job? = null
    /**
     * Paging cursor taken from feed.nextPageMaxValue after each successful load; null until the
     * first one.
     */
    var nextPageId: String? = null
        private set

    /**
     * Starts as the all filter; getLatestNews replaces it, loadMoreNews never does.
     */
    var selectedNewsInfo: NewsInfo =  newsInfoAll
        private set

    /**
     * Loading begins as soon as the view model is built; the LiveData fields are declared above
     * this block, so they already exist when it runs.
     */
    init {
        getLatestNews(newsInfoAll)
    }

    fun getLatestNews(newsInfo: NewsInfo) {
        this.selectedNewsInfo = newsInfo
        newsJob?.cancel()
        newsJob = viewModelScope.launch {
            // Set on the main dispatcher before switching to ioDispatcher; whatever the
            // withContext block returns becomes the next value.
            _newsFeedLiveData.value = UiModel.Loading
            _newsFeedLiveData.value = withContext(ioDispatcher) {
                try {
                    val userId = session.requireUserId()
                    val feed: Feed = userRepository.getNewsFeed(userId, selectedNewsInfo.filterPathValue)

                    feed.createHashAndRemoveDups()
                    val items = feed.data
                    nextPageId = feed.nextPageMaxValue

                    // Read receipts are sent only for the unfiltered feed, and only when the page
                    // contains a notification id.
                    val notificationId = items.firstNotificationId()
                    if (newsInfo.newsFilter == NewsFilter.ALL && notificationId != null) {
                        markNotificationAsRead(notificationId)
                    }

                    // An empty page yields Empty carrying the filter's own empty-state content
                    // rather than an empty FreshData.
                    if(items.isNotEmpty()) {
                        UiModel.FreshData(newsInfo.newsFilter, items, nextPageId)
                    } else {
                        UiModel.Empty(
                            newsInfo.newsFilter,
                            newsInfo.emptyState
                        )
                    }

                } catch (e: Exception) {
                    // Every exception becomes ErrorInitialLoad, which drops any items shown
                    // before.
                    val error = DravadorExceptionUtils.toDravadorException(e)
                    UiModel.ErrorInitialLoad(
                        DravadorExceptionUtils.toUiErrorData(error, alternateErrorFormat = StringResOnly(R.string.error_news_feed))
                    )
                }
            }
        }
    }

    /**
     * Always reloads with the all filter, discarding any filter chosen earlier.
     */
    fun refresh() {
        getLatestNews(newsInfoAll)
    }

    /**
     * The nextPageId parameter shadows the property, which is why the property is written below
     * through this@NewsFeedViewModel.
     */
    fun loadMoreNews(newsInfo: NewsInfo, nextPageId: String) {
        newsJob?.cancel()
        newsJob = viewModelScope.launch {
            _newsFeedLiveData.value = withContext(ioDispatcher) {
                // Taken from the current state before the request, e.g. FreshData with 20 items
                // plus a 10-item page gives PaginatedData with 30 full items and 10 pagination
                // items.
                val fullFeedItems: MutableList<FeedItem> = getFullFeed(newsFeedLiveData)
                try {
                    val feed: Feed = userRepository.getNewsFeed(session.requireUserId(), newsInfo.filterPathValue, nextPageId)
                    feed.createHashAndRemoveDups()
                    val paginationItems = feed.data
                    fullFeedItems.addAll(paginationItems)
                    this@NewsFeedViewModel.nextPageId = feed.nextPageMaxValue
                    UiModel.PaginatedData(newsInfo.newsFilter, fullFeedItems, paginationItems,  feed.nextPageMaxValue)
                } catch (e: Exception) {
                    val error = DravadorExceptionUtils.toDravadorException(e)
                    // On failure the earlier items are kept, so the list stays visible and
                    // isDataAvailable can still be true.
                    UiModel.ErrorPaginationLoad(
                        DravadorExceptionUtils.toUiErrorData(error, alternateErrorFormat = StringResOnly(R.string.error_news_feed)),
                        previousFeedItems = fullFeedItems
                    )

                }
            }
        }
    }

    /**
     * True when items were shown or an empty result was deliberately returned; for a pagination
     * error it depends on whether earlier items survived.
     */
    fun isDataAvailable(): Boolean {
        return when(val currentListing = newsFeedLiveData.value) {
            is UiModel.Loading -> false
            is UiModel.Empty -> true
            is UiModel.FreshData -> true
            is UiModel.PaginatedData -> true
            is UiModel.ErrorInitialLoad -> false
            is UiModel.ErrorPaginationLoad -> currentListing.previousFeedItems.isNotEmpty()
            null -> false
        }
    }

    @VisibleForTesting
    internal fun markNotificationAsRead(notificationId: String) {
        // Launched on its own, not through newsJob, so cancelling a feed load does not stop the
        // read receipt.
        viewModelScope.launch {
            _notificationReadLiveData.value = withContext(ioDispatcher) {
                    try {
                        userRepository.markNotificationAsRead(session.requireUserId(), notificationId)
                        true
                    } catch (e: Exception) {
                        false
                    }
            }
        }
    }

    @VisibleForTesting
    internal fun getFullFeed(feedLiveData: LiveData<UiModel>): MutableList<FeedItem> {
        return when(val currentListing = feedLiveData.value) {
            is UiModel.Loading -> mutableListOf()
            is UiModel.Empty -> mutableListOf()
            is UiModel.FreshData -> currentListing.feedItems.toMutableList()
            is UiModel.PaginatedData -> currentListing.fullFeedItems.toMutableList()
            is UiModel.ErrorInitialLoad -> mutableListOf()
            is UiModel.ErrorPaginationLoad -> currentListing.previousFeedItems.toMutableList()
            null -> mutableListOf()
        }
    }

}
