/*
 * A widget list entry holding a section heading given as a string resource.
 */
package com.dravador.widget.stats

import com.dravador.core.string.StringResOnly

data class WidgetListTitle(
    val title: StringResOnly
) : WidgetListItem
