/*
 * Request payload that pairs a listing title with its catalog department for auto-fill.
 */
package com.dravador.data_model.models.auto.fill

internal data class AutoFillInput(
    val title: String,
    val catalog: AutoFillInputCatalog)
