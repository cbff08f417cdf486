/*
 * Defines a closet listing summary model that fills the IListingSummary contract and can be passed
 * between Android components as a Parcelable. writeToParcel flattens every property into the
 * parcel in a fixed order. Creator.createFromParcel reads the values back in exactly that order to
 * rebuild the object, so the two must always be edited together. Nullable objects are preceded by
 * an int flag (0 for null, 1 for present), lists are preceded by their size, enums are stored by
 * name, and ZonedDateTime values go through Java serialization.
 */
package com.dravador.models.listing.closet

import android.os.Parcel
import android.os.Parcelable
import com.dravador.models.discount.seller.SellerShippingDiscount
import com.dravador.models.domains.Domain
import com.dravador.models.domains.Money
import com.dravador.models.listing.brand.ListingBrand
import com.dravador.models.listing.color.ListingColor
import com.dravador.models.listing.condition.ListingCondition
import com.dravador.models.listing.creation.CountryOfOrigin
import com.dravador.models.listing.discount.ShippingDiscountType
import com.dravador.models.listing.draft.catalog.DraftCatalog
import com.dravador.models.listing.image.ListingImage
import com.dravador.models.listing.inventory.Inventory
import com.dravador.models.listing.seller.SellerPrivateInfo
import com.dravador.models.listing.size.SizeItem
import com.dravador.models.listing.social.aggregate.Aggregates
import com.dravador.models.listing.summary.IListingSummary
import com.dravador.models.listing.video.ListingVideo
import com.dravador.models.livestream.auction.ShowContext
import java.time.ZonedDateTime
import kotlinx.parcelize.parcelableCreator

/**
 * Every property except pictures and showContext overrides IListingSummary. Those two belong only
 * to this class and are written last. Because this is a data class, equals, hashCode and copy take
 * all of these constructor values into account.
 */
