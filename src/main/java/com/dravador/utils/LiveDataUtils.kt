package com.dravador.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.dravador.core.Event
import com.dravador.core.EventObserver

/**
 * Checks if live data value is null and throws exception if it is.
 */
fun <T> LiveData<T>.checkNotNull(): T {
    // Reads only the current value and does not wait for one. A null value throws
    // IllegalStateException.
    return checkNotNull(value) { "Value in LiveData ($this) is null" }
}

/**
 * Checks if live data value is null and throws exception if it is.
 */
inline fun <T> LiveData<T>.checkNotNull(lazyMessage: () -> Any): T {
    return checkNotNull(value, lazyMessage)
}

/**
 * Observes an Event LiveData through an EventObserver.
 */
inline fun <T> LiveData<Event<T>>.observeEvent(owner: LifecycleOwner, crossinline onChanged: (T) -> Unit) {
    // onChanged gets the unwrapped T. Which events are delivered is decided by EventObserver.
    observe(owner, EventObserver { onChanged(it) })
}
