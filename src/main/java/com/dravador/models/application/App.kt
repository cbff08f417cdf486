/*
 * The app build that sends tracking events: its version name and platform ("android").
 */
package com.dravador.models.application

data class App(
    val version: String,
    val platform: String
)
