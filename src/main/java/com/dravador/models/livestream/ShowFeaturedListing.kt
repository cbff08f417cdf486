/*
 * The listing a live show features right now: who sells it, its title, price, size, picture, brand,
 * whether it is still available and the domain it is listed in.
 */
package com.dravador.models.livestream

import android.os.Parcel
import android.os.Parcelable
import com.dravador.models.domains.Domain
import com.dravador.models.domains.Money
import com.dravador.models.listing.brand.ListingBrand
import com.dravador.models.listing.size.SizeItem
import kotlinx.parcelize.parcelableCreator

data class ShowFeaturedListing(
    val id: String,
    val creatorId: String,
    val title: String,
    val priceAmount: Money,
    val size: SizeItem?,
    val coverShot: SmallImage,
    val brand: ListingBrand?,
    val inventory: ShowFeaturedListingInventory,
    val originDomain: Domain
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ShowFeaturedListing> {
        override fun createFromParcel(parcel: Parcel) = ShowFeaturedListing(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcelableCreator<Money>().createFromParcel(parcel),
            if (parcel.readInt() == 0) null else SizeItem.CREATOR.createFromParcel(parcel),
            SmallImage.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else ListingBrand.CREATOR.createFromParcel(parcel),
            ShowFeaturedListingInventory.CREATOR.createFromParcel(parcel),
            Domain.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<ShowFeaturedListing?> = arrayOfNulls(size)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(creatorId)
        parcel.writeString(title)
        priceAmount.writeToParcel(parcel, flags)
        if (size == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            size.writeToParcel(parcel, flags)
        }
        coverShot.writeToParcel(parcel, flags)
        if (brand == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            brand.writeToParcel(parcel, flags)
        }
        inventory.writeToParcel(parcel, flags)
        originDomain.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int = 0
}
