/*
 * String values stored in SavedSearch.type, matching the DAO's query literals.
 */
package com.dravador.db.saved_search.model

class SearchType {
  companion object {
    const val KW = "kw"
    const val BRAND = "brand"
  }
}
