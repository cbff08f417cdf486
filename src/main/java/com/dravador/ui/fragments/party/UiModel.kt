/*
 * Gives the party list states: a complete list, or a paged list with a footer-visibility flag.
 */
package com.dravador.ui.fragments.party

sealed class UiModel {
    data class FreshData(
        val allPartyListItems: List<AllPartyListItem>
    ) : UiModel()

    data class PaginatedData(
        val allPartyListItems: List<AllPartyListItem>,
        val showFooter: Boolean
    ) : UiModel()
}
