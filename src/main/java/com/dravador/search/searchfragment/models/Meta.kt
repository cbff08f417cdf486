/*
 * Gson-mapped metadata carrying the updated_at timestamp string.
 */
package com.dravador.search.searchfragment.models

import com.google.gson.annotations.SerializedName

data class Meta(@SerializedName("updated_at") val updatedAt: String)
