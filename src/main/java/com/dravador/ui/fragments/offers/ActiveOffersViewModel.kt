/*
 * Loads a user's active offers and publishes the progress and outcome as ActiveOffersUIModel
 * states through LiveData, while the feed behaviour comes from BaseFeedViewModel. The fetch runs
 * once when the view model is created and can be run again through getActiveOffers. Each run first
 * emits Loading, then does the repository call on the injected IO dispatcher, and finally emits
 * either FreshData or Error.
 */
package com.dravador.ui.fragments.offers

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.dravador.application.PMApplicationSession
import com.dravador.controllers.GlobalDbController
import com.dravador.core.error.toDravadorException
import com.dravador.core.error.toUiErrorData
import com.dravador.environment.Environment
import com.dravador.local.data.store.session.SessionStore
import com.dravador.repository.commerce.CommerceRepository
import com.dravador.repository.recentbrands.RecentBrandsRepository
import com.dravador.repository.user.UserRepository
import com.dravador.repository.v2.livestream.LiveStreamRepository
import com.dravador.ui.fragments.feed.BaseFeedViewModel
import com.dravador.utils.FeatureManager

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ActiveOffersViewModel(
    private val userId: String,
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
    environment: Environment,
) : BaseFeedViewModel(
    featureManager,
    session,
    sessionStore,
    localExperience = localExperience,
    recentBrandsRepository,
    userRepository,
    liveStreamRepository,
    globalDbController,
    environment
) {
    /**
     * Only this class writes the mutable holder; observers get the read-only LiveData below.
     */
    private val _uiLiveData: MutableLiveData<ActiveOffersUIModel> = MutableLiveData()
    val activeOffersUiModelLiveData: LiveData<ActiveOffersUIModel> = _uiLiveData

    /**
     * Construction alone starts the first load, so observers attaching later get the latest state
     * that LiveData keeps.
     */
    init {
        getActiveOffers()
    }

    /**
     * This function will fetch the active offers for the user.
     */
    fun getActiveOffers() {
        // viewModelScope runs on the main thread and is cancelled when the view model is cleared,
        // so the setValue calls here are legal.
        viewModelScope.launch {
            _uiLiveData.value = ActiveOffersUIModel.Loading
            // Only the repository call moves to ioDispatcher; the result of withContext is
            // assigned back on the main thread.
            _uiLiveData.value = withContext(ioDispatcher) {
                try {
                    val response = commerceRepository.getActiveOffers(userId)
                    ActiveOffersUIModel.FreshData(response);
                } catch (e: Exception) {
                    // Any exception from the call becomes an Error state holding UI error data, so
                    // a failure never reaches the caller.
                    ActiveOffersUIModel.Error(e.toDravadorException().toUiErrorData())
                }
            }
        }
    }
}
