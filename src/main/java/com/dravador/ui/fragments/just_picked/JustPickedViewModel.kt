package com.dravador.ui.fragments.just_picked

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dravador.data_model.models.ListingSummary
import com.dravador.http.api.v3.error.toDravadorException
import com.dravador.http.api.v3.error.toUiErrorData
import com.dravador.repository.user.UserRepository

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class JustPickedViewModel(
    private val userRepository: UserRepository,
    private val userId: String,
    private val ioDispatcher: CoroutineDispatcher
) : ViewModel() {

    var nextPageId: String? = null
        private set

    private val _uiModelLiveData = MutableLiveData<UiModel>()
    val uiModelLiveData: LiveData<UiModel> = _uiModelLiveData

    init {
        viewModelScope.launch {
            _uiModelLiveData.value = UiModel.Loading
            _uiModelLiveData.value = withContext(ioDispatcher) {
                try {
                    val container = userRepository.getJustPickedListings(userId)
                    val list = container.data
                    val nextPageMaxValue = container.nextPageMaxValue
                    nextPageId = nextPageMaxValue

                    if (list.isNotEmpty()) {
                        UiModel.FreshData(list, container.presentation, nextPageMaxValue)
                    } else {
                        UiModel.Empty(container.presentation)
                    }
                } catch (e: Exception) {
                    // Nothing has been shown yet, so the error carries no previous listings.
                    UiModel.Error(e.toDravadorException().toUiErrorData(), emptyList(), nextPageId)
                }
            }
        }
    }

    fun loadMore(userId: String, pageId: String) {

        viewModelScope.launch {
            _uiModelLiveData.value = withContext(ioDispatcher) {
                // Start from the listings already shown and append the next page to them
                val list = uiModelLiveData.getFullList()
                try {
                    val container = userRepository.getJustPickedListings(
                        userId = userId, maxId = pageId
                    )
                    val partialList = container.data

                    // For example, 20 listings shown and a page of 10 gives a full list of 30,
                    // with 10 as the count of new items.
                    list.addAll(partialList)
                    val nextPageMaxValue = container.nextPageMaxValue
                    nextPageId = nextPageMaxValue
                    UiModel.PaginatedData(list, partialList.size, nextPageMaxValue)
                } catch (e: Exception) {
                    // nextPageId is left unchanged on failure, so the same page can be requested
                    // again.
                    UiModel.Error(
                        e.toDravadorException().toUiErrorData(), list, nextPageId
                    )
                }
            }
        }
    }

    /**
     * Returns a copy, so appending never alters the list held by the current state.
     */
    private fun LiveData<UiModel>.getFullList(): MutableList<ListingSummary> {
        return when (val value = this.value) {
            is UiModel.FreshData -> value.list.toMutableList()
            is UiModel.PaginatedData -> value.fullList.toMutableList()
            is UiModel.Error -> value.previousList.toMutableList()
            else -> mutableListOf()
        }
    }

    /**
     * An empty result counts as loaded, while Error counts as not loaded even when earlier
     * listings are kept.
     */
    fun isDataAvailable(): Boolean {
        return when (val value = uiModelLiveData.value) {
            UiModel.Loading -> false
            is UiModel.Empty -> true
            is UiModel.Error -> false
            is UiModel.FreshData -> true
            is UiModel.PaginatedData -> true
            null -> false
        }
    }
}
