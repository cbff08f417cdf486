/*
 * Maps a listing-condition stream to its display string: new-with-tags shows yes,
 * not-new-with-tags shows no, and retail shows boutique.
 */
package com.dravador.listing.editor.v2.ui.usecase.condition

import com.dravador.core.string.StringResOnly
import com.dravador.models.listing.condition.ListingCondition
import com.dravador.resources.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ConditionUiUseCase() {
    operator fun invoke(condition: Flow<ListingCondition?>): Flow<StringResOnly?> {
        return condition.map {
            // A null condition, or any value not listed here, emits null, so no label is shown.
            when (it) {
                ListingCondition.NEW_WITH_TAGS -> StringResOnly(R.string.yes)
                ListingCondition.NOT_NEW_WITH_TAGS -> StringResOnly(R.string.no)
                ListingCondition.RETAIL -> StringResOnly(R.string.boutique)
                else -> null
            }
        }
    }
}
