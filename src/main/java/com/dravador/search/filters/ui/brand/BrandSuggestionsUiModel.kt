/*
 * Defines the closed set of row kinds a brand suggestion list can hold: section titles, brand
 * items, an empty state, and all-brands and my-brands entries. Because the interface is sealed, a
 * when over it must handle every kind.
 */
package com.dravador.search.filters.ui.brand

import com.dravador.core.string.StringResOnly
import com.dravador.models.listing.brand.BrandSearchItem

sealed interface BrandSuggestionsUiModel {
    data class BrandSuggestionSectionUiModel(val sectionTitle: StringResOnly): BrandSuggestionsUiModel

    data class BrandSuggestionItemUiModel(
        val brandSearchItem: BrandSearchItem,
        val showFollowButton: Boolean,
        val isSelected: Boolean
    ) : BrandSuggestionsUiModel

    /**
     * Unlike the first item model, this one carries no selection flag.
     */
    data class BrandSuggestionItemV2UiModel(
        val brandSearchItem: BrandSearchItem,
        val showFollowButton: Boolean
    ) : BrandSuggestionsUiModel

    /**
     * Holds no data, so a single shared instance stands for every empty row.
     */
    object BrandSuggestionsEmptyUiModel: BrandSuggestionsUiModel

    data class BrandSuggestionAllBrandsUiModel(val isSelected: Boolean): BrandSuggestionsUiModel

    object BrandSuggestionMyBrandsUiModel: BrandSuggestionsUiModel

    data class BrandSuggestionSectionV2UiModel(
        val sectionTitle: StringResOnly
    ): BrandSuggestionsUiModel
}
