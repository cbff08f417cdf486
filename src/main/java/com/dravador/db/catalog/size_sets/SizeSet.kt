/*
 * Represents a size set with its category and a chart of string rows.
 */
package com.dravador.db.catalog.size_sets

data class SizeSet(val id: String,
                   val name: String,
                   val sizeTags: String,
                   val categoryId: String,
                   val sizeChart: List<List<String>>
)
