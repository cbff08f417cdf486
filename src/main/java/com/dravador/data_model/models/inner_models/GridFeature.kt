/*
 * Gson-read grid flags: enabled and multiUnits, both plain booleans.
 */
package com.dravador.data_model.models.inner_models

import com.google.gson.annotations.SerializedName

class GridFeature internal constructor(
    @SerializedName("enabled")
    val enabled: Boolean,
    @SerializedName("multiUnits")
    val multiUnits: Boolean
)
