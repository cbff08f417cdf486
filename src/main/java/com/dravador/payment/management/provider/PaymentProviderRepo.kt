/*
 * Holds the cached provider list; the setter copies entries into one list whose reference never
 * changes.
 */
package com.dravador.payment.management.provider

class PaymentProviderRepo {

	private val providerList = arrayListOf<com.dravador.data_model.models.PaymentProvider>()

	var provider: ArrayList<com.dravador.data_model.models.PaymentProvider>
		get() = providerList
		set(value) {
			providerList.clear()
			providerList.addAll(value)
		}
}
