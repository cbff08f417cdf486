/*
 * Defines a closed set of three chart kinds, with NONE as an explicit value.
 */
package com.dravador.listing.details

enum class ChartType {
    NONE,
    MEASUREMENT,
    SIZE_CHART
}
