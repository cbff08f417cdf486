/*
 * The domains store job: on first start the store seeds itself from the bundled domains document,
 * its amounts priced in the currencies of the stored i18n data, and caches it as JSON; a later start
 * reads the cache back, and an update from the server replaces it.
 */
package com.dravador.local.data.store.domains

import android.app.Application
import android.content.Context
import com.dravador.local.data.store.adapters.AddressFieldAdapter
import com.dravador.local.data.store.adapters.AddressFieldStatusAdapter
import com.dravador.local.data.store.adapters.AddressLabelsAdapter
import com.dravador.local.data.store.adapters.CountryAdapter
import com.dravador.local.data.store.adapters.CountryOfOriginAdapter
import com.dravador.local.data.store.adapters.DomainAdapter
import com.dravador.local.data.store.adapters.DomainMetaAdapter
import com.dravador.local.data.store.adapters.DomainsAdapter
import com.dravador.local.data.store.adapters.I18nAdapter
import com.dravador.local.data.store.adapters.I18nCurrencyAdapter
import com.dravador.local.data.store.adapters.I18nMetaAdapter
import com.dravador.local.data.store.adapters.MoneyAdapter
import com.dravador.local.data.store.adapters.PaymentCcLabelsAdapter
import com.dravador.local.data.store.adapters.PriceAmountRangeAdapter
import com.dravador.local.data.store.adapters.PriceRangeAdapter
import com.dravador.local.data.store.adapters.StateAdapter
import com.dravador.local.data.store.adapters.common.ZonedDateTimeAdapter
import com.dravador.local.data.store.di.DomainModule
import com.dravador.local.data.store.di.I18nModule
import com.dravador.local.data.store.models.CacheMetaData
import com.dravador.local.data.store.i18n.I18nJsonProvider
import com.dravador.local.data.store.i18n.I18nStore
import com.dravador.local.data.store.i18n.I18nStoreImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import com.squareup.moshi.Moshi
import java.math.BigDecimal

@RunWith(RobolectricTestRunner::class)
class DomainsStoreTest {
    private val application: Application = RuntimeEnvironment.getApplication()
    /**
     * Both Moshi instances get the same address field status and date adapters, while each adds
     * its own root adapter set.
     */
    private val common = setOf(AddressFieldStatusAdapter(), ZonedDateTimeAdapter())
    private val i18nMoshi: Moshi = I18nModule.moshi(
        setOf(I18nAdapter(CountryAdapter(StateAdapter(), AddressLabelsAdapter(), AddressFieldAdapter(AddressFieldStatusAdapter()), PaymentCcLabelsAdapter()), I18nCurrencyAdapter(), I18nMetaAdapter())),
        common,
    )
    private val i18nMetaData: CacheMetaData = I18nModule.i18nCacheMetaData()
    /**
     * The i18n store is built first because MoneyAdapter takes it, and the domain amounts are
     * priced through it.
     */
    private val i18nStore: I18nStore = I18nStoreImpl(
        I18nModule.i18nCacheStore(I18nModule.i18nPrefs(application, i18nMetaData), i18nMetaData, i18nMoshi),
        I18nJsonProvider(i18nMoshi),
    )
    /**
     * One MoneyAdapter is shared by the price ranges and the domains, so every amount in a domain
     * resolves its currency the same way.
     */
    private val moneyAdapter: MoneyAdapter = MoneyAdapter(i18nStore)
    private val moshi: Moshi = DomainModule.moshi(
        setOf(DomainsAdapter(DomainAdapter(PriceRangeAdapter(PriceAmountRangeAdapter(moneyAdapter)), CountryOfOriginAdapter(), moneyAdapter), DomainMetaAdapter())),
        common,
    )
    private val metaData: CacheMetaData = DomainModule.domainsCacheMetaData()
    /**
     * Robolectric gives each test a fresh application, so these preferences start empty and the
     * first store seeds itself from the bundle.
     */
    private val preferences = application.getSharedPreferences(metaData.cacheKey, Context.MODE_PRIVATE)

    /**
     * Each call builds a new store over the same preferences, so each call acts like a fresh app
     * start that reads what the previous store saved.
     */
    private fun openStore() = DomainsStoreImpl(DomainModule.domainCacheStore(preferences, metaData, moshi), DomainJsonProvider(moshi))

    @Test
    fun seedsFromTheBundleThenKeepsTheServersUpdateAcrossRestarts() {
        val seeded = openStore().domains
        // The bundled document lists five domains in this order, and the store keeps that order.
        assertEquals(listOf("us", "ca", "au", "in", "uk"), seeded.data.map { it.name })
        val india = seeded.data.first { it.name == "in" }
        // compareTo ignores scale, so 10000000 matches even if the amount is read as 1E+7 or
        // 10000000.00, cases where equals would fail.
        assertEquals(0, BigDecimal("10000000").compareTo(india.maxListingPriceAmount.value))
        assertEquals("INR", india.maxListingPriceAmount.currency.currencyCode)
        // The first range of the first domain has no lower bound, and its upper bound is priced in
        // US dollars.
        val under25 = seeded.data.first().searchPriceRanges.first()
        assertNull(under25.priceAmountRange.min)
        assertEquals("USD", under25.priceAmountRange.max?.currency?.currencyCode)
        // A second store reads the cached JSON, and its price ranges must equal the seeded ones,
        // so money amounts and ranges survive being written and read back.
        assertEquals(seeded.data.map { it.searchPriceRanges }, openStore().domains.data.map { it.searchPriceRanges })

        // An update that keeps only the first two domains replaces the cache, and a store opened
        // later sees just those two.
        openStore().update(seeded.copy(data = seeded.data.take(2)))
        assertEquals(listOf("us", "ca"), openStore().domains.data.map { it.name })
    }
}
