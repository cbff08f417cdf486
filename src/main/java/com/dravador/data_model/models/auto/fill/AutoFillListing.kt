/*
 * Auto-fill suggestion of catalog, brand and colors; Gson maps "brand_obj" to brand, and absent
 * keys stay null.
 */
package com.dravador.data_model.models.auto.fill

import com.google.gson.annotations.SerializedName
import com.dravador.data_model.models.Brand
import com.dravador.data_model.models.CatalogInfo
import com.dravador.data_model.models.PoshColor

internal data class AutoFillListing(
    val catalog: CatalogInfo?,
    @SerializedName("brand_obj") val brand: Brand?,
    val colors: List<PoshColor>?
)
