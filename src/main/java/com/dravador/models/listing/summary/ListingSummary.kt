/*
 * Carries one listing's summary data and moves it through an Android Parcel. writeToParcel writes
 * every property in a fixed sequence, and Creator.createFromParcel reads them back in exactly that
 * sequence, so any change to one side must be mirrored on the other. Nullable objects get a
 * leading 0/1 int marker and lists get a leading size. Enums travel as their names and timestamps
 * go through Java serialization. The companion CREATOR hands the Creator to the Parcelable
 * machinery.
 */
package com.dravador.models.listing.summary

import android.os.Parcel
import android.os.Parcelable
import com.dravador.models.discount.seller.SellerShippingDiscount
import com.dravador.models.domains.Domain
import com.dravador.models.domains.Money
import com.dravador.models.listing.brand.ListingBrand
import com.dravador.models.listing.catalog.Catalog
import com.dravador.models.listing.color.ListingColor
import com.dravador.models.listing.condition.ListingCondition
import com.dravador.models.listing.creation.CountryOfOrigin
import com.dravador.models.listing.discount.ShippingDiscountType
import com.dravador.models.listing.image.ListingImage
import com.dravador.models.listing.inventory.Inventory
import com.dravador.models.listing.promotion.PromotionContext
import com.dravador.models.listing.seller.SellerPrivateInfo
import com.dravador.models.listing.size.SizeItem
import com.dravador.models.listing.social.aggregate.Aggregates
import com.dravador.models.listing.video.ListingVideo
import java.time.ZonedDateTime
import kotlinx.parcelize.parcelableCreator

/**
 * Most properties override IListingSummary members, while pictures and promotionContext exist only
 * on this class. Being a data class, equality and copy cover all constructor properties.
 */
