/*
 * The device a batch of tracked events is sent from.
 */
package com.dravador.models.tracking

data class Device(
    val id: String,
    val os: String,
    val osVersion: String,
    val brand: String,
    val model: String
)
