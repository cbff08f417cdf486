/*
 * Flags for which listing editor controls are disabled or shown, all off by default.
 */
package com.dravador.listing.editor.v2.ui

data class Visibilities(
  val disableCatalogEdit: Boolean = false,
  val disableQuantityEdit: Boolean = false,
  val showCountryOfOrigin: Boolean = false,
  val showCopy: Boolean = false,
  val showDelete: Boolean = false,
) {
  val metaAction = showCopy || showDelete
}
