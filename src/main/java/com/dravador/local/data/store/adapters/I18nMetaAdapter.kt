/*
 * Converts the i18n meta to and from its JSON form; it carries only the date of the data.
 */
package com.dravador.local.data.store.adapters

import com.dravador.local.data.store.di.LocalDataScope
import com.dravador.local.data.store.json.I18nMetaJson
import com.dravador.models.OpenForTest
import com.dravador.models.i18n.I18nMeta
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@LocalDataScope
@OpenForTest
class I18nMetaAdapter @Inject constructor() : JsonAdapterMarker {

    @ToJson
    fun toJson(meta: I18nMeta): I18nMetaJson = I18nMetaJson(date = meta.date)

    @FromJson
    fun fromJson(json: I18nMetaJson): I18nMeta = I18nMeta(date = json.date)
}
