/*
 * A row of the stats widget's list: a section title or a two-cell grid of stats.
 */
package com.dravador.widget.stats

sealed interface WidgetListItem
