/*
 * Handles rejected submission input by logging a wrapped error and returning the same state
 * object, since also yields the receiver.
 */
package com.dravador.payment.v2.ui.checkout.submission

import com.dravador.payment.v2.inputError
import timber.log.Timber

/**
 * We ignore invalid input and keep the current state.
 *
 * Record an exception in case we need to debug.
 */
internal fun SubmissionState.ignoreAndLogInput(
    input: SubmissionInput
) = this.also {
    val e = SubmissionInputException(inputError(input, this))

    Timber.Forest.log(101, e)
}
