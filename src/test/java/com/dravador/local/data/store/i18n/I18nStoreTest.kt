/*
 * The i18n store job: on first start the store seeds itself from the bundled i18n document and
 * caches it as JSON in its preferences; a later start reads that cache back through the i18n
 * adapters, and an update from the server replaces it for good.
 */
package com.dravador.local.data.store.i18n

import android.content.Context
import com.dravador.local.data.store.adapters.AddressFieldAdapter
import com.dravador.local.data.store.adapters.AddressFieldStatusAdapter
import com.dravador.local.data.store.adapters.AddressLabelsAdapter
import com.dravador.local.data.store.adapters.CountryAdapter
import com.dravador.local.data.store.adapters.I18nAdapter
import com.dravador.local.data.store.adapters.I18nCurrencyAdapter
import com.dravador.local.data.store.adapters.I18nMetaAdapter
import com.dravador.local.data.store.adapters.PaymentCcLabelsAdapter
import com.dravador.local.data.store.adapters.StateAdapter
import com.dravador.local.data.store.adapters.common.ZonedDateTimeAdapter
import com.dravador.local.data.store.di.I18nModule
import com.dravador.local.data.store.stores.CacheStore
import com.dravador.models.i18n.AddressFieldStatus
import com.dravador.models.i18n.I18nMeta
import com.dravador.models.i18n.getCountry
import com.dravador.models.i18n.getCurrency
import com.dravador.models.i18n.getState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.time.ZonedDateTime

@RunWith(RobolectricTestRunner::class)
class I18nStoreTest {
    /**
     * The bundled document and the cached JSON both pass through this one adapter set, so a cached
     * copy is read the same way the bundle was.
     */
    private val moshi = I18nModule.moshi(
        adapters = setOf(
            I18nAdapter(
                CountryAdapter(StateAdapter(), AddressLabelsAdapter(), AddressFieldAdapter(AddressFieldStatusAdapter()), PaymentCcLabelsAdapter()),
                I18nCurrencyAdapter(),
                I18nMetaAdapter(),
            ),
        ),
        commonAdapters = setOf(AddressFieldStatusAdapter(), ZonedDateTimeAdapter()),
    )
    private val metaData = I18nModule.i18nCacheMetaData()
    /**
     * The preferences sit under the cache key from the metadata, and every openStore call uses
     * that same key.
     */
    private val preferences = RuntimeEnvironment.getApplication().getSharedPreferences(metaData.cacheKey, Context.MODE_PRIVATE)

    /**
     * A new store over the shared preferences acts as a fresh start that reads whatever the
     * previous store cached.
     */
    private fun openStore() = I18nStoreImpl(I18nModule.i18nCacheStore(preferences, metaData, moshi), I18nJsonProvider(moshi))

    @Test
    fun seedsFromTheBundleThenKeepsTheServersUpdateAcrossRestarts() {
        val seeded = openStore().i18n
        val us = seeded.getCountry("us")
        // The seeded US data must carry states, address field rules and card labels, the parts
        // that the address and payment forms draw on.
        assertEquals("California", us.getState("CA").displayName)
        assertEquals(AddressFieldStatus.OPTIONAL, us.shippingAddressFields.street2)
        assertEquals("Card Number", us.paymentCcLabels?.ccNumber)
        // INR's subunit ratio of 100 comes through as a Long.
        assertEquals(100L, seeded.getCurrency("INR").subunitToUnit)
        // This second store opens with a filled cache, so its countries and currencies come from
        // the cached JSON and must match the seeded ones.
        val cached = openStore().i18n
        assertEquals(seeded.countries, cached.countries)
        assertEquals(seeded.currencies, cached.currencies)

        val updatedAt = ZonedDateTime.parse("2024-03-01T10:00:00Z")
        // The server copy keeps only the US with its first two states and a new update time, so
        // each later check can tell it apart from the bundle.
        val fromServer = seeded.copy(countries = listOf(us.copy(states = us.states.take(2))), meta = I18nMeta(updatedAt))
        openStore().update(fromServer)

        val restarted = openStore()
        assertEquals(listOf("us"), restarted.i18n.countries.map { it.countryCode })
        assertEquals(2, restarted.i18n.getCountry("us").states.size)
        // Instants are compared because ZonedDateTime equality also checks the zone, and a value
        // read back from JSON may express the same moment with a different zone.
        assertEquals(updatedAt.toInstant(), restarted.lastUpdated().toInstant())
    }
}
