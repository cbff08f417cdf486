/*
 * Carries a listing's full details and lets them cross Android process or component boundaries by
 * flattening them into a Parcel and rebuilding them from one. writeToParcel emits every property
 * as a flat stream of primitives, and CREATOR.createFromParcel reads the same stream back. A
 * Parcel stores no field names, so both methods must visit the fields in exactly the same order
 * and with the same encoding. Nullable values get an int flag (0 absent, 1 present) before their
 * payload, lists get their size before their elements, enums are stored by name, and dates go
 * through Java serialization.
 */
package com.dravador.models.listing.details

import android.os.Parcel
import android.os.Parcelable
import com.dravador.models.discount.seller.SellerShippingDiscount
import com.dravador.models.domains.Domain
import com.dravador.models.domains.Money
import com.dravador.models.feed.FeedContext
import com.dravador.models.listing.brand.ListingBrand
import com.dravador.models.listing.catalog.Catalog
import com.dravador.models.listing.color.ListingColor
import com.dravador.models.listing.condition.ListingCondition
import com.dravador.models.listing.creation.CountryOfOrigin
import com.dravador.models.listing.discount.ShippingDiscountType
import com.dravador.models.listing.image.ListingImage
import com.dravador.models.listing.inventory.Inventory
import com.dravador.models.listing.offer.OfferData
import com.dravador.models.listing.price.PriceDrop
import com.dravador.models.listing.seller.SellerPrivateInfo
import com.dravador.models.listing.size.SizeItem
import com.dravador.models.listing.social.aggregate.Aggregates
import com.dravador.models.listing.social.comment.Comment
import com.dravador.models.listing.social.like.Like
import com.dravador.models.listing.video.ListingVideo
import java.time.ZonedDateTime
import kotlinx.parcelize.parcelableCreator

/**
 * Every property implements IListingDetails. The parcel layout follows this parameter order, so
 * adding or moving a field means changing both writeToParcel and createFromParcel at the matching
 * position.
 */
