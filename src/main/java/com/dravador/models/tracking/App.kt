/*
 * The app version and type a batch of tracked events is sent from.
 */
package com.dravador.models.tracking

data class App(
    val version: String,
    val type: String
)
