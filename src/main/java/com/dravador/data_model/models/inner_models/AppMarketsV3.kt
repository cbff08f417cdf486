/*
 * Holds an enabled flag and a market list; a null android or a null enabled makes isEnabled()
 * false.
 */
package com.dravador.data_model.models.inner_models

import java.util.ArrayList

data class AppMarketsV3(
    val android: Android?
) {

    data class Android(
        val enabled: Boolean?,
        val markets: ArrayList<String>
    )

    fun isEnabled() = android?.enabled ?: false

    /**
     * A null android yields a new empty list, never null.
     */
    fun getMarkets() = android?.markets ?: arrayListOf()
}
