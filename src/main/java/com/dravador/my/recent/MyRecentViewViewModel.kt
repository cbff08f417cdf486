/*
 * Loads a user's recently seen listings page by page and publishes each state through
 * uiModelLiveData. Construction starts the first load, and loadMore later appends the page after a
 * given id to the list held by the current state. Both paths call the repository on ioDispatcher
 * and store the returned next page value in nextPageId, which callers read to request the next
 * page.
 */
package com.dravador.my.recent

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravador.core.error.DravadorExceptionUtils
import com.dravador.data_model.models.ListingSummary
import com.dravador.repository.user.UserRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * @param ioDispatcher Dispatcher on which the listings are loaded
 */
class MyRecentViewViewModel(
    private val userRepository: UserRepository,
    userId: String,
    private val ioDispatcher: CoroutineDispatcher,
) : ViewModel() {
    private val _uiModelLiveData:MutableLiveData<UiModel> = MutableLiveData()
    val uiModelLiveData:LiveData<UiModel> = _uiModelLiveData
    /**
     * Null until a page loads, and a failed load leaves it unchanged.
     */
    var nextPageId:String? = null
        private set

    init {
        viewModelScope.launch {
            // Set on the main thread before the IO work starts, so observers see Loading until the
            // result replaces it.
            _uiModelLiveData.value = UiModel.Loading
            _uiModelLiveData.value = withContext(ioDispatcher) {
                try {
                    val collectionData = userRepository.getLastSeenListings(userId)
                    val listingsList = collectionData.data
                    nextPageId = collectionData.nextPageMaxValue // set class val for next page
                    if (listingsList.isNotEmpty())
                        UiModel.FreshData(listingsList, nextPageId)
                    else
                        UiModel.Empty
                } catch (e:Exception) {
                    val pmException = DravadorExceptionUtils.toDravadorException(e)
                    // No list has been shown yet on the first load, so the error carries an empty
                    // previous list.
                    UiModel.Error(
                        DravadorExceptionUtils.toUiErrorData(pmException),
                        previousList = emptyList(),
                        nextPageId = nextPageId
                    )
                }
            }
        }
    }

    fun loadMore(userId: String, pageId: String) {
        viewModelScope.launch {
            _uiModelLiveData.value = withContext(ioDispatcher) {
                // initial previous list
                val fullList = this@MyRecentViewViewModel.getFullList(uiModelLiveData)
                try {
                    val collectionData =
                        userRepository.getLastSeenListings(userId, maxId = pageId)
                    val listingsList = collectionData.data
                    fullList.addAll(listingsList)
                    nextPageId = collectionData.nextPageMaxValue
                    // If 20 items are shown and a page of 10 returns, this state holds all 30
                    // items plus the 10 new ones.
                    UiModel.PaginatedData(fullList, listingsList, nextPageId)
                } catch (e: Exception) {
                    val pmException = DravadorExceptionUtils.toDravadorException(e)
                    UiModel.Error(
                        DravadorExceptionUtils.toUiErrorData(pmException),
                        previousList = fullList,
                        nextPageId = nextPageId
                    )
                }
            }
        }
    }

    /** Gets the internal list depending on which UiModel live data is emitted. Always returns
     * a [MutableList] to allow further manipulation as desired
     */
    private fun getFullList(liveData: LiveData<UiModel>):MutableList<ListingSummary> {
        // Each branch copies, so appending never changes the list inside an emitted state.
        return when (val value = liveData.value) {
            is UiModel.FreshData -> value.list.toMutableList()
            is UiModel.PaginatedData -> value.fullList.toMutableList()
            is UiModel.Error -> value.previousList.toMutableList()
            else -> mutableListOf()
        }
    }
}
