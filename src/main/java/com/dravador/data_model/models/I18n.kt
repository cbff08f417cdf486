/*
 * The i18n document in the older Gson model: its data (countries with their states, and
 * currencies) and its meta (when the server last updated it). I18nCacheHelper reads it from the
 * cache, the bundled asset or the server.
 */
package com.dravador.data_model.models

data class I18n(
    val data: I18nData,
    val meta: I18nMeta?
)
