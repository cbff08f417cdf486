/*
 * Pairs a possibly null value with a load status and an optional DravadorException, and the three
 * factory functions below build each state.
 */
package com.dravador.http.resource

import com.dravador.core.error.DravadorException

data class Resource<out T>(val status: Status, val data: T?, val error: DravadorException?) {

    companion object {
        fun <T> success(data: T): Resource<T> {
            return Resource(Status.SUCCESS, data, null)
        }

        /**
         * An error may still carry earlier data, which defaults to null.
         */
        fun <T> error(error: DravadorException, data: T? = null): Resource<T> {
            return Resource(Status.ERROR, data, error)
        }

        fun <T> loading(data: T? = null): Resource<T> {
            return Resource(Status.LOADING, data, null)
        }
    }

}
