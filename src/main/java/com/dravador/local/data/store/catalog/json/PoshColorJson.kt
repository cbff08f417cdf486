/*
 * Pairs a colour name with its rgb string; both keys are required.
 */
package com.dravador.local.data.store.catalog.json

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PoshColorJson(
  val name: String,
  val rgb: String)
