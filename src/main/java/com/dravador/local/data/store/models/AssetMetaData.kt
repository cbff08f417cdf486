/*
 * Wraps an asset's file name in a data class for value equality.
 */
package com.dravador.local.data.store.models

data class AssetMetaData(
    val fileName: String,
)
