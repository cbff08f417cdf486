/*
 * Groups a news filter's enum value, icon and name resources, path value, element name and empty
 * state.
 */
package com.dravador.ui.fragments.news

import android.support.annotation.DrawableRes
import android.support.annotation.StringRes

data class NewsInfo(
        val newsFilter: NewsFilter,
        @DrawableRes val filterIcon: Int,
        @StringRes val filterNameRes: Int,
        val filterPathValue: String,
        val elementName: String,
        val emptyState: EmptyState
)
