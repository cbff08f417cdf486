/*
 * Gson model pairing a list of themes with their meta block.
 */
package com.dravador.utils.meta_data

data class StoryThemes(
  val data: List<Theme>,
  val meta: Meta
)
