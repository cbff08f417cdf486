/*
 * Gson model for a response's meta block, holding its updated_at string.
 */
package com.dravador.utils.meta_data

import com.google.gson.annotations.SerializedName

data class Meta(
  @SerializedName("updated_at")
  val updatedAt: String
)
