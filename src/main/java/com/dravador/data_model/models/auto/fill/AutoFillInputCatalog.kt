/*
 * Gson reads and writes departmentId under the JSON key "department".
 */
package com.dravador.data_model.models.auto.fill

import com.google.gson.annotations.SerializedName

internal data class AutoFillInputCatalog(@SerializedName("department") val departmentId: String)
