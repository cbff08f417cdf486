/*
 * Holds a featured listing creator's username format, name, id and optional image URL.
 */
package com.dravador.ui.fragments.livestream.models

import com.dravador.core.string.Format

data class FeaturedListingCreator(
    val usernameFormat: Format,
    val username: String,
    val userId: String,
    val userImageUrl: String?,
)
