@file:JvmName("ZonedDateTimeAdapterKt")

package com.dravador.local.data.store.adapters.common

import java.time.ZonedDateTime

@Deprecated("This method can be removed after we remove the old domain implementation.",
        ReplaceWith("com.dravador.models.domains.Domain.ZonedDateTime"))
/**
 * Builds a new adapter per call and returns UTC text ending in Z.
 */
fun ZonedDateTime.getDatetimeStr(): String = ZonedDateTimeAdapter().toJson(this)

/**
 * The same text for callers that pass the date as an argument.
 */
@JvmName("getDatetimeStrOf")
fun getDatetimeStr(dateTime: ZonedDateTime): String = dateTime.getDatetimeStr()
