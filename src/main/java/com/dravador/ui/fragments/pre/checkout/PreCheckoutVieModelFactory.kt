/*
 * Supplies PreCheckoutViewModel with constructor arguments that ViewModelProvider's default
 * factory cannot provide. It hands over the context, i18n store, both flow handlers, country-code
 * settings, request code and domain flag exactly as given.
 */
package com.dravador.ui.fragments.pre.checkout

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dravador.controllers.PaymentFlowHandler
import com.dravador.local.data.store.i18n.I18nStore
import com.dravador.utils.CheckoutFlowHandler

/**
 * The handlers and the preferred and expected country codes may be null. defaultCountryCode,
 * targetRequestCode and isSameDomain are always set.
 */
class PreCheckoutVieModelFactory(private val context: Context,
                                 private val i18nStore: I18nStore,
                                 private val checkoutFlowHandler: CheckoutFlowHandler?,
                                 private val paymentFlowHandler: PaymentFlowHandler?,
                                 private val prefferedCountryCodes: List<String>?,
                                 private val expectedCountryCode: String?,
                                 private val defaultCountryCode: String,
                                 private val targetRequestCode: Int,
                                 private val isSameDomain: Boolean
                                 ) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts supertypes, so a request for PreCheckoutViewModel or for
        // ViewModel itself passes this check.
        return if (modelClass.isAssignableFrom(PreCheckoutViewModel::class.java)) {
            // The unchecked cast holds because modelClass is PreCheckoutViewModel or one of its
            // supertypes.
            @Suppress("UNCHECKED_CAST")
            PreCheckoutViewModel(context,i18nStore, checkoutFlowHandler, paymentFlowHandler, prefferedCountryCodes, expectedCountryCode, defaultCountryCode, targetRequestCode, isSameDomain) as T
        } else {
            // Any other requested class fails at once instead of returning a wrong type.
            throw IllegalArgumentException("Can only create PriceRangePickerViewModel")
        }
    }
}
