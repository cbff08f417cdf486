/*
 * The device the app runs on, as tracking parameters carry it: its id, operating system and
 * version, maker and model.
 */
package com.dravador.models.application

data class Device(
    val id: String,
    val operatingSystem: String,
    val operatingSystemVersion: String,
    val brand: String,
    val model: String
)
