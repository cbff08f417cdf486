/*
 * Converts between CatalogInfo and the Catalog and DraftCatalog models in both directions. Only
 * toNew can fail, because Catalog requires a category. The draft conversions keep any missing part
 * as null, and Catalog to DraftCatalog reuses its objects.
 */
package com.dravador.data.models

import com.dravador.models.listing.catalog.Catalog
import com.dravador.models.listing.catalog.Category
import com.dravador.models.listing.catalog.Department
import com.dravador.models.listing.draft.catalog.DraftCatalog
import com.dravador.data_model.models.CatalogInfo
import com.dravador.data_model.models.MetaItem

/**
 * Subcategory ids are copied into a new ArrayList, and both subcategory fields stay null when
 * subcategories is null.
 */
fun Catalog.toOld() =
    CatalogInfo(
        category.id,
        category.display,
        department.id,
        subcategories?.mapTo(ArrayList()) { it.id },
        MetaItem(department.id, department.display),
        MetaItem(category.id, category.display),
        subcategories?.map { subcat -> MetaItem(subcat.id, subcat.display) }
    )

/**
 * Unlike Catalog.toOld, a null department or category still produces MetaItem objects, which then
 * hold a null id and display.
 */
fun DraftCatalog.toOld() = CatalogInfo(
    category?.id,
    category?.display,
    department?.id,
    subcategories?.mapTo(ArrayList()) { it.id },
    MetaItem(department?.id, department?.display),
    MetaItem(category?.id, category?.display),
    subcategories?.map { subcat -> MetaItem(subcat.id, subcat.display) }
)

fun CatalogInfo.toNew(): Catalog {
    // Throws IllegalArgumentException when category is null; toDraftCatalog accepts that case
    // instead.
    val c = requireNotNull(category)
    return Catalog(
        department = Department(departmentObj.id, departmentObj.display, departmentObj.messageId),
        category = Category(c.id, c.display, c.messageId),
        subcategories = categoryFeatures?.map { subcategory ->
            Category(subcategory.id, subcategory.display, subcategory.messageId)
        }
    )
}

fun CatalogInfo.toDraftCatalog(): DraftCatalog {
    return DraftCatalog(
        department = departmentObj?.let { Department(it.id, it.display, it.messageId) },
        category = category?.let { Category(it.id, it.display, it.messageId) },
        subcategories = categoryFeatures?.map { subcategory ->
            Category(subcategory.id, subcategory.display, subcategory.messageId)
        }
    )
}

/**
 * Passes the same department, category and subcategory objects through without copying them.
 */
fun Catalog.toDraftCatalog(): DraftCatalog {
    return DraftCatalog(
        department = department,
        category = category,
        subcategories = subcategories
    )
}
