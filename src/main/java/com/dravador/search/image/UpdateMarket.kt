/*
 * A UiEvent that carries only the market id it was built with.
 */
package com.dravador.search.image

import com.dravador.core.viewmodel.UiEvent

class UpdateMarket(val marketId: String) : UiEvent
