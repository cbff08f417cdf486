/*
 * Reconciles the stream ids received for the show with `activeStreamList`. It builds the incoming
 * streams, diffs them against the current list, and emits canvas events for each added or removed
 * stream. It then replaces the list and picks the slideshow behaviour from how many streams have
 * video on. Silent shows return after the list update, so the video-count branch runs only for
 * other shows. `activeStreamList`, `featuredListingId`, `featuredListingMedia` and `slideShowJob`
 * are state shared with the view model's other extension functions.
 */
package com.dravador.ui.fragments.livestream.viewmodel

internal suspend fun LiveShowViewModel.handleStreamsBody(streamIds: List<Int>) {
    if (isUserDisconnected) {
        return
    }
    val incomingStreams = createActiveStream(streamIds)
    // Both diffs use element equality, so an incoming stream equal to one already active triggers
    // no canvas event.
    val removedStreams = activeStreamList.subtract(incomingStreams.toSet())
    val addedStreams = incomingStreams.subtract(activeStreamList.toSet())
    handleUiControls(incomingStreams)
    // A video stream gets its canvas set, while an audio-only stream has its canvas reset.
    if (addedStreams.isNotEmpty()) {
        addedStreams.forEach { stream ->
            if (stream.videoOn) {
                offerUiEvent(LiveShowViewModel.UiEvent.SetCanvas(stream.videoStreamId))
            } else {
                offerUiEvent(LiveShowViewModel.UiEvent.ResetCanvas(stream.videoStreamId))
                // Audio-only stream in a silent show: enable audio and show the cover shot when nothing is featured
                if (isSilentShow) {
                    liveStreamVideoUseCase?.enableAudio()
                    if (featuredListingId == null) {
                        offerUiEvent(LiveShowViewModel.UiEvent.ShowCoverShot())
                    }
                }
            }
        }
    }
    if (removedStreams.isNotEmpty()) {
        removedStreams.forEach { stream ->
            offerUiEvent(LiveShowViewModel.UiEvent.ResetCanvas(stream.videoStreamId))
        }
        if (isSilentShow) {
            offerUiEvent(LiveShowViewModel.UiEvent.ShowCoverShot())
        }
    }
    // The list is replaced in place only after both diffs are computed; clearing it earlier would
    // make every incoming stream look added and none removed.
    activeStreamList.clear()
    activeStreamList.addAll(incomingStreams)
    val videoStreamOnCount = activeStreamList.count { it.videoOn }
    val showSlideShow = liveStreamChatUseCase?.isGuestListingSlideShowEnabled?.value ?: false
    // For a silent show, the stream list is kept up to date but the slideshow handling below is
    // skipped.
    if (isSilentShow) {
        return
    }
    // Counts of 3 or more match no branch and leave the slideshow as it is; for example, two
    // streams with one video on give 1 and reach the slideshow branch.
    when (videoStreamOnCount) {
        0 -> {
            if (showSlideShow) {
                offerUiEvent(LiveShowViewModel.UiEvent.ResetCanvas(-1683775542))
                liveStreamChatUseCase?.resetFeaturedMediaModel()
            }
        }
        1 -> {
            val isFeaturedListing = isGuestListingFeatured()
            // Checking `slideShowJob` keeps a second slideshow from starting while one is still
            // running.
            if (canStartSlideShow() && slideShowJob?.isActive != true && isFeaturedListing) {
                // Start the slideshow when the featured media matches the featured listing, otherwise update the media
                if (featuredListingMedia?.listingId == featuredListingId) {
                    featuredListingMedia?.let { listingMedia ->
                        startSlideShow(listingMedia)
                    }
                } else {
                    featuredListingId?.let { updateSlideShow(it) }
                }
            }
        }
        2 -> {
            cancelSlideShow()
            liveStreamChatUseCase?.resetFeaturedMediaModel()
        }
    }
}
