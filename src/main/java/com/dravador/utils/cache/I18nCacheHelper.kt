/*
 * Supplies I18n data, such as countries and their states, from three sources in turn: an in-memory
 * copy, the CacheHelper store named "i18ncache", and the bundled app_meta/i18n.json asset. On
 * first use the asset is written into the store. refreshI18n fetches fresh data from PMApiV2 and
 * replaces both the stored and the in-memory copies. The country and state lookups read through
 * getI18n. Loading and rewriting the store synchronize on the Application object.
 */
package com.dravador.utils.cache

import android.app.Application
import com.crashlytics.android.Crashlytics
import com.google.gson.Gson
import com.dravador.data_model.models.Country
import com.dravador.data_model.models.I18n
import com.dravador.data_model.models.State
import com.dravador.http.api.PMApiError
import com.dravador.http.api.PMApiResponse
import com.dravador.http.api.PMApiResponseHandler
import com.dravador.http.api.v2.PMApiV2
import com.dravador.utils.StringUtils
import java.io.StringWriter
import java.util.Date
import kotlin.jvm.JvmStatic
import org.apache.commons.io.IOUtils

/**
 * Created only through getInstance.
 */
class I18nCacheHelper private constructor(
    private val application: Application
) : CacheHelper("i18ncache") {

    interface I18nCacheHelperListener {
        fun success(i18n: I18n)
        fun failed(error: PMApiError)
    }

    /**
     * Null until getI18n or a successful refreshI18n sets it.
     */
    private var cachedI18n: I18n? = null

    /**
     * Returns the memory copy if present. Otherwise it parses the stored JSON, or reads the asset,
     * stores it, and parses it with Gson. Any failure reading the asset is logged to Crashlytics
     * and rethrown to the caller.
     */
    fun getI18n(): I18n {
        synchronized(application) {
            var i18nHolder: I18n? = cachedI18n
            if (i18nHolder == null) {
                if (isCacheAvailable()) {
                    i18nHolder = StringUtils.fromJson(getCache(), I18n::class.java)
                } else {
                    // Pull i18n data from assets
                    try {
                        // try to load file from assets
                        val `is` = application.resources.assets.open("app_meta/i18n.json")
                        val writer = StringWriter()
                        // use closes the asset stream even if the copy throws.
                        `is`.use { IOUtils.copy(it, writer, "UTF-8") }
                        val i18nFromFile = writer.toString()

                        // Cache the file
                        resetI18n(i18nFromFile)

                        // Parse the I18n data
                        i18nHolder = Gson().fromJson(i18nFromFile, I18n::class.java)

                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                        throw e
                    }
                }
            }

            cachedI18n = i18nHolder

            // Throws if parsing produced null.
            return i18nHolder!!
        }
    }

    /**
     * Works asynchronously. On success it converts the data back to JSON, rewrites the store,
     * replaces the memory copy, and then notifies the listener. On error nothing cached changes,
     * and the listener, if any, gets the apiError.
     */
    fun refreshI18n(listener: I18nCacheHelperListener?): Unit {
        PMApiV2.getI18nMeta(object : PMApiResponseHandler<I18n> {
            override fun handleResponse(response: PMApiResponse<I18n>) {
                if (!response.hasError()) {
                    val i18n = response.data
                    val responseJson: String = StringUtils.toJson(response.data)
                    resetI18n(responseJson)
                    cachedI18n = i18n

                    listener?.success(i18n)
                } else {
                    listener?.failed(response.apiError)
                }
            }
        })
    }

    private fun resetI18n(responseJson: String) {
        synchronized(application) {
            // The store is cleared before saving, so it holds only the latest JSON.
            clearCache()
            save(responseJson)
        }
    }

    fun lastUpdatedBefore(lastUpdatedAt: Date): Boolean {
        // With no cache date, the data counts as outdated and true is returned.
        return if (lastCachedDate != null) lastCachedDate.before(lastUpdatedAt) else true
    }


    fun getCountryFromCode(code: String): Country? {
        // Only the argument is lowercased, so "US" matches a stored "us" but not a stored "US".
        val result = getI18n().data.countries.firstOrNull {
            it.countryCode == code.lowercase()
        }

        result?.let {
            return result
        } ?: run {
            // An unknown code is logged but not thrown, and the caller gets null.
            val message = String.format("Unsupported Country code: %s", code)
            Crashlytics.logException(IllegalArgumentException(message))

            return null
        }
    }

    fun getStateFromCode(
        country: Country,
        stateId: String
    ): State? {
        // Compares codes ignoring case; returns the first match, or null if there is none.
        return country.states
            .firstOrNull { it.code.equals(stateId, ignoreCase = true) }
    }

    fun getCountryList(): List<Country> {
        return getI18n().data.countries
    }

    companion object {

      private lateinit var cacheHelperInstance: I18nCacheHelper

      @JvmStatic
      fun getInstance(application: Application): I18nCacheHelper {
        synchronized(application) {
          if (!this::cacheHelperInstance.isInitialized) {
            cacheHelperInstance = I18nCacheHelper(application)
          }
          return cacheHelperInstance
        }
      }

    }

}
