/*
 * Kind of a row in the catalog display table: a category shown under a department, or a group
 * heading that other categories sit under. Stored by name.
 */
package com.dravador.db.catalog.category

enum class CatalogDisplayType {
    CATEGORY,
    GROUP
}
