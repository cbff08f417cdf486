/*
 * A form field's validator: it watches the field's input and exposes the current error, null
 * while the input is valid.
 */
package com.dravador.validator

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface Validator<I, E> {
    val input: Flow<I>
    val error: StateFlow<E>
}
