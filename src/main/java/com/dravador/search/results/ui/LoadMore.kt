/*
 * Fetches the next page of search results and merges it into the view model's Data state. It
 * copies the payload with the stored next-page id, saves the returned cursor for the following
 * call, and reports failures other than cancellation as a UI error event.
 */
package com.dravador.search.results.ui

import com.dravador.core.error.DravadorExceptionUtils
import com.dravador.core.viewmodel.UiEvent
import com.dravador.models.payload.search.SearchPayload
import java.util.concurrent.CancellationException
import timber.log.Timber

private suspend fun loadMore(searchPayload: SearchPayload, viewModel: SearchResultsViewModelV1) {
    try {

        val request = searchPayload.copy(maxId = viewModel.nextPageID)

        val source: String? = viewModel.listingMode.src
        val pageId: String? = viewModel.nextPageID
        val searchTrigger = viewModel.listingMode.searchTrigger
        val pageLoad = true
        val result = viewModel.searchRepository.getSearchResults(
            null,
            pageLoad,
            request,
            searchTrigger,
            source,
            pageId,
            false
        )
        // A missing more block or nextMaxId leaves nextPageID null, and the next request then
        // carries null as its maxId.
        viewModel.nextPageID = result.more?.nextMaxId?.toString()

        val searchListingSummaryUiModels = viewModel.getMoreListingSummaryUiData(result.data)

        // The cast expects the state to be Data already; any other state throws here and is
        // reported by the catch below.
        viewModel._uiData.value =
            (viewModel._uiData.value as SearchResultsViewModelV1.SearchResultsUiData.Data)
                .copy(false, searchListingSummaryUiModels)

    }catch (e: Exception) {
        // Cancellation is neither logged nor shown to the user.
        if (e !is CancellationException) {
            val warningMessage = " loadMore Exception and SearchPayload   :  :${e}  ${searchPayload} "
            Timber.e(SearchResultsViewModelV1.SearchRequestException(warningMessage))

            val dravadorException = DravadorExceptionUtils.toDravadorException(e)
            val uiErrorData = DravadorExceptionUtils.toUiErrorData(dravadorException)
            viewModel.offerUiEvent(UiEvent.Error(uiErrorData))
        }
    }
}
