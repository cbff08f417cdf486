/*
 * Holds one listing as an immutable data class whose values come from the summary and social
 * interfaces it implements, plus a promotion context of its own, and moves it across Android
 * Parcels. writeToParcel flattens every field into the parcel in a fixed sequence, and the nested
 * Creator's createFromParcel reads that same sequence back and passes the values to the
 * constructor. The two methods share no state but are bound by that sequence. Any field added,
 * removed or reordered in one must change identically in the other, or every later read lands on
 * the wrong bytes. The companion CREATOR is how Android rebuilds instances.
 */
package com.dravador.models.listing.social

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
import com.dravador.models.listing.promotion.PromotionContext
import com.dravador.models.listing.seller.SellerPrivateInfo
import com.dravador.models.listing.size.SizeItem
import com.dravador.models.listing.social.aggregate.Aggregates
import com.dravador.models.listing.social.comment.Comment
import com.dravador.models.listing.social.like.Like
import com.dravador.models.listing.summary.IListingSummary
import com.dravador.models.listing.video.ListingVideo
import java.time.ZonedDateTime
import kotlinx.parcelize.parcelableCreator

// This class represents a listing, a listing is a merge of listing summary object + social objects

data class ListingSocial(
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
    val promotionContext: PromotionContext?
) : IListingSocial, IListingSummary {

    // Returns 0, declaring no special contents such as file descriptors for this object.
    override fun describeContents(): Int {
        return 0
    }

    // Nullable values are preceded by a 0/1 presence flag, lists by their size
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Comments are a non-null list, so only the size is written, with no presence flag; an
        // empty list writes just 0 and the reader's loop then runs zero times.
        parcel.writeInt(comments.size)
        comments.forEach {
            it.writeToParcel(parcel, flags)
        }
        // Nested parcelables are written inline by their own writeToParcel, so this object's
        // layout also depends on each of them matching its own CREATOR reader.
        if (feedContext == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            feedContext.writeToParcel(parcel, flags)
        }
        // Likes is a nullable list and takes two prefixes: null writes [0], an empty list writes
        // [1, 0], and two likes write [1, 2] followed by both entries, which keeps null distinct
        // from empty after a round trip.
        if (likes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(likes.size)
            likes.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        aggregates.writeToParcel(parcel, flags)
        if (brand == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            brand.writeToParcel(parcel, flags)
        }
        // Booleans travel as the ints 1 or 0; the reader treats any non-zero value as true.
        parcel.writeInt(if (callerHasLiked) 1 else 0)
        catalog.writeToParcel(parcel, flags)
        parcel.writeInt(colors.size)
        colors.forEach {
            it.writeToParcel(parcel, flags)
        }
        covershot.writeToParcel(parcel, flags)
        // The condition enum is stored by its constant name and restored with valueOf, so writer
        // and reader must agree on constant names; an unknown name makes valueOf throw
        // IllegalArgumentException.
        if (condition == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(condition.name)
        }
        // ZonedDateTime goes through Java serialization; no presence flag is written here because
        // writeSerializable accepts null on its own.
        parcel.writeSerializable(createdAt)
        parcel.writeString(creatorDisplayHandle)
        // creatorFbId, and later shortUrl, are nullable but written without a flag, since
        // writeString records null itself and readString returns it; the non-null strings around
        // them are read back with !!.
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
        // firstPublishedAt and makeAvailableAt may be null and rely on writeSerializable's own
        // null handling instead of a 0/1 flag.
        parcel.writeSerializable(firstPublishedAt)
        parcel.writeInt(if (hasOffer) 1 else 0)
        parcel.writeString(id)
        parcel.writeInt(if (inBundle) 1 else 0)
        inventory.writeToParcel(parcel, flags)
        // The nullable Boolean uses two ints: null gives [0], false gives [1, 0], and true gives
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
            // Written by name like condition, and read back through ShippingDiscountType.valueOf.
            parcel.writeString(shippingDiscountType.name)
        }
        parcel.writeString(shortUrl)
        parcel.writeSerializable(statusChangedAt)
        parcel.writeString(title)
        // Videos use the same flag, then size, then entries layout as likes.
        if (videos == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(videos.size)
            videos.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (countryOfOrigin == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            countryOfOrigin.writeToParcel(parcel, flags)
        }
        // promotionContext is the only property not declared by the interfaces and is written
        // last, so it is also the last value the Creator reads.
        if (promotionContext == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            promotionContext.writeToParcel(parcel, flags)
        }
    }

    // Rebuilds a ListingSocial by reading values in exactly the order writeToParcel wrote them;
    // each read consumes bytes, so skipping or reordering one read shifts every field after it.
    class Creator : Parcelable.Creator<ListingSocial> {
        override fun createFromParcel(parcel: Parcel): ListingSocial {
            val commentCount = parcel.readInt()
            // The list is presized to the count read just before; a count of 0 yields an empty,
            // non-null list.
            val comments = ArrayList<Comment>(commentCount)
            for (i in 0 until commentCount) {
                comments.add(Comment.CREATOR.createFromParcel(parcel))
            }
            // Reads the presence flag first and calls the nested CREATOR only when it is non-zero,
            // mirroring the 0 or 1 written for feedContext.
            val feedContext = if (parcel.readInt() == 0) null else FeedContext.CREATOR.createFromParcel(parcel)
            val likes: ArrayList<Like>?
            if (parcel.readInt() == 0) {
                likes = null
            } else {
                // Only reached when the flag is 1; the size that follows presizes the list, so [1,
                // 0] gives an empty list rather than null.
                val likeCount = parcel.readInt()
                likes = ArrayList(likeCount)
                for (i in 0 until likeCount) {
                    likes.add(Like.CREATOR.createFromParcel(parcel))
                }
            }
            val aggregates = Aggregates.CREATOR.createFromParcel(parcel)
            val brand = if (parcel.readInt() == 0) null else ListingBrand.CREATOR.createFromParcel(parcel)
            val callerHasLiked = parcel.readInt() != 0
            val catalog = Catalog.CREATOR.createFromParcel(parcel)
            val colorCount = parcel.readInt()
            val colors = ArrayList<ListingColor>(colorCount)
            for (i in 0 until colorCount) {
                colors.add(ListingColor.CREATOR.createFromParcel(parcel))
            }
            val covershot = parcelableCreator<ListingImage>().createFromParcel(parcel)
            // The !! throws a NullPointerException if the name string is null, since a flag of 1
            // means a name follows.
            val condition = if (parcel.readInt() == 0) null else ListingCondition.valueOf(parcel.readString()!!)
            // The cast to the non-null type fails if the stream holds null at this position; the
            // nullable timestamps below cast to ZonedDateTime? instead.
            val createdAt = parcel.readSerializable() as ZonedDateTime
            // Non-null String fields are unwrapped with !!, so a null at any of these positions
            // throws rather than producing a partly filled object.
            val creatorDisplayHandle = parcel.readString()!!
            // Read without !! because it was written as a possibly null string.
            val creatorFbId = parcel.readString()
            val creatorFullName = parcel.readString()!!
            val creatorId = parcel.readString()!!
            val creatorPictureUrl = parcel.readString()!!
            val creatorUserName = parcel.readString()!!
            val description = parcel.readString()!!
            val domainCount = parcel.readInt()
            val destinationDomains = ArrayList<Domain>(domainCount)
            for (i in 0 until domainCount) {
                destinationDomains.add(Domain.CREATOR.createFromParcel(parcel))
            }
            val displaySize = SizeItem.CREATOR.createFromParcel(parcel)
            val firstPublishedAt = parcel.readSerializable() as ZonedDateTime?
            val hasOffer = parcel.readInt() != 0
            val id = parcel.readString()!!
            val inBundle = parcel.readInt() != 0
            val inventory = parcelableCreator<Inventory>().createFromParcel(parcel)
            // Reads the flag, then reads the value int only if the flag is 1: [1, 0] gives false,
            // and [0] gives null without consuming a second int.
            val isPoshPassEligible = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val lowestPrice = if (parcel.readInt() == 0) null else parcelableCreator<Money>().createFromParcel(parcel)
            val makeAvailableAt = parcel.readSerializable() as ZonedDateTime?
            val originalPrice = parcelableCreator<Money>().createFromParcel(parcel)
            val originDomain = Domain.CREATOR.createFromParcel(parcel)
            val pictureUrl = parcel.readString()!!
            val price = parcelableCreator<Money>().createFromParcel(parcel)
            val publishCount = parcel.readInt()
            val sellerPrivateInfo = if (parcel.readInt() == 0) null else SellerPrivateInfo.CREATOR.createFromParcel(parcel)
            val sellerShippingDiscount =
                if (parcel.readInt() == 0) null else SellerShippingDiscount.CREATOR.createFromParcel(parcel)
            val shippingDiscountType =
                if (parcel.readInt() == 0) null else ShippingDiscountType.valueOf(parcel.readString()!!)
            val shortUrl = parcel.readString()
            val statusChangedAt = parcel.readSerializable() as ZonedDateTime
            val title = parcel.readString()!!
            val videos: ArrayList<ListingVideo>?
            if (parcel.readInt() == 0) {
                videos = null
            } else {
                val videoCount = parcel.readInt()
                videos = ArrayList(videoCount)
                for (i in 0 until videoCount) {
                    videos.add(ListingVideo.CREATOR.createFromParcel(parcel))
                }
            }
            // These last two reads mirror the final two flagged writes, so any field appended to
            // writeToParcel needs a matching read placed after them.
            val countryOfOrigin = if (parcel.readInt() == 0) null else CountryOfOrigin.CREATOR.createFromParcel(parcel)
            val promotionContext = if (parcel.readInt() == 0) null else PromotionContext.CREATOR.createFromParcel(parcel)
            // Arguments are positional and must follow the constructor's declaration order;
            // swapping two values of the same type, such as creatorId and creatorUserName, would
            // still compile but store each in the other's field.
            return ListingSocial(
                comments,
                feedContext,
                likes,
                aggregates,
                brand,
                callerHasLiked,
                catalog,
                colors,
                covershot,
                condition,
                createdAt,
                creatorDisplayHandle,
                creatorFbId,
                creatorFullName,
                creatorId,
                creatorPictureUrl,
                creatorUserName,
                description,
                destinationDomains,
                displaySize,
                firstPublishedAt,
                hasOffer,
                id,
                inBundle,
                inventory,
                isPoshPassEligible,
                lowestPrice,
                makeAvailableAt,
                originalPrice,
                originDomain,
                pictureUrl,
                price,
                publishCount,
                sellerPrivateInfo,
                sellerShippingDiscount,
                shippingDiscountType,
                shortUrl,
                statusChangedAt,
                title,
                videos,
                countryOfOrigin,
                promotionContext
            )
        }

        /**
         * Used by Parcel when reading typed arrays; returns an array of the requested size filled
         * with nulls, ready to be populated.
         */
        override fun newArray(size: Int): Array<ListingSocial?> {
            return arrayOfNulls(size)
        }
    }

    // Android finds the CREATOR through a static field on the class; @JvmField exposes this
    // companion property as that static field rather than as a getter.
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ListingSocial> = Creator()
    }
}
