/*
 * Sealed root for order list row models, and OrderUiModel extends it.
 */
package com.dravador.my.orders.models

sealed class OrdersBaseUiModel