data class ListingSummary(
    override val aggregates: Aggregates,
    override val brand: ListingBrand?,
    override val callerHasLiked: Boolean,
    override val catalog: Catalog,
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
    val promotionContext: PromotionContext?,
): IListingSummary {

    // Returning 0 declares that the parcel holds no special contents such as file descriptors.
    override fun describeContents() = 0

    // Each nested model writes itself inline rather than as a typed Parcelable, so the reader must
    // call the matching CREATOR at exactly the same position.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        aggregates.writeToParcel(parcel, flags)
        // The marker lets the reader tell null from present: 0 means nothing follows, and 1 means
        // the brand's own bytes follow.
        if (brand == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            brand.writeToParcel(parcel, flags)
        }
        // Booleans are stored as ints, and the reader treats any nonzero value as true.
        parcel.writeInt(if (callerHasLiked) 1 else 0)
        catalog.writeToParcel(parcel, flags)
        // The count comes before the elements so the reader knows how many to read back. An empty
        // list writes only the single int 0.
        parcel.writeInt(colors.size)
        colors.forEach {
            it.writeToParcel(parcel, flags)
        }
        covershot.writeToParcel(parcel, flags)
        if (condition == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            // The condition is written by enum name, and the reader uses valueOf, which throws for
            // a name that no constant matches.
            parcel.writeString(condition.name)
        }
        // A ZonedDateTime is written with writeSerializable. Because createdAt is non-null, the
        // reader casts with a plain `as`.
        parcel.writeSerializable(createdAt)
        parcel.writeString(creatorDisplayHandle)
        // A nullable string needs no marker, because Parcel.writeString accepts null and
        // readString returns it.
        parcel.writeString(creatorFbId)
        parcel.writeString(creatorFullName)
        parcel.writeString(creatorId)
        parcel.writeString(creatorPictureUrl)
        parcel.writeString(creatorUserName)
        parcel.writeString(description)
        parcel.writeInt(destinationDomains.size)
        destinationDomains.forEach {
            it.writeToParcel(parcel, flags)
        }
        displaySize.writeToParcel(parcel, flags)
        // The nullable timestamp is serialized without a marker, and the reader's `as?` cast turns
        // a stored null back into null.
        parcel.writeSerializable(firstPublishedAt)
        parcel.writeInt(if (hasOffer) 1 else 0)
        parcel.writeString(id)
        parcel.writeInt(if (inBundle) 1 else 0)
        inventory.writeToParcel(parcel, flags)
        parcel.writeInt(if (isPoshPassEligible) 1 else 0)
        if (lowestPrice == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            lowestPrice.writeToParcel(parcel, flags)
        }
        parcel.writeSerializable(makeAvailableAt)
        originalPrice.writeToParcel(parcel, flags)
        originDomain.writeToParcel(parcel, flags)
        parcel.writeString(pictureUrl)
        price.writeToParcel(parcel, flags)
        // publishCount is written as a raw int, with no marker, because it is never null.
        parcel.writeInt(publishCount)
        if (sellerPrivateInfo == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            sellerPrivateInfo.writeToParcel(parcel, flags)
        }
        if (sellerShippingDiscount == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            sellerShippingDiscount.writeToParcel(parcel, flags)
        }
        if (shippingDiscountType == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            // Unlike condition, shippingDiscountType is nullable, so its name is written only
            // after a 1 marker.
            parcel.writeString(shippingDiscountType.name)
        }
        parcel.writeString(shortUrl)
        parcel.writeSerializable(statusChangedAt)
        parcel.writeString(title)
        // A nullable list uses both a marker and a size, so null and empty stay distinct: null
        // writes [0], an empty list writes [1, 0], and two videos write [1, 2, video, video].
        if (videos == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(videos.size)
            videos.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (countryOfOrigin == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            countryOfOrigin.writeToParcel(parcel, flags)
        }
        // pictures follows the same marker-then-size layout as videos, so a null list and an empty
        // one survive the round trip as different values.
        if (pictures == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(pictures.size)
            pictures.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (promotionContext == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            promotionContext.writeToParcel(parcel, flags)
        }
    }

    class Creator : Parcelable.Creator<ListingSummary> {
        /**
         * Kotlin evaluates arguments in the order they appear at the call site, so the sequence of
         * these named arguments is the read sequence. It must match the sequence in writeToParcel,
         * whatever order the constructor parameters are declared in.
         */
        override fun createFromParcel(parcel: Parcel) = ListingSummary(
            aggregates = Aggregates.CREATOR.createFromParcel(parcel),
            brand = if (parcel.readInt() == 0) null else ListingBrand.CREATOR.createFromParcel(parcel),
            callerHasLiked = parcel.readInt() != 0,
            catalog = Catalog.CREATOR.createFromParcel(parcel),
            colors = mutableListOf<ListingColor>().apply {
                // The size read here is the count written before the colors. It drives how many
                // ListingColor entries are read next.
                repeat(parcel.readInt()) {
                    add(ListingColor.CREATOR.createFromParcel(parcel))
                }
            },
            covershot = parcelableCreator<ListingImage>().createFromParcel(parcel),
            condition = if (parcel.readInt() == 0) null else ListingCondition.valueOf(parcel.readString()!!),
            createdAt = parcel.readSerializable() as ZonedDateTime,
            creatorDisplayHandle = parcel.readString()!!,
            creatorFbId = parcel.readString(),
            creatorFullName = parcel.readString()!!,
            creatorId = parcel.readString()!!,
            creatorPictureUrl = parcel.readString()!!,
            creatorUserName = parcel.readString()!!,
            description = parcel.readString()!!,
            destinationDomains = mutableListOf<Domain>().apply {
                repeat(parcel.readInt()) {
                    add(Domain.CREATOR.createFromParcel(parcel))
                }
            },
            displaySize = SizeItem.CREATOR.createFromParcel(parcel),
            firstPublishedAt = parcel.readSerializable() as? ZonedDateTime,
            hasOffer = parcel.readInt() != 0,
            id = parcel.readString()!!,
            inBundle = parcel.readInt() != 0,
            inventory = parcelableCreator<Inventory>().createFromParcel(parcel),
            isPoshPassEligible = parcel.readInt() != 0,
            lowestPrice = if (parcel.readInt() == 0) null else parcelableCreator<Money>().createFromParcel(parcel),
            makeAvailableAt = parcel.readSerializable() as? ZonedDateTime,
            originalPrice = parcelableCreator<Money>().createFromParcel(parcel),
            originDomain = Domain.CREATOR.createFromParcel(parcel),
            pictureUrl = parcel.readString()!!,
            price = parcelableCreator<Money>().createFromParcel(parcel),
            publishCount = parcel.readInt(),
            sellerPrivateInfo = if (parcel.readInt() == 0) null else {
                SellerPrivateInfo.CREATOR.createFromParcel(parcel)
            },
            sellerShippingDiscount = if (parcel.readInt() == 0) null else {
                SellerShippingDiscount.CREATOR.createFromParcel(parcel)
            },
            shippingDiscountType = if (parcel.readInt() == 0) null else {
                ShippingDiscountType.valueOf(parcel.readString()!!)
            },
            shortUrl = parcel.readString(),
            statusChangedAt = parcel.readSerializable() as ZonedDateTime,
            title = parcel.readString()!!,
            videos = if (parcel.readInt() == 0) null else mutableListOf<ListingVideo>().apply {
                repeat(parcel.readInt()) {
                    add(ListingVideo.CREATOR.createFromParcel(parcel))
                }
            },
            countryOfOrigin = if (parcel.readInt() == 0) null else CountryOfOrigin.CREATOR.createFromParcel(parcel),
            pictures = if (parcel.readInt() == 0) null else mutableListOf<ListingImage>().apply {
                repeat(parcel.readInt()) {
                    add(parcelableCreator<ListingImage>().createFromParcel(parcel))
                }
            },
            promotionContext = if (parcel.readInt() == 0) null else {
                PromotionContext.CREATOR.createFromParcel(parcel)
            },
        )

        /**
         * The array is pre-filled with nulls, which is why its element type is nullable.
         */
        override fun newArray(size: Int) = arrayOfNulls<ListingSummary>(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ListingSummary> = Creator()
    }
}