data class ListingDetails(
    override val callerHasOffered: Boolean,
    override val generatedStoryIds: List<String>?,
    override val images: List<ListingImage>,
    override val offerData: OfferData?,
    override val priceDrop: PriceDrop?,
    override val styleTags: List<String>?,
    override val comments: List<Comment>,
    override val feedContext: FeedContext?,
    override val likes: List<Like>?,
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
    override val isPoshPassEligible: Boolean?,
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
) : IListingDetails, Parcelable {
    // Writes every property in declaration order using the encodings described above. Non-null
    // nested models write themselves through their own writeToParcel, with no presence flag in
    // front.
    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        // Booleans become 1 or 0. The reader treats any nonzero int as true.
        parcel.writeInt(if (callerHasOffered) 1 else 0)
        // writeStringList also accepts a null list, which createStringArrayList turns back into
        // null. No separate presence flag is needed here, unlike the nullable model lists below.
        parcel.writeStringList(generatedStoryIds)
        // The count comes first so the reader's repeat knows how many ListingImage records follow.
        // An empty list writes only a 0.
        parcel.writeInt(images.size)
        images.forEach { it.writeToParcel(parcel, flags) }
        // Presence flag pattern: a null offerData writes the single int 0 and nothing else. The
        // next int read is therefore priceDrop's flag.
        if (offerData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            offerData.writeToParcel(parcel, flags)
        }
        if (priceDrop == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            priceDrop.writeToParcel(parcel, flags)
        }
        parcel.writeStringList(styleTags)
        parcel.writeInt(comments.size)
        comments.forEach { it.writeToParcel(parcel, flags) }
        if (feedContext == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            feedContext.writeToParcel(parcel, flags)
        }
        // A nullable list needs both a flag and a size so that null and empty stay distinct. Null
        // writes [0], an empty list writes [1, 0], and two likes write [1, 2] followed by both
        // Like records.
        if (likes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(likes.size)
            likes.forEach { it.writeToParcel(parcel, flags) }
        }
        // aggregates is non-null, so it is written with no flag, and the reader calls
        // Aggregates.CREATOR directly at this position.
        aggregates.writeToParcel(parcel, flags)
        if (brand == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            brand.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (callerHasLiked) 1 else 0)
        catalog.writeToParcel(parcel, flags)
        parcel.writeInt(colors.size)
        colors.forEach { it.writeToParcel(parcel, flags) }
        covershot.writeToParcel(parcel, flags)
        // The enum is stored by its constant name. On reading, valueOf must find a constant with
        // that exact name or it throws IllegalArgumentException.
        if (condition == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(condition.name)
        }
        // ZonedDateTime is Serializable, so it goes through Java serialization. This costs more
        // bytes than the int and string fields but needs no custom encoding.
        parcel.writeSerializable(createdAt)
        parcel.writeString(creatorDisplayHandle)
        // writeString accepts null, and the reader reads creatorFbId without a non-null assertion.
        // The non-null strings around it are read back with !!.
        parcel.writeString(creatorFbId)
        parcel.writeString(creatorFullName)
        parcel.writeString(creatorId)
        parcel.writeString(creatorPictureUrl)
        parcel.writeString(creatorUserName)
        parcel.writeString(description)
        // Domains are written as a plain count-then-elements list with no presence flag, because
        // destinationDomains is never null.
        parcel.writeInt(destinationDomains.size)
        destinationDomains.forEach { it.writeToParcel(parcel, flags) }
        displaySize.writeToParcel(parcel, flags)
        // firstPublishedAt may be null. writeSerializable records that null, and the reader casts
        // to ZonedDateTime? so it comes back as null.
        parcel.writeSerializable(firstPublishedAt)
        parcel.writeInt(if (hasOffer) 1 else 0)
        parcel.writeString(id)
        parcel.writeInt(if (inBundle) 1 else 0)
        inventory.writeToParcel(parcel, flags)
        // A nullable Boolean takes two ints: null writes [0], false writes [1, 0], and true writes
        // [1, 1].
        if (isPoshPassEligible == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isPoshPassEligible) 1 else 0)
        }
        if (lowestPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            lowestPrice.writeToParcel(parcel, flags)
        }
        // makeAvailableAt is nullable and relies on writeSerializable's own null handling, like
        // firstPublishedAt.
        parcel.writeSerializable(makeAvailableAt)
        originalPrice.writeToParcel(parcel, flags)
        originDomain.writeToParcel(parcel, flags)
        parcel.writeString(pictureUrl)
        price.writeToParcel(parcel, flags)
        // publishCount is written as a raw int with no flag, because it is a non-null Int.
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
        // Same name-based enum encoding as condition, wrapped in a presence flag.
        if (shippingDiscountType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(shippingDiscountType.name)
        }
        parcel.writeString(shortUrl)
        parcel.writeSerializable(statusChangedAt)
        parcel.writeString(title)
        // Uses the same flag-then-size scheme as likes, so a null videos list and an empty one
        // parcel differently.
        if (videos == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(videos.size)
            videos.forEach { it.writeToParcel(parcel, flags) }
        }
        // This is the last field written. The reader reads countryOfOrigin last, so anything added
        // after it must be appended in both methods.
        if (countryOfOrigin == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            countryOfOrigin.writeToParcel(parcel, flags)
        }
    }

    // Returns 0 because none of the written values is a file descriptor.
    override fun describeContents(): Int = 0

    // Android locates the creator through a static field named CREATOR. Naming the companion
    // object CREATOR provides that field.
    companion object CREATOR : Parcelable.Creator<ListingDetails> {
        /**
         * Named arguments in a Kotlin call are evaluated in the order they are written. Because of
         * that, the reads below happen in the same sequence as the writes in writeToParcel, even
         * though each read is tied to a parameter name.
         */
        override fun createFromParcel(parcel: Parcel): ListingDetails =
            ListingDetails(
                callerHasOffered = parcel.readInt() != 0,
                generatedStoryIds = parcel.createStringArrayList(),
                images =
                    mutableListOf<ListingImage>().apply {
                        // Reads the count written before the images and then that many records. A
                        // count of 0 yields an empty list, not null.
                        repeat(parcel.readInt()) {
                            add(parcelableCreator<ListingImage>().createFromParcel(parcel))
                        }
                    },
                offerData =
                    if (parcel.readInt() == 0) {
                        // A 0 flag means the writer stored nothing more for offerData, so no
                        // further bytes are consumed here.
                        null
                    } else {
                        OfferData.CREATOR.createFromParcel(parcel)
                    },
                priceDrop =
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        PriceDrop.CREATOR.createFromParcel(parcel)
                    },
                styleTags = parcel.createStringArrayList(),
                comments =
                    mutableListOf<Comment>().apply {
                        repeat(parcel.readInt()) {
                            add(Comment.CREATOR.createFromParcel(parcel))
                        }
                    },
                feedContext =
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        FeedContext.CREATOR.createFromParcel(parcel)
                    },
                likes =
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        // Reached only when the flag was 1. The following int is the size, which
                        // may be 0 and then yields an empty but non-null list.
                        mutableListOf<Like>().apply {
                            repeat(parcel.readInt()) {
                                add(Like.CREATOR.createFromParcel(parcel))
                            }
                        }
                    },
                aggregates = Aggregates.CREATOR.createFromParcel(parcel),
                brand =
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        ListingBrand.CREATOR.createFromParcel(parcel)
                    },
                callerHasLiked = parcel.readInt() != 0,
                catalog = Catalog.CREATOR.createFromParcel(parcel),
                colors =
                    mutableListOf<ListingColor>().apply {
                        repeat(parcel.readInt()) {
                            add(ListingColor.CREATOR.createFromParcel(parcel))
                        }
                    },
                covershot = parcelableCreator<ListingImage>().createFromParcel(parcel),
                condition =
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        // A 1 flag is always followed by a non-null name in the writer, which is
                        // why the !! holds for parcels written by writeToParcel.
                        ListingCondition.valueOf(parcel.readString()!!)
                    },
                createdAt = parcel.readSerializable() as ZonedDateTime,
                creatorDisplayHandle = parcel.readString()!!,
                creatorFbId = parcel.readString(),
                creatorFullName = parcel.readString()!!,
                creatorId = parcel.readString()!!,
                creatorPictureUrl = parcel.readString()!!,
                creatorUserName = parcel.readString()!!,
                description = parcel.readString()!!,
                destinationDomains =
                    mutableListOf<Domain>().apply {
                        repeat(parcel.readInt()) {
                            add(Domain.CREATOR.createFromParcel(parcel))
                        }
                    },
                displaySize = SizeItem.CREATOR.createFromParcel(parcel),
                firstPublishedAt = parcel.readSerializable() as ZonedDateTime?,
                hasOffer = parcel.readInt() != 0,
                id = parcel.readString()!!,
                inBundle = parcel.readInt() != 0,
                inventory = parcelableCreator<Inventory>().createFromParcel(parcel),
                isPoshPassEligible =
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        // The second int carries the Boolean value itself, decoded with the same
                        // nonzero rule used for the plain Booleans.
                        parcel.readInt() != 0
                    },
                lowestPrice =
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        parcelableCreator<Money>().createFromParcel(parcel)
                    },
                makeAvailableAt = parcel.readSerializable() as ZonedDateTime?,
                originalPrice = parcelableCreator<Money>().createFromParcel(parcel),
                originDomain = Domain.CREATOR.createFromParcel(parcel),
                pictureUrl = parcel.readString()!!,
                price = parcelableCreator<Money>().createFromParcel(parcel),
                publishCount = parcel.readInt(),
                sellerPrivateInfo =
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        SellerPrivateInfo.CREATOR.createFromParcel(parcel)
                    },
                sellerShippingDiscount =
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        SellerShippingDiscount.CREATOR.createFromParcel(parcel)
                    },
                shippingDiscountType =
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        // Mirrors the writer's name encoding, so valueOf must find a matching
                        // ShippingDiscountType constant.
                        ShippingDiscountType.valueOf(parcel.readString()!!)
                    },
                shortUrl = parcel.readString(),
                statusChangedAt = parcel.readSerializable() as ZonedDateTime,
                title = parcel.readString()!!,
                videos =
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        mutableListOf<ListingVideo>().apply {
                            // Reads the size that follows a 1 flag and builds that many
                            // ListingVideo records.
                            repeat(parcel.readInt()) {
                                add(ListingVideo.CREATOR.createFromParcel(parcel))
                            }
                        }
                    },
                countryOfOrigin =
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        // The final read. After it the parcel position sits just past this
                        // listing's data.
                        CountryOfOrigin.CREATOR.createFromParcel(parcel)
                    },
            )

        /**
         * Supplies a typed array of nulls for the framework to fill when parceling arrays of
         * ListingDetails.
         */
        override fun newArray(size: Int): Array<ListingDetails?> = arrayOfNulls(size)
    }
}
