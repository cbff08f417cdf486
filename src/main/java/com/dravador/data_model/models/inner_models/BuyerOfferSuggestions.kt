/*
 * Maps string keys under the android field to buyer offer settings.
 */
package com.dravador.data_model.models.inner_models

class BuyerOfferSuggestions(
    val android: Map<String, BuyerOfferOption>,
)
