/*
 * Maps each LiveShowViewModel.UiState to a full UiVisibility snapshot and then runs the side
 * effects for that state. handle first sorts the state into flags such as viewer, live, pre-show
 * and ended. It reads view-model data such as the featured listing, the auctions switch and the
 * host camera, and sets the picture-in-picture flag. It then builds UiVisibility, tracks a screen
 * view, may start the guest listing slideshow and resets the camera when the show ends. Last, it
 * sets the host flag on guest submissions and shows one-time host prompts gated by session flags.
 */
package com.dravador.ui.fragments.livestream.viewmodel

import android.os.Build
import com.dravador.resources.R
import com.dravador.ui.fragments.livestream.isHostPreShow
import com.dravador.ui.fragments.livestream.isHostRejoined
import kotlinx.coroutines.flow.update
import timber.log.Timber

/**
 * isPictureInPictureSupported is fixed when the handler is built and is one of four conditions on
 * the picture-in-picture flag.
 */
class UiStateHandler(
    private val viewModel: LiveShowViewModel,
    private val isPictureInPictureSupported: Boolean
) {
    /**
     * Must be called from a coroutine. Each call rebuilds every flag from the given state, except
     * the poll, update-prompt and picture-in-picture fields, which are carried over from the
     * current uiVisibility value.
     */
    suspend fun handle(uiState: LiveShowViewModel.UiState) {
        Timber.d(uiState.toString())
        val isViewer = uiState is LiveShowViewModel.UiState.LiveShowViewer
        // Only the three LiveShow states count as live; the rejoin states are not live, so they
        // are checked separately below.
        val isLive = isViewer ||
            uiState is LiveShowViewModel.UiState.LiveShowHost ||
            uiState is LiveShowViewModel.UiState.LiveShowCoHost

        val isPreShowViewer = uiState is LiveShowViewModel.UiState.PreShowWaitingViewer ||
            uiState is LiveShowViewModel.UiState.PreShowScheduledViewer

        val isPreShowHost = uiState is LiveShowViewModel.UiState.PreShowWaitingHost ||
            uiState is LiveShowViewModel.UiState.PreShowScheduledHost

        val isPreShow = (isPreShowViewer || isPreShowHost)
        val isPermissionsDialogShown = uiState is LiveShowViewModel.UiState.ShowPermissionsDialog

        // A null use case or a null featured listing value both give false.
        val hasFeaturedListing = viewModel.liveStreamChatUseCase?.featuredListingState?.value != null
        val originDomain =
            viewModel.show?.originDomain
        // Auctions need a known origin domain and the feature switch on for that domain; a null
        // show or null auctionsFS gives false.
        val areAuctionsEnabled =
            originDomain != null && viewModel.auctionsFS?.isEnabled(originDomain) == true
        val isListingVideoFeatured = viewModel.liveStreamChatUseCase?.isListingVideoFeatured() == true


        // Only for a silent show that is live with a featured listing. Then it is true when the
        // preview is hidden (showPreview == false, so a null preview does not count) or the camera
        // is off. Example: silent, live, featured listing, camera on, preview shown gives false.
        val showHostPip = if (viewModel.isSilentShow()
            && isLive
            && hasFeaturedListing
        ) {viewModel._hostCameraPreview.value?.showPreview == false || !viewModel.isCameraOn()} else false


        // Picture-in-picture is allowed only for live sessions of users who are not host or
        // co-host, on API 26 (Oreo) or later.
        viewModel._isPictureInPictureEnabled.value = isPictureInPictureSupported &&
                !viewModel.isHostOrCoHost() &&
                isLive  && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O

        val isEnded = uiState is LiveShowViewModel.UiState.LiveShowEnded

        // True while the show UI is active (not ended, initial, errored or asking for permissions)
        val shouldShowViewersLayout = !isEnded
                && uiState !is LiveShowViewModel.UiState.INIT
                && !isPermissionsDialogShown
                && uiState !is LiveShowViewModel.UiState.ErrorState

        // Positional arguments bind by the declared parameter order, so moving or adding one
        // shifts every unnamed value after it. In showRetryButton, && binds tighter than ||,
        // giving (ended and not host) or (error state with retry visible).
        viewModel._uiVisibility.value = LiveShowViewModel.UiVisibility(
            showPermissionsDialog = isPermissionsDialogShown,
            isLive = isLive,
            showShowExchangeButton = !isEnded
                && uiState !is LiveShowViewModel.UiState.ErrorState
                && uiState !is LiveShowViewModel.UiState.INIT,
            isPreShowViewer,
            isPreShowHost
                    || uiState is LiveShowViewModel.UiState.RejoinHost
                    || uiState is LiveShowViewModel.UiState.RejoinCoHost,
            isPreShow,
            uiState !is LiveShowViewModel.UiState.LiveShowHost
                    && uiState !is LiveShowViewModel.UiState.LiveShowCoHost
                    && !isEnded
                    && uiState !is LiveShowViewModel.UiState.ErrorState
                    && uiState !is LiveShowViewModel.UiState.INIT,
            isViewer || viewModel.activeStreamList.size > 1,
            shouldShowHostModerateUi = uiState is LiveShowViewModel.UiState.LiveShowHost
                || uiState is LiveShowViewModel.UiState.LiveShowCoHost,
            shouldShowViewersLayout,
            isViewer,
            shouldShowAuctions = !isEnded
                    && uiState !is LiveShowViewModel.UiState.ErrorState
                    && !viewModel.isHostOrCoHost()
                    && uiState !is LiveShowViewModel.UiState.INIT
                    && areAuctionsEnabled,
            shouldShowCoHostOverlayLayout = if (!isEnded
                && uiState !is LiveShowViewModel.UiState.ErrorState
                && viewModel.isHostOrCoHost()
                && uiState !is LiveShowViewModel.UiState.INIT
            ) true else false,
            shouldShowHostBroadCastingLayout = isLive
                    || uiState is LiveShowViewModel.UiState.RejoinHost
                    || uiState is LiveShowViewModel.UiState.RejoinCoHost,
            isEnded || uiState is LiveShowViewModel.UiState.ErrorState,
            hasFeaturedListing = isLive && hasFeaturedListing,
            showChatView = isPreShow
                    || isLive
                    || uiState is LiveShowViewModel.UiState.RejoinHost
                    || uiState is LiveShowViewModel.UiState.RejoinCoHost,
            viewModel.isPictureInPictureEnabled().value,
            showHostJoin = if (uiState is LiveShowViewModel.UiState.PreShowScheduledHost
                || uiState is LiveShowViewModel.UiState.PreShowWaitingHost
                || uiState is LiveShowViewModel.UiState.RejoinHost
            ) {
                // True for a scheduled or waiting pre-show host and for a rejoining host, but not
                // for a rejoining co-host.
                true
            } else {
                false
            },
            shouldShowNudge = !viewModel.isHost() && !viewModel.isFollowingHost,
            showFollowingHost = if (!viewModel.isHost() && viewModel.isFollowingHost) R.drawable.bg_btn_curved_blue_filled else null,
            uiState.isHostPreShow(),
            uiState.isHostRejoined(),
            showKeyboard = !isEnded && uiState !is LiveShowViewModel.UiState.ErrorState
                    && !viewModel.isKeyboardOpen,
            showRetryButton = isEnded
                    && !viewModel.isHost() || (uiState is LiveShowViewModel.UiState.ErrorState
                    && uiState.isRetryButtonVisible),
            isInPictureInPicture = viewModel.uiVisibility.value?.isInPictureInPicture ?: false,
            showRejoin = if (uiState is LiveShowViewModel.UiState.RejoinHost
                || uiState is LiveShowViewModel.UiState.RejoinCoHost
            )true else false,
            isPreviewCameraVisible = if(showHostPip && !isListingVideoFeatured){
                // True when showHostPip holds and no listing video is featured; with a listing
                // video featured, the preview goes into picture-in-picture instead, so at most one
                // of these two flags is true.
                true
            }else{
                false
            },
            isCameraPreviewInPip = if(showHostPip && isListingVideoFeatured){
                true
            }else{
                false
            },
            showSocialShareDrawer = if(isViewer && viewModel.isExploreShowsDrawerEnabled){
                // Only viewers get the share drawer, and only while the explore shows drawer is
                // enabled.
                true
            }else{
                false
            },
            isPollLayoutVisible = if (!isEnded) {
                // Keeps the previous poll visibility until the show ends, then forces it hidden;
                // false before any UiVisibility exists.
                viewModel.uiVisibility.value?.isPollLayoutVisible ?: false
            } else {
                false
            },
            arePollOptionsVisible = viewModel.uiVisibility.value?.arePollOptionsVisible ?: true,
            isPollOverlayVisible = viewModel.uiVisibility.value?.isPollOverlayVisible ?: false,
            showHostInviteDialog = if (viewModel.isHost()
                && !isEnded
                ) {
                // Only the host, not a co-host, gets the invite dialog, and only while at least
                // one invitation is pending; a null or empty invitation list gives false.
                val pendingInvitation = viewModel.liveStreamChatUseCase
                    ?.hostInvitations?.value?.firstOrNull()
                if(pendingInvitation != null) true else false
            } else false,
            isUpdatePromptVisible = if (isLive) {
                // The update prompt keeps its value only while live; any state that is not live
                // clears it.
                viewModel.uiVisibility.value?.isUpdatePromptVisible ?: false
            } else {
                false
            },
        )

        when (uiState) {
            LiveShowViewModel.UiState.INIT -> {}

            is LiveShowViewModel.UiState.ShowPermissionsDialog -> {}

            is LiveShowViewModel.UiState.LiveShowCoHost,
            is LiveShowViewModel.UiState.LiveShowViewer,
            is LiveShowViewModel.UiState.RejoinHost,
            is LiveShowViewModel.UiState.RejoinCoHost,
            is LiveShowViewModel.UiState.LiveShowHost -> {
                // Live and rejoin states track the live_show view on every call, so each repeated
                // emission of such a state is tracked again.
                viewModel.trackView("live_show")

                // A slideshow starts only when allowed, a guest listing is featured and no
                // slideshow job is running. If the featured listing id differs from the cached
                // media's listing id, the media is refreshed through updateSlideShow. Otherwise
                // the cached media is started. A null featured listing id with a mismatch does
                // nothing.
                if (viewModel.canStartSlideShow()) {
                    if (viewModel.isGuestListingFeatured()
                        && (viewModel.slideShowJob == null
                                || viewModel.slideShowJob?.isActive == false)
                    ) {
                        if (viewModel.featuredListingId != viewModel.featuredListingMedia?.listingId) {
                            viewModel.featuredListingId?.let { listingId ->
                                viewModel.updateSlideShow(listingId)
                            }
                        }else{
                            viewModel.featuredListingMedia?.let{listingMedia->
                                viewModel.startSlideShow(listingMedia)
                            }

                        }
                    }
                }
            }

            is LiveShowViewModel.UiState.LiveShowEnded -> {
                viewModel.trackView("live_show_ended")
                // When the show ends, the host camera is set to off, unflipped and out of
                // pre-show.
                viewModel.setHostCameraState(
                    isFlipped = false,
                    isPreShow = false,
                    isOn = false
                )
            }

            is LiveShowViewModel.UiState.PreShowWaitingHost, is LiveShowViewModel.UiState.PreShowWaitingViewer
            -> {
                viewModel.trackView("waiting_room")
            }

            is LiveShowViewModel.UiState.PreShowScheduledViewer->{
                // Chained scheduled states skip tracking, so waiting_room is recorded once, on the
                // state that is not chained.
                if(!uiState.isChainedState){
                    viewModel.trackView("waiting_room")
                }

            }

            is LiveShowViewModel.UiState.PreShowScheduledHost-> {
                if(!uiState.isChainedState){
                    viewModel.trackView("waiting_room")
                }
            }

            else -> {}
        }

        // The host flag covers both host and co-host; update applies the copy atomically to the
        // current value.
        viewModel._guestSubmissionsUiData.update {
            it.copy(
                isBadgeVisible = viewModel.isHostOrCoHost()
            )

        }

        // Flags are read once, so both checks below use this snapshot even after the first branch
        // changes the store.
        val userSessionFlags = viewModel.sessionStore.userSessionFlags()

        // On a first host pre-show, the user is marked experienced before AddListingSelection is
        // emitted, so it appears once. requireNotNull throws if show is null.
        if (uiState.isHostPreShow() && !userSessionFlags.isPoshShowExperiencedUser) {

            viewModel.sessionStore.updateIsPoshShowExperiencedUser(true)
            viewModel.offerUiEvent(
                LiveShowViewModel.UiEvent.AddListingSelection(
                    requireNotNull(viewModel.show).settings.isPostSubmissionsEnabled,
                    viewModel._guestSubmissionsUiData.value
                )
            )
        }
        // The info tooltip opens once, only while the viewers layout is shown. A permissions
        // dialog or live host state closes it, and other states leave it as it is.
        if (uiState.isHostPreShow() && !userSessionFlags.isPreviewTooltipExperienced && shouldShowViewersLayout) {
            viewModel.sessionStore.updateIsPreviewTooltipExperienced(true)
            viewModel.offerUiEvent(LiveShowViewModel.UiEvent.InfoMenuTooltip(true))
        } else if (uiState is LiveShowViewModel.UiState.ShowPermissionsDialog || uiState is LiveShowViewModel.UiState.LiveShowHost) {
            viewModel.offerUiEvent(LiveShowViewModel.UiEvent.InfoMenuTooltip(false))
        }
    }
}
