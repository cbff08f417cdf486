/*
 * Plain value holding one size's ids, names, prepared display strings and an equivalentSizes map
 * from string keys to string lists.
 */
package com.dravador.db.catalog.sizes

data class Size(
    val sizeId: String,
    val shortName: String,
    val longName: String,
    val sizeSetId: String,
    val sizeSystemId: String,
    val displayWithSetId: String,
    val display: String,
    val displayWithSystem: String,
    val displayWithSetAndSystem: String,
    val equivalentSizes: Map<String, List<String>>,
    val sizeSystem: String
)
