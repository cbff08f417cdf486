/*
 * Holds an optional set of feature names, which defaults to null when none is passed.
 */
package com.dravador.data_model.models.inner_models

data class AndroidFeatures(val features: Set<String>? = null)
