/*
 * One tab of the pre-search container: its key, its title, the fragment class the pager builds
 * for it with dataToLaunch as arguments, and the name tab switches are tracked under.
 */
package com.dravador.presearch

import com.dravador.core.string.Format

data class Tab(
    val tabKey: TabKey,
    val tabName: Format,
    val destination: Class<*>,
    val dataToLaunch: Map<String, Any?>,
    val trackingTabName: String
)
