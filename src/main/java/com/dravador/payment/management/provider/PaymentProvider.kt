/*
 * Contract for a payment backend: add or edit a payment method, observe payment info as LiveData,
 * and check out an order.
 */
package com.dravador.payment.management.provider

import androidx.lifecycle.LiveData
import com.dravador.data_model.models.PMOrder
import com.dravador.payment.management.model.PaymentInfoModel
import com.dravador.payment.management.model.PaymentMethod

interface PaymentProvider {
	fun addPayment(paymentMethod: PaymentMethod)
	fun editPayment(paymentMethod: PaymentMethod)
	fun getPaymentInfo(): LiveData<PaymentInfoModel>
	fun checkout(paymentMethod: PaymentMethod, order: PMOrder)
	fun cleanup() {
		// No-op
	}
}
