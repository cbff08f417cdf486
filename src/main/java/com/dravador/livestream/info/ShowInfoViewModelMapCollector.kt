/*
 * Turns each emitted UiState into one UiData for the show info sheet. The page mode decides which
 * flags, labels and follow buttons apply, and scheduled shows and hosts become UI models. Nothing
 * is kept between emissions, so each output depends only on the current state and the session
 * user.
 */
package com.dravador.livestream.info

import com.dravador.core.string.StringOnly
import com.dravador.core.string.StringResOnly
import com.dravador.livestream.info.ShowInfoBottomSheet.PageInfo.PageMode
import com.dravador.livestream.info.ShowInfoViewModel.UiData
import com.dravador.livestream.info.ShowInfoViewModel.UiState
import com.dravador.resources.R
import com.dravador.shows.core.toUiModel

import kotlinx.coroutines.flow.FlowCollector

class ShowInfoViewModelMapCollector<T>(
    private val collector: FlowCollector<UiData>,
    private val model: ShowInfoViewModel
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Any value that is not a UiState throws ClassCastException here, so the upstream flow
        // must emit only UiState despite the generic T.
        val uiState = value as UiState
        val loggedInUserId = model.sessionStore.loggedInUser().id
        val mode = uiState.pageInfo.mode

        // The logged-in user is looked up again for every scheduled show.
        val schedShowCards =
            uiState.scheduledShows?.mapIndexed { index, sched ->
                sched.toUiModel(
                    loggedInUserId = model.sessionStore.loggedInUser().id,
                    isEventsScreen = true,
                    followPickerSuggestionsEnabled = mode == PageMode.ViewerPreShow
                ).apply {
                    // Each card stores its list index, so the third scheduled show gets 2. A null
                    // scheduledShows gives null cards, not an empty list.
                    this.position = index
                }
            }

        val hostInfo = uiState.hosts.map {
            // The follow button flag is true only in the three host modes; viewer and co-host
            // modes pass false.
            it.toUiModel(
                isShowCreator =
                mode == PageMode.HostPreShow
                    || mode == PageMode.HostLive
                    || mode == PageMode.HostRejoined,
                userId = loggedInUserId
            )
        }

        // In HostLive or HostRejoined, hasPoll false gives create_poll and true gives view_poll.
        // ViewerLive gets view_poll only when hasPoll is true. ViewerLive with no poll, or any
        // pre-show mode, falls to null, and no label is built.
        val pollButtonLabel =
            when {
                (mode == PageMode.HostLive || mode == PageMode.HostRejoined) && uiState.hasPoll == false -> R.string.create_poll
                (mode == PageMode.HostLive || mode == PageMode.HostRejoined) && uiState.hasPoll == true -> R.string.view_poll
                mode == PageMode.ViewerLive && uiState.hasPoll == true -> R.string.view_poll
                else -> null
            }?.let {
                StringResOnly(it)
            }

        // The arguments are positional, so their order must match UiData's constructor. Swapping
        // two Boolean mode flags would still compile but change the UI.
        collector.emit(
            ShowInfoViewModel.UiData(
                StringOnly(uiState.pageInfo.showTitle),
                mode == PageMode.HostPreShow,
                mode == PageMode.HostPreShow || mode == PageMode.ViewerPreShow,
                mode == PageMode.HostPreShow || mode == PageMode.HostLive || mode == PageMode.HostRejoined,
                mode == PageMode.ViewerPreShow || mode == PageMode.ViewerLive || mode == PageMode.CoHostLive || mode == PageMode.CoHostRejoined,
                uiState.isLoading,
                if (mode == PageMode.HostPreShow) {
                    StringResOnly(
                        if (uiState.hasPromoVideo) {
                            R.string.edit_preview
                        } else {
                            R.string.add_preview
                        }
                    )
                } else {
                    null
                },
                uiState.pageInfo.showTags,
                mode == PageMode.ViewerPreShow || mode == PageMode.ViewerLive,
                schedShowCards,
                pollButtonLabel,
                hostInfo,
                (mode == PageMode.HostPreShow || mode == PageMode.HostLive || mode == PageMode.HostRejoined) && !uiState.pageInfo.isSilentShow,
                uiState.settings.isPostSubmissionsEnabled,
                uiState.settings.isGuestListingSlideShowEnabled
            )
        )
    }
}
