/*
 * The app itself, as tracking parameters carry it: its version name and platform.
 */
package com.dravador.models.application

data class App(
    val version: String,
    val platform: String
)
