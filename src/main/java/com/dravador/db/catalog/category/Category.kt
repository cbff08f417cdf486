/*
 * A catalog category as the app reads it from the categories table: its id, canonical name, the
 * department it belongs to (id and name) and the message id used to look up a localized name.
 */
package com.dravador.db.catalog.category

import androidx.room.ColumnInfo

data class Category(
    @ColumnInfo(name = "_id") val id: String,
    @ColumnInfo(name = "canonical_name") val canonicalName: String,
    @ColumnInfo(name = "dept_id") val departmentId: String,
    @ColumnInfo(name = "dept_name") val departmentName: String,
    @ColumnInfo(name = "message_id") val messageId: String?
)
