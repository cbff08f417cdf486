/*
 * A catalog place that may still be incomplete, as a draft holds it: each part may be missing.
 */
package com.dravador.models.listing.draft.catalog

import com.dravador.models.listing.catalog.Category
import com.dravador.models.listing.catalog.Department

interface IDraftCatalog {
    val department: Department?
    val category: Category?
    val subcategories: List<Category>?
}
