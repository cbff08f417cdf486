/*
 * Routes each Resource delivered to this Observer to one of three callbacks, chosen by its status.
 */
package com.dravador.http.resource

import androidx.lifecycle.Observer
import com.dravador.core.error.DravadorException

interface ResourceObserver<T> : Observer<Resource<T>> {

    fun onLoad(data: T?)

    fun onSuccess(data: T)

    fun onError(error: DravadorException, data: T?)

    override fun onChanged(value: Resource<T>) {
        when (value.status) {
            Status.LOADING ->
                onLoad(value.data)
            Status.SUCCESS ->
                onSuccess(value.data ?: throw IllegalArgumentException("Data should not be null"))
            // ERROR needs a non-null error or throws the same way, while data is passed on even if
            // null.
            Status.ERROR ->
                onError(
                    value.error ?: throw IllegalArgumentException("Error should not be null"),
                    value.data
                )
        }
    }

}
