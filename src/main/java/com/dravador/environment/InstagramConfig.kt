/*
 * Client id and authorization base URL for connecting an Instagram account.
 */
package com.dravador.environment

class InstagramConfig(
    val clientId: String,
    val baseUrl: String
)
