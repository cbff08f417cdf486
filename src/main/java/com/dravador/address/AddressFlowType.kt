/*
 * Sealed set of parcelable address flows, each holding the string sent as its API value; the fixed
 * flows are singletons.
 */
package com.dravador.address

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A sealed class to provide multi address format functionality
 */
sealed class AddressFlowType(val apiString: String) : Parcelable {

  @Parcelize
  object OrderCheckout : AddressFlowType("order_checkout")

  @Parcelize
  object OfferCheckout : AddressFlowType("offer_checkout")

  @Parcelize
  object Show : AddressFlowType("show")

  @Parcelize
  object AddressBookShipping : AddressFlowType("address_book_shipping")

  @Parcelize
  object AddressBookReturn : AddressFlowType("address_book_return")

  /**
   * Forwards any caller-supplied string unchanged as the API value.
   */
  @Parcelize
  data class CustomFlow(val flowType: String) : AddressFlowType(flowType)
}
