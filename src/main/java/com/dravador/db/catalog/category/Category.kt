/*
 * A catalog category as the app reads it from the categories table: its id, canonical name, the
 * department it belongs to (id and name) and the message id used to look up a localized name.
 */
package com.dravador.db.catalog.category

data class Category(
    val id: String,
    val canonicalName: String,
    val departmentId: String,
    val departmentName: String,
    val messageId: String?
)
