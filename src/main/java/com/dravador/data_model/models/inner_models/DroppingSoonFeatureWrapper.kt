/*
 * Gson wrapper; android is null when that JSON key is absent.
 */
package com.dravador.data_model.models.inner_models

data class DroppingSoonFeatureWrapper(
    val android: DroppingSoonFeature?
)
