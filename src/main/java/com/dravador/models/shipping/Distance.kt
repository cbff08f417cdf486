/*
 * How far a pickup location is from the buyer, in the unit the server gives.
 */
package com.dravador.models.shipping

data class Distance(
    val value: Double,
    val unit: String
)
