/*
 * Single-method interface whose implementers handle a dismissal and return a Boolean.
 */
package com.dravador.comment

interface KeyboardDismissListener {
    fun handleDismiss(): Boolean
}
