/*
 * Holds the android sort setting and turns it into a default sort type, passing through only five
 * recognized values.
 */
package com.dravador.data_model.models.inner_models

data class AppListingDefaultSort(
    val android: AppListingDefaultSortAndroid?
) {
    /**
     * Any other string, such as "price_desc", and a null android or sortType all give null.
     */
    fun getSortType() = when(android?.sortType) {
        "price_asc" -> "price_asc"
        "added_desc" -> "added_desc"
        "price_drop" -> "price_drop"
        "like_count" -> "like_count"
        "relevance" -> "relevance"
        else -> null
    }
}
