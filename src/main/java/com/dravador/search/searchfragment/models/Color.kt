/*
 * Color name with an optional rgb value; not a data class, so equals compares references.
 */
package com.dravador.search.searchfragment.models

class Color(val name: String, val rgb: String? = null)
