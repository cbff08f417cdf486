/*
 * Holds the inventory part of the listing form and writes it to a Parcel by hand. Each nullable
 * field is written as a 0/1 presence flag followed by its value. The status is written as its enum
 * name, the availability time through Java serialization, and the revision last. createFromParcel
 * reads the values in exactly this order, so the two methods must change together.
 */
package com.dravador.listing.editor.v2.ui.form

import android.os.Parcel
import android.os.Parcelable
import com.dravador.models.listing.inventory.InventoryStatus
import com.dravador.models.listing.size.SizeQuantity
import java.time.ZonedDateTime

data class InventoryFormModel(
    val isMultiItem: Boolean? = null,
    val status: InventoryStatus = InventoryStatus.AVAILABLE,
    val sizeQuantities: List<SizeQuantity>? = null,
    val makeAvailableAt: ZonedDateTime? = null,
    val revision: Int = 0,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // isMultiItem = true writes the ints 1, 1, false writes 1, 0, and null writes a single 0.
        if (isMultiItem == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isMultiItem) 1 else 0)
        }
        out.writeString(status.name)
        if (sizeQuantities == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The count is written before the items so the reader can build a list of that length.
            // An empty list writes 1, 0 and reads back as empty rather than null.
            out.writeInt(sizeQuantities.size)
            sizeQuantities.forEach { out.writeParcelable(it, flags) }
        }
        out.writeSerializable(makeAvailableAt)
        out.writeInt(revision)
    }

    companion object CREATOR : Parcelable.Creator<InventoryFormModel> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): InventoryFormModel {
            return InventoryFormModel(
                isMultiItem = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                status = InventoryStatus.valueOf(parcel.readString()!!),
                sizeQuantities = if (parcel.readInt() == 0) {
                    null
                } else List<SizeQuantity?>(parcel.readInt()) {
                    // The class loader of this class is used to resolve each item's Parcelable
                    // creator.
                    parcel.readParcelable(InventoryFormModel::class.java.classLoader)
                } as List<SizeQuantity>,
                makeAvailableAt = parcel.readSerializable() as ZonedDateTime?,
                revision = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<InventoryFormModel?> {
            return arrayOfNulls(size)
        }
    }
}
