/*
 * Carries one required, non-null Double field, at, as an immutable tracking request value.
 */
package com.dravador.models.tracking

data class Request (val at: Double)
