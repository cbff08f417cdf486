/*
 * Builds the payment provider that matches a method's provider code. For "bt" it first resolves a
 * client token. fetchToken reads the shared PaymentProviderRepo cache and asks the server only
 * when that cache is empty, for the providers of the method's payment type, then stores the reply.
 * The token comes from the first cached entry whose provider code matches. "af" needs no token,
 * and any other code throws IllegalStateException.
 */
package com.dravador.payment.management.provider

import com.google.gson.Gson
import com.dravador.data_model.models.PaymentProvidersListContainer
import com.dravador.payment.management.model.BrainTreeAddressUtil
import com.dravador.payment.management.model.PaymentMethod
import com.dravador.payment.management.model.PaymentMethodMeta
import com.dravador.repository.payment.PaymentRepository
import com.dravador.ui.PMActivity
import kotlinx.coroutines.CoroutineScope

class PaymentProviderFactory(
	private val parentActivity: PMActivity,
	private val paymentRepository: PaymentRepository,
	private val paymentProviderRepo: PaymentProviderRepo,
	private val scope: CoroutineScope,
	private val gson: Gson,
	private val userId: String,
) {

	suspend fun create(
		paymentMethod: PaymentMethod,
		supportedPaymentMethodsArray: ArrayList<PaymentMethodMeta>? = null,
	): PaymentProvider {
		return when (paymentMethod.paymentProvider) {
			"bt" -> {
				// Both the supported-methods list and the resolved token must be non-null here, or
				// IllegalArgumentException is thrown; the "af" branch never reads the list.
				val token = requireNotNull(fetchToken(paymentMethod, requireNotNull(supportedPaymentMethodsArray)))
				val brainTreeAddressUtil = BrainTreeAddressUtil(parentActivity.activityComponent.i18nStore)
				BrainTreePaymentProvider(parentActivity, token, paymentMethod, scope, brainTreeAddressUtil)
			}
			"af" -> {
				AffirmPaymentProvider(parentActivity, paymentMethod)
			}
			else -> error("Unsupported ...")
		}
	}

	private suspend fun fetchToken(
		paymentMethod: PaymentMethod,
		supportedPaymentMethodsArray: ArrayList<PaymentMethodMeta>,
	): String? {
		val provider = requireNotNull(paymentMethod.paymentProvider)
		// Use the cached providers, loading and caching them from the server when none are cached
		val providers = paymentProviderRepo.provider.let { local ->
			return@let if (local.isEmpty()) {
				val serverResponse = getPaymentTokenFromServer(paymentMethod, supportedPaymentMethodsArray)
				serverResponse.data.also {
					// Replaces the cached contents in place, so anything holding this repo sees
					// the new entries.
					paymentProviderRepo.provider = it
				}
			} else {
				local
			}
		}
		return getTokenFor(provider, providers)
	}

	private fun getTokenFor(
		type: String,
		container: ArrayList<com.dravador.data_model.models.PaymentProvider>,
	): String? {
		val provider: com.dravador.data_model.models.PaymentProvider? = container.firstOrNull {
			it.payment_provider == type
		}
		// Null when no entry matches, or when the match has no provider_data or client_token.
		return provider?.provider_data?.client_token
	}

	private suspend fun getPaymentTokenFromServer(
		paymentMethod: PaymentMethod,
		supportedPaymentMethodsArray: ArrayList<PaymentMethodMeta>,
	): PaymentProvidersListContainer {
		val providers = requireNotNull(paymentMethod.paymentMethod).let { method ->
			getProvidersFor(method, supportedPaymentMethodsArray)
		}
		val params = HashMap<String, String>().apply {
			put("payment_providers", providers)
		}
		// A null server response fails here with IllegalArgumentException.
		return requireNotNull(paymentRepository.getPaymentTokenFromServer(
			userId,
			params,
			"2"
		))
	}

	private fun getProvidersFor(type: String, supportedPaymentMethodsArray: ArrayList<PaymentMethodMeta>): String {
		val paymentMethodMeta: PaymentMethodMeta? = supportedPaymentMethodsArray.firstOrNull {
			it.paymentMethod == type
		}
		// Serialises the matched entry's paymentProviders to JSON. An unmatched type or a missing
		// list yields an empty string, which is still sent as payment_providers.
		return paymentMethodMeta?.paymentProviders
			?.let {
				gson.toJson(it, ArrayList::class.java)
			} ?: ""
	}
}
