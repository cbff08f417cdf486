/*
 * Network JSON models read and write through their Moshi adapters: wire key names, enum labels,
 * required keys, defaults of absent keys and nested lists survive a round trip.
 */
package com.dravador.network.json

import com.dravador.network.json.address.AddressCheckerResultStatusJson
import com.dravador.network.json.address.AddressCheckerResultsJson
import com.dravador.network.json.listing.catalog.CatalogJson
import com.dravador.network.json.order.payments.NetBankingDatumJson
import com.dravador.network.json.v2.payment.method.MethodTypeJson
import com.dravador.network.json.v2.payment.method.summary.CardSummaryJson
import com.dravador.network.json.v2.payment.provider.ProviderTypeJson
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The Moshi instance has no adapters added, so these JSON classes are read and written with only
 * what Moshi finds for them by itself.
 */
@RunWith(RobolectricTestRunner::class)
class NetworkJsonTest {
    private val moshi = Moshi.Builder().build()

    @Test
    fun addressCheckResultsReadStatusAndBothAddressesAndWriteThemBack() {
        // One address object is used for both keys; only the street of the found copy differs.
        val address = """{"name":"A","street":"1 Main","city":"Austin","state":"TX","zip":"78701","country":"US"}"""
        // The replace turns the street "1 Main" into "1 Main St" in the found address only; the
        // unknown "extra" key must be skipped when reading.
        val json = """{"address_entered":$address,"address_found":${address.replace("1 Main", "1 Main St")},
            "status":"partial_match_found","extra":[1]}"""
        val adapter = moshi.adapter(AddressCheckerResultsJson::class.java)
        val results = adapter.fromJson(json)!!
        // The wire label partial_match_found maps to the PARTIAL_MATCH_FOUND constant.
        assertEquals(AddressCheckerResultStatusJson.PARTIAL_MATCH_FOUND, results.status)
        assertEquals("1 Main St", results.addressFound.street)
        // A round trip must give an equal object, so every field that is read is written back.
        assertEquals(results, adapter.fromJson(adapter.toJson(results)))
        assertTrue(adapter.toJson(results).contains("\"status\":\"partial_match_found\""))
    }

    @Test
    fun catalogKeepsAbsentSubcategoriesNullAndNamesAMissingDepartment() {
        val adapter = moshi.adapter(CatalogJson::class.java)
        // There is no subcategories key here, and it must read as null, not as an empty list.
        val catalog = adapter.fromJson("""{"department_obj":{"id":"d1","display":"Women"},
            "category_obj":{"id":"c1","display":"Dresses"}}""")!!
        assertEquals("Dresses", catalog.category!!.display)
        assertNull(catalog.subcategories)
        // copy adds the category itself as the only subcategory, to show that a filled list is
        // written and read back.
        val withSubs = catalog.copy(subcategories = listOf(catalog.category!!))
        assertEquals(withSubs, adapter.fromJson(adapter.toJson(withSubs)))
        // department_obj is required; the failure message names the wire key in quotes, not the
        // Kotlin property.
        val e = runCatching { adapter.fromJson("""{"category_obj":null}""") }.exceptionOrNull()
        assertTrue(e is JsonDataException && e.message!!.contains("'department_obj'"))
    }

    @Test
    fun cardSummaryReadsPaymentLabelsAsEnumsAndWritesTheLabels() {
        val adapter = moshi.adapter(CardSummaryJson::class.java)
        // "cc" and the provider labels "bt" and "ad" are read as enum constants, and the list
        // keeps their order.
        val summary = adapter.fromJson("""{"payment_method":"cc","payment_providers":["bt","ad"]}""")!!
        assertEquals(MethodTypeJson.Card, summary.methodType)
        assertEquals(listOf(ProviderTypeJson.BrainTree, ProviderTypeJson.Adyen), summary.providerTypes)
        // Comparing the exact string checks the labels, the key order, and that no other key (such
        // as a null field) is written.
        assertEquals("""{"payment_method":"cc","payment_providers":["bt","ad"]}""", adapter.toJson(summary))
    }

    @Test
    fun netBankingDatumTakesDefaultsForAbsentLabelAndPopularFlag() {
        val adapter = moshi.adapter(NetBankingDatumJson::class.java)
        // label and popular_bank are both absent.
        val bank = adapter.fromJson("""{"bank_id":"b1","bank_name":"Bank","img_url":"http://x/b.png"}""")!!
        // An absent label reads as null.
        assertNull(bank.bankLabel)
        // An absent popular_bank reads as false, not null.
        assertFalse(bank.isPopular!!)
        val labelled = adapter.fromJson("""{"bank_id":"b1","bank_name":"Bank","img_url":"u","label":"L","popular_bank":true}""")!!
        assertEquals("L", labelled.bankLabel)
        assertTrue(labelled.isPopular!!)
    }
}
