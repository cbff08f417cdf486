/*
 * A listing's inventory read through Moshi with the app's JSON adapters added the way NetworkModule
 * adds them: the server's status becomes the domain status by the listing's multi-item flag, the
 * sizes come through their own adapters, and writing gives the server's words back.
 */
package com.dravador.network.json.listing

import com.dravador.local.data.store.adapters.common.BigDecimalAdapter
import com.dravador.local.data.store.adapters.common.ZonedDateTimeAdapter
import com.dravador.local.data.store.i18n.I18nStore
import com.dravador.models.i18n.I18n
import com.dravador.models.listing.inventory.Inventory
import com.dravador.models.listing.inventory.InventoryStatus
import com.dravador.network.json.listing.inventory.InventoryAdapter
import com.dravador.network.json.listing.seller.SellerPrivateInfoAdapter
import com.dravador.network.json.listing.size.SizeItemAdapter
import com.dravador.network.json.listing.size.SizeQuantityAdapter
import com.dravador.network.json.money.MoneyAdapter
import com.squareup.moshi.Moshi
import java.time.ZonedDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Runs under Robolectric; the Moshi instance is assembled here from the adapters that reading an
 * inventory needs.
 */
@RunWith(RobolectricTestRunner::class)
class InventoryAdapterTest {
    /** No money is read here, so the currencies are never asked for. */
    private val i18nStore = object : I18nStore {
        // Any read of i18n fails the test, which shows that no money is parsed while an inventory
        // is read.
        override val i18n: I18n get() = error("no currencies in this test")
        override fun update(data: I18n) = Unit
        override fun lastUpdated(): ZonedDateTime = ZonedDateTime.now()
    }

    private val moshi: Moshi = run {
        // One SizeQuantityAdapter instance is both registered and passed into InventoryAdapter, so
        // size quantities are read the same way whether they are nested or not.
        val sizeQuantityAdapter = SizeQuantityAdapter(SellerPrivateInfoAdapter(MoneyAdapter(i18nStore)), SizeItemAdapter())
        // fold adds each adapter to the builder in list order and then builds.
        listOf(BigDecimalAdapter(), ZonedDateTimeAdapter(), SizeItemAdapter(), sizeQuantityAdapter, InventoryAdapter(sizeQuantityAdapter))
            .fold(Moshi.Builder()) { builder, adapter -> builder.add(adapter) }
            .build()
    }

    /**
     * An inventory with one size quantity (none available, two sold) and an extra key that the
     * adapter must skip; status and multi_item are the two inputs that vary.
     */
    private fun inventoryJson(status: String, multiItem: Boolean) = """{"status":"$status",
        "status_changed_at":"2026-05-01T10:00:00Z","size_quantity_revision":3,"multi_item":$multiItem,
        "size_quantities":[{"quantity_available":0,"quantity_reserved":0,"quantity_sold":2,
        "size_set_tags":["standard"],"size_obj":{"id":"M","display":"M","display_with_size_set":"M",
        "display_with_size_system":"M (US)","display_with_system_and_set":"M (US)"}}],"extra":true}"""

    @Test
    fun soldOutReadsBySellingModeAndWritesTheServerWordBack() {
        val adapter = moshi.adapter(Inventory::class.java)
        val multi = adapter.fromJson(inventoryJson("sold_out", multiItem = true))!!
        // With multi_item true, "sold_out" reads as SOLD_OUT.
        assertEquals(InventoryStatus.SOLD_OUT, multi.status)
        assertEquals(2, multi.sizeQuantities.single().quantitySold)
        assertEquals("M (US)", multi.sizeQuantities.single().sizeItem.displayWithSizeSystem)
        // The same word with multi_item false reads as SOLD, so the result depends on the flag as
        // well as on the status string.
        assertEquals(InventoryStatus.SOLD, adapter.fromJson(inventoryJson("sold_out", multiItem = false))!!.status)
        val written = adapter.toJson(multi)
        // The written JSON is the assertion message, so a failure shows what was written.
        assertTrue(written, written.contains("\"status\":\"sold_out\""))
        // Reading the written JSON must rebuild an equal inventory.
        assertEquals(multi, adapter.fromJson(written))
    }

    @Test
    fun anUnknownStatusReadsAsAvailable() {
        val inventory = moshi.adapter(Inventory::class.java).fromJson(inventoryJson("on_hold", multiItem = false))!!
        // "on_hold" is not a known status and reads as AVAILABLE rather than failing.
        assertEquals(InventoryStatus.AVAILABLE, inventory.status)
    }
}
