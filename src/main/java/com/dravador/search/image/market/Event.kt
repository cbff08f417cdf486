/*
 * The market filter screen's pending result: Cancel when the user kept the market already set,
 * Success with the chosen market's id otherwise.
 */
package com.dravador.search.image.market

sealed class Event {
    object Cancel : Event()
    data class Success(val marketId: String) : Event()
}
