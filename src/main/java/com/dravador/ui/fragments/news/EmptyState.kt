/*
 * Describes an empty news list: a message resource, an optional button and an optional learn-more
 * link.
 */
package com.dravador.ui.fragments.news

import android.support.annotation.StringRes

data class EmptyState(
        @StringRes
        val emptyMessageRes: Int,
        val showButton: Boolean = false,
        @StringRes
        val buttonRes: Int? = null,
        val learnMore: LearnMore? = null
)
