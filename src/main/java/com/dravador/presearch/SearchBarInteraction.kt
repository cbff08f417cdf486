/*
 * What happened in the container's search bar, handed on to the tab that shows results.
 */
package com.dravador.presearch

sealed class SearchBarInteraction {
    data class SearchTextUpdated(val keyword: String?) : SearchBarInteraction()
    data class FireSearch(val keyword: String) : SearchBarInteraction()
    object ClearText : SearchBarInteraction()
}
