/*
 * Client id and authorization base URL for connecting a Pinterest account.
 */
package com.dravador.environment

class PinterestConfig(
    val clientId: String,
    val baseUrl: String
)
