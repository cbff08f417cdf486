/*
 * Builds a CreditCardInfoViewModel for a view model provider, combining the constructor's values
 * with services taken from the fragment component, the session's user id and the IO dispatcher.
 */
package com.dravador.payment.management.fragment

import android.os.Bundle

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.dravador.application.PMApplicationSession
import com.dravador.application.di.FragmentComponent
import com.dravador.data_model.models.Domain
import com.dravador.payment.management.provider.PaymentProviderFactory

import kotlinx.coroutines.Dispatchers

class CreditCardInfoFactory internal constructor(
  private val providerFactory: PaymentProviderFactory,
  private val homeDomain: Domain?,
  private val arguments: Bundle,
  private val autoAddressFormEnabled: Boolean,
  private val fragmentComponent: FragmentComponent
): ViewModelProvider.Factory {
  @Suppress("UNCHECKED_CAST")
  override fun <T : ViewModel> create(modelClass: Class<T>): T {
    // Throws IllegalStateException unless CreditCardInfoViewModel can be assigned to the requested
    // class, which keeps the unchecked cast below sound.
    check(modelClass.isAssignableFrom(CreditCardInfoViewModel::class.java))
    // Read from the session each time create runs, not when the factory is built.
    val userId = PMApplicationSession.GetPMSession().requireUserId()
    return CreditCardInfoViewModel(
      userId,
      providerFactory,
      fragmentComponent.paymentRepository,
      homeDomain,
      arguments,
      fragmentComponent.i18nStore,
      Dispatchers.IO,
      autoAddressFormEnabled,
      fragmentComponent.gson,
      fragmentComponent.phoneNumberValidator()
    ) as T
  }
}
