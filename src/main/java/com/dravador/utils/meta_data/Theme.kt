/*
 * Gson model for one theme: id, hashtag, active flag and update time.
 */
package com.dravador.utils.meta_data

import com.google.gson.annotations.SerializedName

data class Theme(
  val id: String,
  @SerializedName("hashtag")
  val hashTag: String,
  val active: Boolean,
  @SerializedName("updated_at")
  val updatedAt: String
)
