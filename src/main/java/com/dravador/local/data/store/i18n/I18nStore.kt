/*
 * Contract for reading, replacing and dating the current translation data.
 */
package com.dravador.local.data.store.i18n

import com.dravador.models.i18n.I18n
import java.time.ZonedDateTime

interface I18nStore {
    val i18n: I18n
    fun update(data: I18n)
    fun lastUpdated(): ZonedDateTime
}
