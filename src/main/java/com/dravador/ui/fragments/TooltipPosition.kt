/*
 * Lists the placements a Tooltip can be shown in relative to its anchor.
 */
package com.dravador.ui.fragments

enum class TooltipPosition {
    Bottom
}
