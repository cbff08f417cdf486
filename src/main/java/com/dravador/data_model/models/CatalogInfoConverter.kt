/*
 * Translates catalog placement between the older CatalogInfo model and the newer Catalog and
 * DraftCatalog types. Catalog.toOld fills both the flat id and name fields and their MetaItem
 * copies. The reverse conversions read only the MetaItem fields departmentObj, category and
 * categoryFeatures.
 */
package com.dravador.data_model.models

import com.dravador.models.listing.catalog.Catalog
import com.dravador.models.listing.catalog.Category
import com.dravador.models.listing.catalog.Department
import com.dravador.models.listing.draft.catalog.DraftCatalog

/**
 * Null subcategories leave both subcategoryIds and categoryFeatures null rather than empty.
 */
fun Catalog.toOld(): CatalogInfo {
    return CatalogInfo(
        scatid = category.id,
        scatname = category.display,
        sdeptid = department.id,
        subcategoryIds = subcategories?.map { it.id },
        departmentObj = MetaItem(department.id, department.display),
        category = MetaItem(category.id, category.display),
        categoryFeatures = subcategories?.map { MetaItem(it.id, it.display) }

    )
}

/**
 * A missing category makes requireNotNull throw IllegalArgumentException, so incomplete data
 * should go through toDraftCatalog instead.
 */
fun CatalogInfo.toNew(): Catalog {
    return Catalog(
        department = Department(departmentObj.id, departmentObj.display),
        category = requireNotNull(category).run { Category(id, display) },
        subcategories = categoryFeatures?.map { Category(it.id, it.display) }
    )
}

/**
 * Unlike toNew, an absent department or category stays null here instead of failing.
 */
fun CatalogInfo.toDraftCatalog(): DraftCatalog {
    return DraftCatalog(
        department = departmentObj?.run { Department(id, display) },
        category = category?.run { Category(id, display) },
        subcategories = categoryFeatures?.map {
            Category(
                it.id,
                it.display
            )
        }
    )
}

fun Catalog.toDraftCatalog(): DraftCatalog {
    return DraftCatalog(department = department, category = category, subcategories = subcategories)
}
