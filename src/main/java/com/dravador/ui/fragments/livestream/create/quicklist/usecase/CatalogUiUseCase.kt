/*
 * The quick listing's category as the form shows it: department, category and subcategories,
 * joined by the category separator; null while none is picked.
 */
package com.dravador.ui.fragments.livestream.create.quicklist.usecase

import com.dravador.core.string.Format
import com.dravador.core.string.StringOnly
import com.dravador.core.string.StringResOnly
import com.dravador.core.string.Strings
import com.dravador.models.listing.catalog.Catalog
import com.dravador.resources.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * Maps each emitted category to a Strings format built in a fixed order: department first, then
 * category, then any subcategories in list order, with the separator resource between pieces.
 * Because stateIn uses SharingStarted.Eagerly with an initial null, collecting starts as soon as
 * invoke runs in the given scope, and the value reads null until the first mapped category
 * arrives.
 */
class CatalogUiUseCase {
    operator fun invoke(scope: CoroutineScope, catalog: Flow<Catalog?>): StateFlow<Format?> =
        catalog.map { selected ->
            selected?.let {
                Strings(
                    buildList {
                        add(StringOnly(it.department.display))
                        add(StringOnly(it.category.display))
                        it.subcategories?.forEach { subcategory -> add(StringOnly(subcategory.display)) }
                    },
                    StringResOnly(R.string.category_separator)
                )
            }
        }.stateIn(scope, SharingStarted.Eagerly, null)
}
