/*
 * Display state for the catalog row: its label and whether editing is disabled.
 */
package com.dravador.listing.editor.v2.ui.usecase.catalog

import com.dravador.core.string.Strings

data class CatalogUi(val catalog: Strings?, val disableEdit: Boolean)
