/*
 * The listing editor's inventory rules for sizes and quantities: the available and sold counts
 * total every size, an auctioned listing still counts as available, and the form survives the
 * parcel that keeps it across process death.
 */
package com.dravador.listing.editor.v2.ui.form

import android.os.Parcel
import com.dravador.models.listing.inventory.InventoryStatus
import com.dravador.models.listing.size.SizeItem
import com.dravador.models.listing.size.SizeQuantity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.ZoneOffset
import java.time.ZonedDateTime

@RunWith(RobolectricTestRunner::class)
class InventoryFormModelTest {
    /**
     * Builds a size with nothing reserved and the given available and sold counts, so every total
     * in these tests comes straight from those two arguments; the id is reused across its
     * SizeItem.
     */
    private fun size(id: String, available: Int, sold: Int) = SizeQuantity(
        quantityAvailable = available,
        quantityReserved = 0,
        quantitySold = sold,
        sizeRef = null,
        sizeSetTags = listOf("standard"),
        sellerPrivateInfo = null,
        sizeItem = SizeItem(id, id, "$id (standard)", null, id, "$id (standard)")
    )

    @Test
    fun countsTotalEverySizeAndNoSizesCountNothing() {
        val inventory = InventoryFormModel(
            isMultiItem = true,
            sizeQuantities = listOf(size("S", 2, 1), size("M", 3, 0), size("L", 0, 4))
        )
        // Available adds 2 + 3 + 0 = 5 and sold adds 1 + 0 + 4 = 5, so the L size with nothing
        // left still counts toward the sold total.
        assertEquals(5, inventory.available)
        assertEquals(5, inventory.sold)
        // A form built from defaults has no sizes, so both totals come to zero instead of failing.
        assertEquals(0, InventoryFormModel().available)
        assertEquals(0, InventoryFormModel().sold)
    }

    @Test
    fun onlyAvailableAndAuctionedListingsAreAvailable() {
        // Of these five statuses only AVAILABLE and IN_AUCTION make the form available;
        // DROPPING_SOON is grouped with SOLD_OUT and NOT_FOR_SALE as unavailable.
        assertTrue(InventoryFormModel(status = InventoryStatus.AVAILABLE).isAvailable)
        assertTrue(InventoryFormModel(status = InventoryStatus.IN_AUCTION).isAvailable)
        assertFalse(InventoryFormModel(status = InventoryStatus.DROPPING_SOON).isAvailable)
        assertFalse(InventoryFormModel(status = InventoryStatus.SOLD_OUT).isAvailable)
        assertFalse(InventoryFormModel(status = InventoryStatus.NOT_FOR_SALE).isAvailable)
    }

    @Test
    fun formSurvivesItsParcel() {
        // A fixed UTC instant gives the third form a non-null availability time, so the round trip
        // covers that field as well as the defaults and the empty size list.
        val drop = ZonedDateTime.of(2026, 5, 1, 18, 30, 0, 0, ZoneOffset.UTC)
        listOf(
            InventoryFormModel(),
            InventoryFormModel(isMultiItem = false, sizeQuantities = emptyList()),
            InventoryFormModel(
                isMultiItem = true,
                status = InventoryStatus.DROPPING_SOON,
                sizeQuantities = listOf(size("S", 2, 1), size("M", 3, 0)),
                makeAvailableAt = drop,
                revision = 7
            )
        ).forEach { form ->
            val parcel = Parcel.obtain()
            form.writeToParcel(parcel, 0)
            // Writing leaves the position at the end of the data; rewinding to zero lets
            // createFromParcel start at the first byte, and without it the read would begin past
            // everything written.
            parcel.setDataPosition(0)
            // The round trip passes only if the restored form equals the one written, so a field
            // that is dropped or read out of order fails here.
            assertEquals(form, InventoryFormModel.createFromParcel(parcel))
            // Each form gets its own obtained parcel, which goes back to the pool once it has been
            // checked.
            parcel.recycle()
        }
    }
}
