/*
 * A widget list row showing two side-by-side cells, each pairing a resource-string label with a
 * plain string value.
 */
package com.dravador.widget.stats

import com.dravador.core.string.StringOnly
import com.dravador.core.string.StringResOnly

data class WidgetListContentGrid(
    val firstGridName: StringResOnly,
    val secondGridName: StringResOnly,
    val firstGridValue: StringOnly,
    val secondGridValue: StringOnly
) : WidgetListItem
