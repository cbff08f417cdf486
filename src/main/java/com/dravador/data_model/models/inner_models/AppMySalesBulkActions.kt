/*
 * Holds a non-nullable android value and has no enabled check of its own.
 */
package com.dravador.data_model.models.inner_models

data class AppMySalesBulkActions(
    val android: MySalesBulkActions
)