data class ClosetListingSummary(
    override val aggregates: Aggregates,
    override val brand: ListingBrand?,
    override val callerHasLiked: Boolean,
    override val catalog: DraftCatalog,
    override val colors: List<ListingColor>,
    override val covershot: ListingImage,
    override val condition: ListingCondition?,
    override val createdAt: ZonedDateTime,
    override val creatorDisplayHandle: String,
    override val creatorFbId: String?,
    override val creatorFullName: String,
    override val creatorId: String,
    override val creatorPictureUrl: String,
    override val creatorUserName: String,
    override val description: String,
    override val destinationDomains: List<Domain>,
    override val displaySize: SizeItem,
    override val firstPublishedAt: ZonedDateTime?,
    override val hasOffer: Boolean,
    override val id: String,
    override val inBundle: Boolean,
    override val inventory: Inventory,
    override val isPoshPassEligible: Boolean,
    override val lowestPrice: Money?,
    override val makeAvailableAt: ZonedDateTime?,
    override val originalPrice: Money,
    override val originDomain: Domain,
    override val pictureUrl: String,
    override val price: Money,
    override val publishCount: Int,
    override val sellerPrivateInfo: SellerPrivateInfo?,
    override val sellerShippingDiscount: SellerShippingDiscount?,
    override val shippingDiscountType: ShippingDiscountType?,
    override val shortUrl: String?,
    override val statusChangedAt: ZonedDateTime,
    override val title: String,
    override val videos: List<ListingVideo>?,
    override val countryOfOrigin: CountryOfOrigin?,
    val pictures: List<ListingImage>?,
    val showContext: ShowContext?
) : IListingSummary, Parcelable {

    // The order of writes here is the wire format. Moving, adding or removing a write without
    // making the same change in Creator.createFromParcel shifts every later read onto the wrong
    // bytes.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        aggregates.writeToParcel(parcel, flags)
        // The presence flag lets the reader tell null from present. For example, a null brand
        // writes only a single 0, while a present brand writes 1 followed by the brand's own
        // fields.
        if (brand == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            brand.writeToParcel(parcel, flags)
        }
        // Booleans are written as ints, 1 for true and 0 for false. The reader treats any nonzero
        // value as true.
        parcel.writeInt(if (callerHasLiked) 1 else 0)
        catalog.writeToParcel(parcel, flags)
        // A non-null list is written as its count followed by each element. An empty list writes
        // only 0, and the reader's MutableList(0) rebuilds it as an empty list.
        parcel.writeInt(colors.size)
        for (color in colors) {
            color.writeToParcel(parcel, flags)
        }
        covershot.writeToParcel(parcel, flags)
        if (condition == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Enums are stored by constant name. On read, valueOf throws IllegalArgumentException
            // if the name does not match any constant in the reader's enum.
            parcel.writeString(condition.name)
        }
        // ZonedDateTime is Serializable, so it goes through writeSerializable. The nullable dates
        // firstPublishedAt and makeAvailableAt are passed the same way without a flag, and
        // readSerializable returns null for them.
        parcel.writeSerializable(createdAt)
        parcel.writeString(creatorDisplayHandle)
        // writeString accepts null, so creatorFbId and shortUrl need no flag. The non-null strings
        // are read back with !!, which throws if a null was stored.
        parcel.writeString(creatorFbId)
        parcel.writeString(creatorFullName)
        parcel.writeString(creatorId)
        parcel.writeString(creatorPictureUrl)
        parcel.writeString(creatorUserName)
        parcel.writeString(description)
        parcel.writeInt(destinationDomains.size)
        for (domain in destinationDomains) {
            domain.writeToParcel(parcel, flags)
        }
        displaySize.writeToParcel(parcel, flags)
        parcel.writeSerializable(firstPublishedAt)
        parcel.writeInt(if (hasOffer) 1 else 0)
        parcel.writeString(id)
        parcel.writeInt(if (inBundle) 1 else 0)
        inventory.writeToParcel(parcel, flags)
        parcel.writeInt(if (isPoshPassEligible) 1 else 0)
        if (lowestPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            lowestPrice.writeToParcel(parcel, flags)
        }
        parcel.writeSerializable(makeAvailableAt)
        originalPrice.writeToParcel(parcel, flags)
        originDomain.writeToParcel(parcel, flags)
        parcel.writeString(pictureUrl)
        price.writeToParcel(parcel, flags)
        parcel.writeInt(publishCount)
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
        if (shippingDiscountType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(shippingDiscountType.name)
        }
        parcel.writeString(shortUrl)
        parcel.writeSerializable(statusChangedAt)
        parcel.writeString(title)
        // Nullable lists use two ints, a flag and then a size. For example, null writes just 0, an
        // empty list writes 1 then 0, and two videos write 1, 2 and then both videos. This keeps
        // null distinct from empty.
        if (videos == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(videos.size)
            for (video in videos) {
                video.writeToParcel(parcel, flags)
            }
        }
        if (countryOfOrigin == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            countryOfOrigin.writeToParcel(parcel, flags)
        }
        // Follows the same flag, size and elements layout as videos, so null pictures and an empty
        // pictures list survive the round trip as different values.
        if (pictures == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(pictures.size)
            for (image in pictures) {
                image.writeToParcel(parcel, flags)
            }
        }
        // showContext is the final field written. Any new field must be appended here and read at
        // the end of createFromParcel.
        if (showContext == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            showContext.writeToParcel(parcel, flags)
        }
    }

    // Returns 0, which reports that no special objects such as file descriptors are written into
    // the parcel.
    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<ClosetListingSummary> {
        /**
         * Kotlin evaluates constructor arguments left to right. Each argument therefore consumes
         * the next values in the parcel, and the argument order must match both the constructor's
         * parameter order and the write order. Conditional arguments read their flag first and
         * read nothing more when it is 0. MutableList(n) runs its lambda n times in sequence,
         * reading one element per call.
         */
        override fun createFromParcel(parcel: Parcel): ClosetListingSummary = ClosetListingSummary(
            Aggregates.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else ListingBrand.CREATOR.createFromParcel(parcel),
            parcel.readInt() != 0,
            DraftCatalog.CREATOR.createFromParcel(parcel),
            MutableList(parcel.readInt()) { ListingColor.CREATOR.createFromParcel(parcel) },
            parcelableCreator<ListingImage>().createFromParcel(parcel),
            if (parcel.readInt() == 0) null else ListingCondition.valueOf(parcel.readString()!!),
            parcel.readSerializable() as ZonedDateTime,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            MutableList(parcel.readInt()) { Domain.CREATOR.createFromParcel(parcel) },
            SizeItem.CREATOR.createFromParcel(parcel),
            parcel.readSerializable() as ZonedDateTime?,
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcelableCreator<Inventory>().createFromParcel(parcel),
            parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcelableCreator<Money>().createFromParcel(parcel),
            parcel.readSerializable() as ZonedDateTime?,
            parcelableCreator<Money>().createFromParcel(parcel),
            Domain.CREATOR.createFromParcel(parcel),
            parcel.readString()!!,
            parcelableCreator<Money>().createFromParcel(parcel),
            parcel.readInt(),
            if (parcel.readInt() == 0) null else SellerPrivateInfo.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else SellerShippingDiscount.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else ShippingDiscountType.valueOf(parcel.readString()!!),
            parcel.readString(),
            parcel.readSerializable() as ZonedDateTime,
            parcel.readString()!!,
            if (parcel.readInt() == 0) null else MutableList(parcel.readInt()) { ListingVideo.CREATOR.createFromParcel(parcel) },
            if (parcel.readInt() == 0) null else CountryOfOrigin.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else MutableList(parcel.readInt()) { parcelableCreator<ListingImage>().createFromParcel(parcel) },
            if (parcel.readInt() == 0) null else ShowContext.CREATOR.createFromParcel(parcel)
        )

        /**
         * Allocates the typed array that Android asks for when unmarshalling arrays of this type.
         * The slots start out null.
         */
        override fun newArray(size: Int): Array<ClosetListingSummary?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ClosetListingSummary> = Creator()
    }
}
