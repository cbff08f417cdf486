/*
 * A subcategory (category feature) as the app reads it: id, display name, parent category id and
 * the message id used to look up a localized name.
 */
package com.dravador.db.catalog.category.sub

data class SubCategory(
    val id: String,
    val name: String,
    val categoryId: String,
    val messageId: String? = null
)
