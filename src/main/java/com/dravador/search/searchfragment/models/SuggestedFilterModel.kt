/*
 * Reads the extra_text JSON list into bubbleTexts, with an empty list as the default.
 */
package com.dravador.search.searchfragment.models

import com.google.gson.annotations.SerializedName

data class SuggestedFilterModel(
    @SerializedName("extra_text")
    val bubbleTexts: ArrayList<String> = arrayListOf()
)
