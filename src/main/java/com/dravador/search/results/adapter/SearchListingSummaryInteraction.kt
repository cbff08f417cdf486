/*
 * Defines the closed set of user actions a search-results list can report, each carrying the
 * listing, footer or user-search model it concerns, so a `when` over them can be exhaustive.
 */
package com.dravador.search.results.adapter

import com.dravador.search.results.model.FooterWithExperienceUiModel
import com.dravador.search.results.model.SearchListingSummaryUiModel
import com.dravador.search.results.ui.SearchResultsViewModel

sealed class SearchListingSummaryInteraction {
    data class ListingSummaryItemClicked(val listingSummaryUiModel: SearchListingSummaryUiModel): SearchListingSummaryInteraction()
    /**
     * `isFireAndForget` is true unless the caller passes false, so a plain `LikeClicked(model)`
     * sets it.
     */
    data class LikeClicked(val listingSummaryUiModel: SearchListingSummaryUiModel, val isFireAndForget: Boolean = true): SearchListingSummaryInteraction()
    data class AddToBundleClicked(val listingSummaryUiModel: SearchListingSummaryUiModel): SearchListingSummaryInteraction()
    data class ShareClicked(val listingSummaryUiModel: SearchListingSummaryUiModel): SearchListingSummaryInteraction()
    data class OnCoverShotLongPressed(val listingSummaryUiModel: SearchListingSummaryUiModel): SearchListingSummaryInteraction()
    /**
     * Both footer events carry the same model type, so handlers tell them apart only by class, not
     * by payload.
     */
    data class OnDomainChange(val uiModel: FooterWithExperienceUiModel): SearchListingSummaryInteraction()
    data class OnMarketChange(val uiModel: FooterWithExperienceUiModel): SearchListingSummaryInteraction()
    data class TriggerPeopleSearch(val uiModel: SearchResultsViewModel.UserSearchUiModel): SearchListingSummaryInteraction()
    data class TriggerClosetClick(val uiModel: SearchResultsViewModel.UserSearchUiModel): SearchListingSummaryInteraction()
    /**
     * A single shared instance with no payload.
     */
    object LaunchSearch: SearchListingSummaryInteraction()
}
