/*
 * Common sealed base for entries shown in the order search list.
 */
package com.dravador.my.orders.search.models

sealed class OrderSearchBaseUiModel
