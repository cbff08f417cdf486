/*
 * A sealed marker with no members, which CreditCardUiModel implements to mark itself as editable
 * input.
 */
package com.dravador.payment.select.models

sealed interface EditableUiModel
