/*
 * Builds the SelectPaymentViewModel for the payment selection screen by combining services taken
 * from the fragment component with the order values passed to the constructor. Whatever class is
 * asked for, create returns a SelectPaymentViewModel cast to T. The caller must therefore request
 * that type.
 */
package com.dravador.payment.select

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dravador.application.di.FragmentComponent
import com.dravador.data_model.models.Domain
import com.dravador.data_model.models.Money
import com.dravador.utils.TextValidator

/**
 * A [ViewModelProvider.Factory] used to provide an instance of [SelectPaymentViewModel] to the Payment Select screen.
 */
class SelectPaymentViewModelFactory(
    private val fragmentComponent: FragmentComponent,
    private val orderId: String,
    private val flowEntityType: String,
    private val flowType: String,
    private val totalPriceAmount: Money,
    private val homeDomain: Domain,
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val paymentRepository = fragmentComponent.paymentRepository
        // The user id is read from the session each time create runs, not when the factory is
        // built.
        val userId = fragmentComponent.session.requireUserId()
        val orderId = orderId
        val flowEntityType = flowEntityType
        val flowType = flowType
        val totalPriceAmount = totalPriceAmount
        val domain = homeDomain
        val gson = fragmentComponent.gson
        val externalAppUtils = fragmentComponent.externalAppUtils
        val i18nStore = fragmentComponent.i18nStore
        // The country code is not a separate argument; it comes from the home domain's default.
        val countryCode = homeDomain.defaultCountryCode
        val textValidator: TextValidator = TextValidator()
        // Arguments are positional and several are Strings, so swapping two of them would still
        // compile.
        return SelectPaymentViewModel(
            paymentRepository,
            userId,
            orderId,
            flowEntityType,
            flowType,
            gson,
            externalAppUtils,
            i18nStore,
            countryCode,
            totalPriceAmount,
            domain,
            textValidator
        ) as T
    }
}
