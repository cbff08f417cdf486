/*
 * Holds the editable details of a listing draft and carries them across Android Parcels by hand.
 * writeToParcel emits each field in constructor order, and Creator.createFromParcel reads the same
 * sequence back by position into the constructor, so the two must always change together. Nullable
 * objects and lists are preceded by an int presence flag, and lists also by a count. Strings,
 * string lists and the timestamp rely on Parcel's own null handling. The static CREATOR field is
 * what Android looks up to rebuild instances.
 */
package com.dravador.models.listing.draft.details

import android.os.Parcel
import android.os.Parcelable
import com.dravador.models.discount.seller.SellerShippingDiscount
import com.dravador.models.domains.Domain
import com.dravador.models.domains.Money
import com.dravador.models.listing.brand.ListingBrand
import com.dravador.models.listing.color.ListingColor
import com.dravador.models.listing.condition.ListingCondition
import com.dravador.models.listing.creation.CountryOfOrigin
import com.dravador.models.listing.draft.catalog.DraftCatalog
import com.dravador.models.listing.image.ListingImage
import com.dravador.models.listing.inventory.Inventory
import com.dravador.models.listing.seller.SellerPrivateInfo
import com.dravador.models.listing.video.ListingVideo
import java.time.ZonedDateTime
import kotlinx.parcelize.parcelableCreator

/**
 * Every property overrides IDraftDetails. Only id and originDomain are non-null, and these are the
 * two values read back without a presence check.
 */
data class DraftDetails(
    override val generatedStoryIds: List<String>?,
    override val images: List<ListingImage>?,
    override val styleTags: List<String>?,
    override val brand: ListingBrand?,
    override val catalog: DraftCatalog?,
    override val colors: List<ListingColor>?,
    override val covershot: ListingImage?,
    override val condition: ListingCondition?,
    override val description: String?,
    override val id: String,
    override val inventory: Inventory?,
    override val makeAvailableAt: ZonedDateTime?,
    override val originalPrice: Money?,
    override val price: Money?,
    override val sellerPrivateInfo: SellerPrivateInfo?,
    override val sellerShippingDiscount: SellerShippingDiscount?,
    override val title: String?,
    override val videos: List<ListingVideo>?,
    override val originDomain: Domain,
    override val countryOfOrigin: CountryOfOrigin?,
) : IDraftDetails {

    /**
     * The field order here is the wire format: inserting, removing or reordering a write shifts
     * every later read in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(generatedStoryIds)
        // A list is written as flag, size, then each element. Two images become 1, 2, image,
        // image; null becomes a lone 0; an empty list becomes 1, 0, so null and empty stay
        // distinct after reading.
        if (images == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(images.size)
            for (image in images) {
                image.writeToParcel(parcel, flags)
            }
        }
        parcel.writeStringList(styleTags)
        if (brand == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            brand.writeToParcel(parcel, flags)
        }
        if (catalog == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            catalog.writeToParcel(parcel, flags)
        }
        if (colors == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(colors.size)
            for (color in colors) {
                color.writeToParcel(parcel, flags)
            }
        }
        if (covershot == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            covershot.writeToParcel(parcel, flags)
        }
        // The condition travels as its enum constant name and is rebuilt with valueOf, so reading
        // depends on that name still matching a current constant.
        if (condition == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(condition.name)
        }
        // Plain strings need no flag because writeString records null itself and readString
        // returns it.
        parcel.writeString(description)
        // id is written without a flag, and the reader asserts it non-null with !!.
        parcel.writeString(id)
        if (inventory == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            inventory.writeToParcel(parcel, flags)
        }
        // The timestamp goes through Java serialization, which accepts null, and is cast back to
        // ZonedDateTime? on read.
        parcel.writeSerializable(makeAvailableAt)
        if (originalPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            originalPrice.writeToParcel(parcel, flags)
        }
        if (price == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            price.writeToParcel(parcel, flags)
        }
        if (sellerPrivateInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            sellerPrivateInfo.writeToParcel(parcel, flags)
        }
        if (sellerShippingDiscount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            sellerShippingDiscount.writeToParcel(parcel, flags)
        }
        parcel.writeString(title)
        if (videos == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(videos.size)
            for (video in videos) {
                video.writeToParcel(parcel, flags)
            }
        }
        // originDomain is non-nullable, so it is written without a presence flag and read
        // unconditionally.
        originDomain.writeToParcel(parcel, flags)
        if (countryOfOrigin == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            countryOfOrigin.writeToParcel(parcel, flags)
        }
    }

    /**
     * Always returns 0, reporting no special objects in the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    // Reads the fields in the order written by writeToParcel; nullable values carry a 0/1 presence flag.
    class Creator : Parcelable.Creator<DraftDetails> {
        /**
         * Arguments are positional and mirror the constructor. Each readInt() presence check must
         * come before the read of its value, which Kotlin's left-to-right argument evaluation
         * guarantees.
         */
        override fun createFromParcel(parcel: Parcel) = DraftDetails(
            parcel.createStringArrayList(),
            if (parcel.readInt() == 0) null else List(parcel.readInt()) { parcelableCreator<ListingImage>().createFromParcel(parcel) },
            parcel.createStringArrayList(),
            if (parcel.readInt() == 0) null else ListingBrand.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else DraftCatalog.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else List(parcel.readInt()) { ListingColor.CREATOR.createFromParcel(parcel) },
            if (parcel.readInt() == 0) null else parcelableCreator<ListingImage>().createFromParcel(parcel),
            if (parcel.readInt() == 0) null else ListingCondition.valueOf(parcel.readString()!!),
            parcel.readString(),
            parcel.readString()!!,
            if (parcel.readInt() == 0) null else parcelableCreator<Inventory>().createFromParcel(parcel),
            parcel.readSerializable() as ZonedDateTime?,
            if (parcel.readInt() == 0) null else parcelableCreator<Money>().createFromParcel(parcel),
            if (parcel.readInt() == 0) null else parcelableCreator<Money>().createFromParcel(parcel),
            if (parcel.readInt() == 0) null else SellerPrivateInfo.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else SellerShippingDiscount.CREATOR.createFromParcel(parcel),
            parcel.readString(),
            if (parcel.readInt() == 0) null else List(parcel.readInt()) { ListingVideo.CREATOR.createFromParcel(parcel) },
            Domain.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else CountryOfOrigin.CREATOR.createFromParcel(parcel),
        )

        /**
         * Produces a null-filled array of the requested size for Parcel's array reading.
         */
        override fun newArray(size: Int) = arrayOfNulls<DraftDetails>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DraftDetails> = Creator()
    }
}
