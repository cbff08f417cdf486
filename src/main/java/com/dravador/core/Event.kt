/*
 * Holds a value for a single delivery: the first getContentIfNotHandled returns it and sets the
 * flag, later calls get null, and peekContent always reads it.
 */
package com.dravador.core

/**
 * Wrapper for one off events, so that their content is handled only once.
 *
 * Go for UiEvent if possible.
 */
@Deprecated("Use UiEvent present in the BaseViewModel")
open class Event<out T>(private val content: T) {

    var hasBeenHandled = false
        private set

    fun getContentIfNotHandled(): T? =
        if (hasBeenHandled) null else {
            hasBeenHandled = true
            content
        }

    fun peekContent(): T = content
}
