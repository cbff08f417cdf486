/*
 * Result of an async load: success carrying a TypeState, a shared loading object, or a failure.
 */
package com.dravador.offer.seller

sealed interface Resource {
    data class Success(val type: TypeState) : Resource

    object Loading : Resource

    data class Error(val throwable: Throwable) : Resource
}
