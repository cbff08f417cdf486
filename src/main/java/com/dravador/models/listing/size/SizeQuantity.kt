/*
 * Records stock counts for one size, along with its tags, optional seller-private info and its
 * SizeItem, and parcels them as one flat sequence. Each nullable field is preceded by a 0/1 int
 * flag. createFromParcel mirrors writeToParcel step by step, so any change to the write order must
 * be matched in the reader.
 */
package com.dravador.models.listing.size

import android.os.Parcel
import android.os.Parcelable
import com.dravador.models.listing.seller.SellerPrivateInfo

data class SizeQuantity(
    val quantityAvailable: Int,
    val quantityReserved: Int,
    val quantitySold: Int,
    val sizeRef: Int?,
    val sizeSetTags: List<String>,
    val sellerPrivateInfo: SellerPrivateInfo?,
    val sizeItem: SizeItem
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(quantityAvailable)
            writeInt(quantityReserved)
            writeInt(quantitySold)
            if (sizeRef == null) {
                // Writing only the value would make a null indistinguishable from a sizeRef of 0,
                // so a separate presence flag is used. For example, a sizeRef of 5 is written as 1
                // followed by 5.
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(sizeRef)
            }
            writeStringList(sizeSetTags)
            if (sellerPrivateInfo == null) {
                writeInt(0)
            } else {
                writeInt(1)
                sellerPrivateInfo.writeToParcel(parcel, flags)
            }
            // SizeItem is non-null and is written last without a flag, so the reader calls
            // SizeItem.CREATOR directly.
            sizeItem.writeToParcel(this, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<SizeQuantity> {
        override fun createFromParcel(parcel: Parcel): SizeQuantity {
            return parcel.run {
                SizeQuantity(readInt(),
                    readInt(),
                    readInt(),
                    if (readInt() == 0) null else readInt(),
                    createStringArrayList()!!,
                    if (readInt() == 0) null else SellerPrivateInfo.CREATOR.createFromParcel(parcel),
                    SizeItem.CREATOR.createFromParcel(parcel))
            }
        }

        override fun newArray(size: Int): Array<SizeQuantity?> {
            return arrayOfNulls(size)
        }
    }
}
