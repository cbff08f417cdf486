/*
 * Four sort options, each paired with a fixed lowercase string label.
 */
package com.dravador.ui.fragments.closetmetrics.datasources

enum class SalesSort(val trackingName: String) {
  SALES("sales"),
  NET_EARNINGS("net_earnings"),
  /**
   * Label is "listing_sold", singular, unlike the constant name.
   */
  LISTINGS_SOLD("listing_sold"),
  ORDERS("orders")
}
