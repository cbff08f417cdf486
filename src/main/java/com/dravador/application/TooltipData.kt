/*
 * Pairs an optional tooltip type with whether it may be shown.
 */
package com.dravador.application

data class TooltipData(
    val tooltipType: TooltipType?,
    val canShow: Boolean
)
