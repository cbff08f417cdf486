/*
 * A catalog department as the app reads it: id, display name and the message id used to look up
 * a localized name.
 */
package com.dravador.db.catalog.department

data class Department(
    val id: String,
    val name: String,
    val messageId: String?
)
