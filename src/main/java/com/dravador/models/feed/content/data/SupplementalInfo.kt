/*
 * The title, subtitle, icon and optional ratings shown under a bundle or offer summary in the feed.
 */
package com.dravador.models.feed.content.data

data class SupplementalInfo(
    val title: String,
    val subTitle: String,
    val icon: String,
    val ratings: String?
)
