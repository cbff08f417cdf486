/*
 * Carries a size set's id, name, tags and category, without its chart.
 */
package com.dravador.db.catalog.size_sets

data class SizeSetDataModel(val id: String,
                            val name: String,
                            val sizeTags: String,
                            val categoryId: String
)
