/*
 * Catalog part of a price suggestion input, mapping "department" and "category" to ID fields;
 * features may be null.
 */
package com.dravador.data_model.models.price.suggester

import com.google.gson.annotations.SerializedName

data class PriceSuggestionCatalog(

    @SerializedName("department")
    val departmentId: String,

    @SerializedName("category")
    val categoryId: String,

    @SerializedName("category_features")
    val categoryFeatures: List<String>?
)
