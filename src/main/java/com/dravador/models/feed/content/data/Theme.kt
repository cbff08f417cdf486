/*
 * The theme of a party event: its id, hashtag, whether it is active and the departments it covers.
 */
package com.dravador.models.feed.content.data

import com.dravador.models.trends.theme.ThemeDepartment

data class Theme(
    val id: String,
    val hashTag: String,
    val active: Boolean,
    val departments: List<ThemeDepartment>?
)
