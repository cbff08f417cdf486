/*
 * What a search-results confirmation dialog is about: deleting a saved search or saving one when
 * the limit of saved searches is reached. The dialog's button hands it back to the view model.
 */
package com.dravador.search.results.ui

enum class ActionType {
    BOOKMARK,
    DELETE
}
