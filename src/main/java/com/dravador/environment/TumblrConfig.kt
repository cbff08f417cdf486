/*
 * Carries a key, a secret and three URLs as read-only properties.
 */
package com.dravador.environment

class TumblrConfig(
        val key: String,
        val secret: String,
        val requestUrl: String,
        val accessTokenUrl: String,
        val authorizeUrl: String)
