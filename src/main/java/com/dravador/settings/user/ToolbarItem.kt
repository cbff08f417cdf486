/*
 * The settings screen's tool bar entry for a signed-in user: the title shown in the bar and the
 * page its balance button opens, with that page's data.
 */
package com.dravador.settings.user

import com.dravador.core.string.Format

data class ToolbarItem(
    val title: Format,
    val fragmentToLaunch: Class<*>,
    val fragmentData: Map<String, Any>?
)
