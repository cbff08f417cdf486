/*
 * On each LiveData change, calls getContentIfNotHandled, so the callback runs only if no earlier
 * reader has consumed that Event, even across observers.
 */
package com.dravador.core

import androidx.lifecycle.Observer

/**
 * An [Observer] for [Event]s that passes on only content which has not been handled yet.
 *
 * You can also use a [Observer] if you don't care about the
 * event being handled or not.
 */
class EventObserver<T>(private val onEventUnhandledContent: (T) -> Unit) : Observer<Event<T>> {

    override fun onChanged(value: Event<T>) {
        value.getContentIfNotHandled()?.let {
            onEventUnhandledContent(it)
        }
    }
}
