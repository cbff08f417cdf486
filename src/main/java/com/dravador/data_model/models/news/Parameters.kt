/*
 * String parameters and an optional nested Target, empty by default.
 */
package com.dravador.data_model.models.news

data class Parameters(
    val params : Map<String,String> = mapOf(),
    val target: Target? = null
)
