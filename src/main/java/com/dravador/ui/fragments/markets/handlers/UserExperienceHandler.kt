/*
 * The viewing domain and market a screen shows: init reads them from the session, update switches
 * them (empty values fall back to the session's) and tells the shared experience view model.
 */
package com.dravador.ui.fragments.markets.handlers

interface UserExperienceHandler {
    val domainId: String
    val marketId: String
    val isGlobal: Boolean

    fun init()

    fun update(domainId: String?, marketId: String?)
}
