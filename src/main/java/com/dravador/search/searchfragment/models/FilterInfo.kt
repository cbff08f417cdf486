/*
 * Filter option pairing an id with its display text.
 */
package com.dravador.search.searchfragment.models

data class FilterInfo (val id: String, val display: String)
