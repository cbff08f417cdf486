/*
 * Lets an address state leave an input it does not expect unhandled: the input is logged and the
 * state stays as it is.
 */
package com.dravador.payment.v2.ui.address

internal fun AddressState.ignoreAndLogInput(input: AddressInput): AddressState =
    com.dravador.payment.v2.ignoreAndLogInput(this, input)
