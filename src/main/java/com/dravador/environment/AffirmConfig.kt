/*
 * The public key the Affirm payment provider is started with.
 */
package com.dravador.environment

class AffirmConfig(
    val key: String
)
