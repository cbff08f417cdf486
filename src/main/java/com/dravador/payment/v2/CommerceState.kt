/*
 * The shape every commerce flow's state machine shares: a parcelable state that gives the next
 * state for an input through plus, and the inputs CommerceManager's channel carries. An input a
 * state does not expect is logged through ignoreAndLogInput and leaves the state as it was.
 */
package com.dravador.payment.v2

import android.os.Parcelable
import timber.log.Timber

/**
 * What the screens and the network calls of a commerce flow tell CommerceManager.
 */
interface CommerceInput

interface CommerceState<I : CommerceInput> : Parcelable {
    operator fun plus(input: I): CommerceState<I>
}

/**
 * For example "Input Loading is not handled in state CheckoutReady".
 */
fun inputError(input: Any, state: Any): String {
    return "Input ${input::class.simpleName} is not handled in state ${state::class.simpleName}"
}

/**
 * Logs the unexpected input and returns the state unchanged.
 */
fun <S : Any> ignoreAndLogInput(state: S, input: Any): S {
    Timber.log(101, IllegalStateException(inputError(input, state)))
    return state
}
