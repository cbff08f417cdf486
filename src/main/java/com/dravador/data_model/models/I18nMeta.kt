/*
 * Carries a single updated_at timestamp, which Gson maps into a Date.
 */
package com.dravador.data_model.models

import com.google.gson.annotations.SerializedName

import java.util.Date

data class I18nMeta(
    @SerializedName("updated_at") val updatedAt: Date
)
