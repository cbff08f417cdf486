package com.dravador.models.user.session

/**
 * This is a Dev-only session panel that allows for different features to be toggled.
 */
data class DevSession(
    val disableAllPrompts: Boolean
)
