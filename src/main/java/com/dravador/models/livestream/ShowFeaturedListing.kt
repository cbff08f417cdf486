/*
 * The listing a live show features right now, with the fields of a closet listing summary that the
 * show's card reads (who sells it, title, price, size, cover shot, brand, condition, inventory
 * status, drop time and the domain it is listed in) and its auction context: whether a co-host has
 * asked to auction it, and the base price and duration an auction of it starts with.
 */
package com.dravador.models.livestream

import android.os.Parcel
import android.os.Parcelable
import com.dravador.models.domains.Domain
import com.dravador.models.domains.Money
import com.dravador.models.listing.brand.ListingBrand
import com.dravador.models.listing.condition.ListingCondition
import com.dravador.models.listing.image.ListingImage
import com.dravador.models.listing.size.SizeItem
import java.time.ZonedDateTime
import kotlinx.parcelize.parcelableCreator

/**
 * Parcels by hand in constructor order. writeToParcel and createFromParcel must keep the same
 * sequence, because each field is read from where the previous one ended. A change to one side
 * alone shifts every later field.
 */
data class ShowFeaturedListing(
    val id: String,
    val creatorId: String,
    val creatorUserName: String,
    val creatorPictureUrl: String,
    val title: String,
    val price: Money,
    val displaySize: SizeItem,
    val covershot: ListingImage,
    val brand: ListingBrand?,
    val condition: ListingCondition?,
    val inventory: ShowFeaturedListingInventory,
    val originDomain: Domain,
    val makeAvailableAt: ZonedDateTime?,
    val auctionRequested: Boolean?,
    val auctionBasePriceAmount: Money?,
    val auctionDurationSeconds: Int?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ShowFeaturedListing> {
        /**
         * Reads in the order writeToParcel writes: five strings, then price, size and cover shot
         * through their creators. A 0/1 flag comes before brand, condition and the auction base
         * price. Inventory and domain follow, then the drop time as a Serializable.
         * auctionRequested and auctionDurationSeconds come through readValue, which gives back
         * null when null was written.
         */
        override fun createFromParcel(parcel: Parcel) = ShowFeaturedListing(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcelableCreator<Money>().createFromParcel(parcel),
            SizeItem.CREATOR.createFromParcel(parcel),
            parcelableCreator<ListingImage>().createFromParcel(parcel),
            if (parcel.readInt() == 0) null else ListingBrand.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else ListingCondition.valueOf(parcel.readString()!!),
            ShowFeaturedListingInventory.CREATOR.createFromParcel(parcel),
            Domain.CREATOR.createFromParcel(parcel),
            parcel.readSerializable() as ZonedDateTime?,
            parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
            if (parcel.readInt() == 0) null else parcelableCreator<Money>().createFromParcel(parcel),
            parcel.readValue(Int::class.java.classLoader) as Int?
        )

        override fun newArray(size: Int): Array<ShowFeaturedListing?> = arrayOfNulls(size)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(creatorId)
        parcel.writeString(creatorUserName)
        parcel.writeString(creatorPictureUrl)
        parcel.writeString(title)
        price.writeToParcel(parcel, flags)
        displaySize.writeToParcel(parcel, flags)
        covershot.writeToParcel(parcel, flags)
        // A 0 or 1 flag goes before each nullable Parcelable or enum, because writeToParcel cannot
        // be called on null; 1 means the value follows. Example: a null brand writes just 0, and
        // createFromParcel then skips ListingBrand.CREATOR.
        if (brand == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            brand.writeToParcel(parcel, flags)
        }
        if (condition == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The condition goes by enum name and is read back with valueOf, which throws on a
            // name no ListingCondition has.
            parcel.writeString(condition.name)
        }
        inventory.writeToParcel(parcel, flags)
        originDomain.writeToParcel(parcel, flags)
        // writeSerializable accepts null, so makeAvailableAt needs no flag. It is read back with
        // readSerializable and a cast.
        parcel.writeSerializable(makeAvailableAt)
        // writeValue tags the Boolean or null itself, so no flag is written. The same holds for
        // auctionDurationSeconds below.
        parcel.writeValue(auctionRequested)
        if (auctionBasePriceAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            auctionBasePriceAmount.writeToParcel(parcel, flags)
        }
        parcel.writeValue(auctionDurationSeconds)
    }

    override fun describeContents(): Int = 0
}
