/*
 * Carries a target pager page index and whether to animate scrolling there.
 */
package com.dravador.stories.consumption.ui.container

data class ScrollData(val index: Int, val smoothScroll: Boolean = true)
