/*
 * Declares the search results view model's one-shot UI events, each a UiEvent carrying the text,
 * callbacks or bundle the screen needs to act, plus an exception type for failed search requests.
 */
package com.dravador.search.results.ui

import android.os.Bundle
import com.dravador.core.string.Format
import com.dravador.core.viewmodel.BaseViewModel
import com.dravador.core.viewmodel.UiEvent
import com.dravador.search.results.model.FooterWithExperienceUiModel
import com.dravador.search.results.model.SearchLaunchMode
import com.dravador.social.SocialInteraction

class SearchResultsViewModel : BaseViewModel(), SocialInteraction {

	/**
	 * Being sealed, a `when` over these events can be exhaustive without an else branch.
	 */
	sealed class SearchListingSummaryUiEvents : UiEvent {
		data class ShowToast(val message: Format) : SearchListingSummaryUiEvents()

		/**
		 * Each button callback receives the event's type, so one handler can tell which action was
		 * confirmed.
		 */
		data class ShowConfirmationAlert(
			val title: Format,
			val description: Format,
			val leftButton: Format,
			val rightButton: Format,
			val type: ActionType,
			val rightButtonActionClick: (ActionType) -> Unit,
			val leftButtonActionClick: (ActionType) -> Unit
		) : SearchListingSummaryUiEvents()

		data class ShowNoResults(
			val userSearchData: UserSearchUiModel?
		) : SearchListingSummaryUiEvents()

		data class ShowSavedSearchToolTip(
			val toolTipCloseClick: () -> Unit,
			val toolTipClick: () -> Unit
		) : SearchListingSummaryUiEvents()

		data class QueryTextChanged(val queryText: String, val searchModeUpdate : SearchLaunchMode) :
			SearchListingSummaryUiEvents()

		/**
		 * An object, because it carries no data; every emission is the same instance.
		 */
		object ScrollToTop : SearchListingSummaryUiEvents()

		data class LaunchUserCloset(val closetBundle : Bundle) : SearchListingSummaryUiEvents()
		data class UpdateMarket(val footerWithExperienceUiModel: FooterWithExperienceUiModel): SearchListingSummaryUiEvents()
	}

  /**
   * Holds only a message, with no cause attached.
   */
  class SearchRequestException(message: String) : Exception(message)

}
