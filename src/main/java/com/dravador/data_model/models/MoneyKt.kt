/*
 * Converts Money to and from the domain Money, passing the value through and converting the
 * currency separately.
 */
@file:JvmName("MoneyKt")

package com.dravador.data_model.models

fun Money.toNew(): com.dravador.models.domains.Money {
    return com.dravador.models.domains.Money(
        value = value,
        currency = currency.toNew()
    )
}

fun com.dravador.models.domains.Money.toOld(): Money {
    return Money(
        value = value,
        currency = currency.toOld()
    )
}
