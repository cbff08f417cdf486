/*
 * A tap on one row of the payment methods list, by the row's position in the list the view model
 * published last.
 */
package com.dravador.my.payment

sealed interface MyPaymentMethodInteraction {
    val position: Int

    data class OnAddClick(override val position: Int) : MyPaymentMethodInteraction

    data class OnEditClick(override val position: Int) : MyPaymentMethodInteraction

    data class OnSelection(override val position: Int) : MyPaymentMethodInteraction

    data class OnAffirmClick(override val position: Int) : MyPaymentMethodInteraction
}
