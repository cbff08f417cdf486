/*
 * Runtime exception whose equality ignores the message: any two instances compare equal and share
 * one hash code.
 */
package com.dravador.http.api.v3.error

class EmptyDataException(
    message: String
) : RuntimeException(message) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        return true
    }

    override fun hashCode(): Int {
        return javaClass.hashCode()
    }
}
