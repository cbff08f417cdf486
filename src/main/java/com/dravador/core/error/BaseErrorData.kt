/*
 * Sealed root of error payloads; every subtype must supply its DravadorException.
 */
package com.dravador.core.error

sealed class BaseErrorData {
    abstract val dravadorException: DravadorException
}
