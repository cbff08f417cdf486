/*
 * Graduation years travel as text ("2019") and are held as java.time.Year; blank or unreadable text
 * gives no year.
 */
@file:JvmName("YearParserKt")

package com.dravador.local.data.store.adapters.common

import java.time.Year

fun String?.toYear(): Year? =
    this?.trim()?.takeIf { it.isNotEmpty() }?.let { runCatching { Year.parse(it) }.getOrNull() }

fun Year?.toYearString(): String? = this?.toString()
