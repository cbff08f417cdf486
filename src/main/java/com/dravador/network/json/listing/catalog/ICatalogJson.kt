/*
 * What a catalog place read from the server offers, whichever form it comes in: a department, a
 * category and its subcategories, each of which a form may leave out.
 */
package com.dravador.network.json.listing.catalog

interface ICatalogJson {
    val department: DepartmentJson?
    val category: CategoryJson?
    val subcategories: List<CategoryJson>?
}
