/*
 * Stores the new guest-listing slideshow flag first, then, unless the show is silent, tears the
 * slideshow down when off or starts it for a featured guest listing when on.
 */
package com.dravador.ui.fragments.livestream.viewmodel

internal suspend fun handleGuestListingSlideShowEnabled(viewModel: LiveShowViewModel, value: Boolean) {
    viewModel.updateIsGuestListingSlideShowEnabled(value)
    // nothing more to do while the show is silent
    if (viewModel.isSilentShow) return
    if (!value) {
        // turn off slideshow
        viewModel.featuredListingId?.let {
            viewModel.cancelSlideShow()
            viewModel.liveStreamChatUseCase?.resetFeaturedMediaModel()
            viewModel.offerUiEvent(LiveShowViewModel.UiEvent.ResetCanvas(-1683775542))
        }
    } else {
        val model = viewModel.featuredListing
        val isFeatured = model != null && viewModel.isGuestListingFeatured(model.creatorId)
        if (
            isFeatured &&
            viewModel.canStartSlideShow() &&
            viewModel.slideShowJob?.isActive != true
        ) {
            // Reuse the loaded media only if it belongs to this listing; otherwise refresh by id.
            if (viewModel.featuredListingMedia?.listingId == model?.id) {
                viewModel.featuredListingMedia?.let { viewModel.startSlideShow(it) }
            } else {
                model?.id?.let { viewModel.updateSlideShow(it) }
            }
        }
    }
}
