/*
 * Picks the brand search behaviour, which sets the launch mode's default visibility flags.
 */
package com.dravador.search.filters.ui.brand

enum class BrandSearchMode {
    PEOPLE_FILTERS,
    BRAND_BROWSE,
    BRAND_BROWSE_FOLLOW,
    BRAND_FILTER
}
