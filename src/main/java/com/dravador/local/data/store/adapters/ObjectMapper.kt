/*
 * Two-way mapping between a stored form F and the app's model T, as the session store's mappers
 * do between the protobuf surrogates and the session models.
 */
package com.dravador.local.data.store.adapters

interface ObjectMapper<F, T> {
    fun to(from: F): T

    fun from(to: T): F
}
