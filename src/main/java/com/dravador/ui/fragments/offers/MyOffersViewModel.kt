/*
 * Loads the user's active purchase or sales offers, chosen by mode, and publishes each stage as a
 * MyOffersUIModel through LiveData. Construction starts the first load, and refresh repeats it,
 * replacing the feed. loadMoreOffers fetches the page named by nextPageId and appends it to the
 * feed already published. Repository calls run on the injected dispatcher, and their results are
 * set back on the view model scope's thread. getFullFeed recovers the accumulated feed from
 * whichever state is current, so paging relies on a first page having loaded.
 */
package com.dravador.ui.fragments.offers

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dravador.application.PMApplicationSession
import com.dravador.controllers.GlobalDbController
import com.dravador.core.error.toDravadorException
import com.dravador.core.error.toUiErrorData
import com.dravador.core.string.StringResOnly
import com.dravador.data_model.models.Feed
import com.dravador.environment.Environment
import com.dravador.local.data.store.session.SessionStore
import com.dravador.repository.commerce.CommerceRepository
import com.dravador.repository.recentbrands.RecentBrandsRepository
import com.dravador.repository.user.UserRepository
import com.dravador.repository.v2.livestream.LiveStreamRepository
import com.dravador.resources.R
import com.dravador.ui.fragments.feed.BaseFeedViewModel
import com.dravador.utils.FeatureManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MyOffersViewModel(
    private val userId: String,
    val mode: OfferMode,
    private val commerceRepository: CommerceRepository,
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
) : BaseFeedViewModel(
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

    /**
     * Cursor for the next page, taken from the last response's nextPageMaxValue. Callers read it
     * and hand it to loadMoreOffers; only this class writes it.
     */
    var nextPageId: String? = null
        private set

    /**
     * The mutable source stays private so that only this view model can post states; observers get
     * the read-only view below.
     */
    private val _uiLiveData = MutableLiveData<MyOffersUIModel>()
    private val myOffersUiModelLiveData: LiveData<MyOffersUIModel> = _uiLiveData

    /**
     * Runs in the constructor, so observers that attach later still receive the latest state,
     * since LiveData replays its current value.
     */
    init {
        getLatestOffers()
    }

    fun getMyOffersUiModelLiveData(): LiveData<MyOffersUIModel> {
        return myOffersUiModelLiveData
    }

    fun getLatestOffers() {
        viewModelScope.launch {
            // Set on the view model scope's thread before the switch to ioDispatcher, so the
            // screen shows Loading while the request runs.
            _uiLiveData.value = MyOffersUIModel.Loading
            _uiLiveData.value = withContext(ioDispatcher){
                try {
                    val myOffers = when(mode) {
                        OfferMode.PURCHASES -> commerceRepository.getActivePurchaseOffers(userId)
                        OfferMode.SALES -> commerceRepository.getActiveSalesOffers(userId)
                    }
                    nextPageId = myOffers.nextPageMaxValue
                    // Any failure from either repository call or this step is turned into an Error
                    // state rather than thrown.
                    myOffers.createHashAndRemoveDups()
                    MyOffersUIModel.FreshData(myOffers)
                } catch (e: Exception) {
                    MyOffersUIModel.Error(
                        e.toDravadorException().toUiErrorData(
                            alternateErrorFormat = StringResOnly(R.string.unable_load_offers)
                        )
                    )
                }
            }
        }
    }

    fun refresh() {
        getLatestOffers()
    }

    /**
     * Appends one page to the current feed. On failure it keeps the offers already shown inside
     * PaginatedError.
     */
    fun loadMoreOffers(nextPageId: String) {
        viewModelScope.launch {
            // Read before the try so that a failed page can still hand back the existing
            // offers. No page is requested unless the current state is FreshData, PaginatedData
            // or PaginatedError.
            val originalOffers = getFullFeed(myOffersUiModelLiveData) ?: return@launch
            _uiLiveData.value = withContext(ioDispatcher) {
                try {
                    val newOffers = when(mode) {
                        OfferMode.PURCHASES -> commerceRepository.getActivePurchaseOffers(userId, nextPageId)
                        OfferMode.SALES -> commerceRepository.getActiveSalesOffers(userId, nextPageId)
                    }
                    newOffers.createHashAndRemoveDups()
                    this@MyOffersViewModel.nextPageId = newOffers.nextPageMaxValue
                    // Mutates the feed object already held by the current state, so PaginatedData
                    // carries both the full accumulated list and the new page on its own.
                    originalOffers.data.addAll(newOffers.data)
                    MyOffersUIModel.PaginatedData(originalOffers, newOffers)
                } catch (e: Exception) {
                    MyOffersUIModel.PaginatedError(
                        e.toDravadorException().toUiErrorData(
                            alternateErrorFormat = StringResOnly(R.string.unable_load_offers)
                        ),
                        originalOffers
                    )
                }
            }
        }
    }

    /**
     * Loading, Error or an unset value yield null, because none of them holds a feed.
     */
    internal fun getFullFeed(liveData: LiveData<MyOffersUIModel>): Feed? {
        return when(val value = liveData.value) {
            is MyOffersUIModel.FreshData -> value.myOffers
            is MyOffersUIModel.PaginatedData -> value.fullOffers
            is MyOffersUIModel.PaginatedError -> value.previousOffers
            else -> null
        }
    }
}
