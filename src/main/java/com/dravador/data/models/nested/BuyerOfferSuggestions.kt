/*
 * Maps string keys to Android buyer offer options; the map itself is not nullable.
 */
package com.dravador.data.models.nested

class BuyerOfferSuggestions(
    val android: Map<String, BuyerOfferOption>
)
