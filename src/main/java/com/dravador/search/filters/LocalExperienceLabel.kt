/*
 * The label the filters show for a market (local experience): the name the market list gives it.
 */
package com.dravador.search.filters

import com.dravador.utils.meta_data.Market

fun defaultLocalExperienceLabel(localMarketId: String): String = Market.getMarketLabel(localMarketId)
