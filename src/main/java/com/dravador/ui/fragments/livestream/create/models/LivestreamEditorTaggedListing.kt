/*
 * Carries a listing tagged in the livestream editor as a Parcelable, writing and reading its
 * fields by hand in one fixed order. Money and SizeItem are nested as their own Parcelables. The
 * inventory status travels as its enum name, and the availability time travels as a Serializable
 * that may be null.
 */
package com.dravador.ui.fragments.livestream.create.models

import android.os.Parcel
import android.os.Parcelable
import com.dravador.models.domains.Money
import com.dravador.models.listing.inventory.InventoryStatus
import com.dravador.models.listing.size.SizeItem
import java.time.ZonedDateTime

data class LivestreamEditorTaggedListing(
    val id: String,
    val coverShotUrl: String,
    val title: String,
    val brand: String?,
    val price: Money,
    val inventoryStatus: InventoryStatus,
    val makeAvailableAt: ZonedDateTime?,
    val sizeItem: SizeItem,
    val creatorUsername: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(coverShotUrl)
        out.writeString(title)
        // brand and creatorUsername may be null. writeString and readString carry null through, so
        // their reads have no !!.
        out.writeString(brand)
        out.writeParcelable(price, flags)
        out.writeString(inventoryStatus.name)
        // A null makeAvailableAt is written and read back as null, which is why the read casts to
        // the nullable ZonedDateTime?.
        out.writeSerializable(makeAvailableAt)
        out.writeParcelable(sizeItem, flags)
        out.writeString(creatorUsername)
    }

    class Creator : Parcelable.Creator<LivestreamEditorTaggedListing> {
        override fun createFromParcel(parcel: Parcel): LivestreamEditorTaggedListing {
            return LivestreamEditorTaggedListing(
                id = parcel.readString()!!,
                coverShotUrl = parcel.readString()!!,
                title = parcel.readString()!!,
                brand = parcel.readString(),
                price = parcel.readParcelable<Money>(LivestreamEditorTaggedListing::class.java.classLoader)!!,
                inventoryStatus = InventoryStatus.valueOf(parcel.readString()!!),
                makeAvailableAt = parcel.readSerializable() as ZonedDateTime?,
                sizeItem = parcel.readParcelable<SizeItem>(LivestreamEditorTaggedListing::class.java.classLoader)!!,
                creatorUsername = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<LivestreamEditorTaggedListing?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LivestreamEditorTaggedListing> = Creator()
    }
}
