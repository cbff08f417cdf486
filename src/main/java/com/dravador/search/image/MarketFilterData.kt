/*
 * Market filter selection whose value defaults to the display name of MarketsStore.ALL.
 */
package com.dravador.search.image

import com.dravador.local.data.store.session.MarketsStore

data class MarketFilterData(val isSelected: Boolean, val value: String = MarketsStore.ALL.displayName)
