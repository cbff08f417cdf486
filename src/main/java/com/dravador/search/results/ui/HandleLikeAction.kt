/*
 * Toggles a listing's like through the view model's listing repository.
 */
package com.dravador.search.results.ui

import com.dravador.search.results.model.SearchListingSummaryUiModel

private suspend fun handleLikeAction(
    listingModel: SearchListingSummaryUiModel,
    viewModel: SearchResultsViewModelV1) {

    try{
        val listingId = listingModel.listingId
        // The current liked flag picks the call, so a liked listing is unliked and an unliked one
        // liked.
        if (listingModel.isLiked) {
            viewModel.listingRepository.unLike(listingId)
        } else {
            viewModel.listingRepository.like(listingId)
        }

    }catch (e: Throwable){
        Result.failure<Nothing>(e)
    }
}
