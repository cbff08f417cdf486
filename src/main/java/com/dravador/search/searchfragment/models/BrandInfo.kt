/*
 * Gson-mapped brand: an id plus the name read from the canonical_name key.
 */
package com.dravador.search.searchfragment.models

import com.google.gson.annotations.SerializedName

data class BrandInfo (
    val id: String,
    @SerializedName("canonical_name") val canonicalName: String
)
