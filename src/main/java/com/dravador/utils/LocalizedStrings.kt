/*
 * Display text for a server value that may have a translation among the app's strings: the string
 * resource named prefix + resourceId (e.g. category_display_<id>), or the given display text where
 * there is no id or no such resource.
 */
package com.dravador.utils

import android.content.Context

fun getLocalizedString(
    context: Context,
    resourceId: String?,
    defaultDisplay: String,
    localizationPrefix: String,
): String {
    if (resourceId.isNullOrEmpty()) return defaultDisplay
    val id = context.resources.getIdentifier(localizationPrefix + resourceId, "string", context.packageName)
    return if (id != 0) context.getString(id) else defaultDisplay
}
