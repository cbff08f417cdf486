/*
 * Builds the catalog row's display state from the latest catalog and visibility flags; a null
 * catalog gives a null label.
 */
package com.dravador.listing.editor.v2.ui.usecase.catalog

import com.dravador.app.R
import com.dravador.core.string.StringOnly
import com.dravador.core.string.StringResOnly
import com.dravador.core.string.Strings
import com.dravador.listing.editor.v2.ui.Visibilities
import com.dravador.models.listing.catalog.Catalog
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class CatalogUiUseCase {
    operator fun invoke(catalog: Flow<Catalog?>, visibility: Flow<Visibilities>): Flow<CatalogUi> {
        // combine emits only after both flows have emitted once, then again whenever either
        // changes.
        return catalog.combine(visibility) { catalog, visibility ->
            CatalogUi(
                catalog?.let {
                    // Label parts run department, category, then each subcategory in order, joined
                    // by the separator resource; one subcategory gives three parts.
                    Strings(
                        buildList {
                            add(StringOnly(it.department.display))
                            add(StringOnly(it.category.display))
                            it.subcategories?.forEach { add(StringOnly(it.display)) }
                        },
                        StringResOnly(R.string.category_separator)
                    )
                },
                visibility.disableCatalogEdit
            )
        }
    }
}
