/*
 * getWholeNumberDisplay in the form that takes the money as first argument, as views call it:
 * getWholeNumberDisplay(price, domain), for the data-layer and the domain-layer Money alike.
 */
@file:JvmName("MoneyCallsKt")

package com.dravador.utils

fun getWholeNumberDisplay(money: com.dravador.data_model.models.Money, domain: com.dravador.data_model.models.Domain?): String =
    money.getWholeNumberDisplay(domain)

fun getWholeNumberDisplay(money: com.dravador.models.domains.Money, domain: com.dravador.models.domains.Domain?): String =
    money.getWholeNumberDisplay(domain)
