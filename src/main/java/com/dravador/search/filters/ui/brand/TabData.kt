/*
 * Pairs a brand search filter launch mode with the title Format for one tab.
 */
package com.dravador.search.filters.ui.brand

import com.dravador.core.string.Format

data class TabData(
  val launchMode: BrandSearchFilterLaunchMode,
  val title: Format
)
