/*
 * Saves a suggested search's keyword and id as a recent brand for the user, stamped with the
 * current time.
 */
package com.dravador.ui.fragments.feed

import com.dravador.data_model.models.ListingsSuggestedSearchItem
import com.dravador.stories.creation.model.RecentBrand

import java.util.Date

public suspend fun BaseFeedViewModel.launchSearch(userId: String, suggestedSearch: ListingsSuggestedSearchItem) {
    val recentBrand = RecentBrand(userId, suggestedSearch.kw, suggestedSearch.id, Date())
    recentBrandsRepository.insert(recentBrand)
}
