/*
 * Stateless singleton model, so every reference is one shared instance.
 */
package com.dravador.my.orders.models

object LoadingUiModel : OrdersBaseUiModel() {

}
