/*
 * Offer carries one checkout offer's amounts, line items, domains and shipping details, and
 * implements CheckoutData and Android's Parcelable so it can cross a Parcel. writeToParcel
 * flattens every field in a fixed order. The Parcel constructor, reached through
 * CREATOR.createFromParcel, reads the fields back in that same order and passes them by position
 * to the primary constructor. The write order is the only contract between the two sides: a field
 * added, removed or moved on one side but not the other makes every later read land on the wrong
 * bytes. isBundle is not stored in the parcel; it is recomputed from bundleId each time an Offer
 * is built.
 */
package com.dravador.models.checkout

import android.os.Parcel
import android.os.Parcelable
import com.dravador.models.address.Address
import com.dravador.models.domains.Domain
import com.dravador.models.domains.Money
import com.dravador.models.payment.method.PaymentMethod
import java.time.ZonedDateTime
import kotlinx.parcelize.parcelableCreator

/**
 * As a data class, equals, hashCode, toString and copy cover only these constructor properties, so
 * two offers that match here compare equal.
 */
data class Offer(
    val offerAmount: Money,
    val orderId: String?,
    val errorPayment: PaymentMethod?,
    override val showId: String?,
    override val bundleId: String?,
    override val buyerSellerTax: Money,
    override val checkoutType: String?,
    override val creditToApply: Money,
    override val destinationDomain: Domain,
    override val destinationDomains: List<Domain>,
    override val discounts: List<Discount>,
    override val id: String,
    override val isProcessingFeeEnabled: Boolean,
    override val isTaxable: Boolean,
    override val lineItems: List<LineItem>,
    override val netBalance: Money,
    override val orderLockedAt: ZonedDateTime?,
    override val originalCreditsToApply: Money,
    override val originalRedeemableToApply: Money,
    override val originDomain: Domain,
    override val pictureUrl: String,
    override val processingFee: Money,
    override val redeemableToApply: Money,
    override val rePurchasable: Boolean?,
    override val sellerId: String,
    override val shippingAddress: Address?,
    override val shippingAmounts: List<ShippingAmount>,
    override val shippingDiscountTitle: String?,
    override val state: String,
    override val isTaxCalculated: Boolean,
    override val title: String,
    override val total: Money,
    override val totalDiscountTitle: String?,
    override val totalOriginalPrice: Money?,
    override val totalPrice: Money?,
    override val totalPriceDiscount: Money?,
    override val totalShipping: Money,
    override val totalShippingDiscount: Money?,
    override val totalShippingWithTax: Money?,
    override val totalTax: Money,
    override val totalTaxDiscount: Money,
    override val userId: String,
    override val version: String,
    override val shippingMethodInfo: ShippingMethodInfo?
) : CheckoutData, Parcelable {
    // Declared in the body, so it is left out of equals, hashCode and copy's parameters, but copy
    // runs init again and keeps it in step with bundleId.
    override val isBundle: Boolean

    init {
        // For example, bundleId "b1" gives true, and a null bundleId gives false.
        isBundle = bundleId != null;
    }


    // Each argument fills the primary constructor parameter at the same position, so this list
    // must follow both that parameter order and the write order. Booleans come back as true for
    // any nonzero int. Every readString()!! throws NullPointerException if null was written in
    // that slot.
    constructor(parcel: Parcel) : this(
        parcelableCreator<Money>().createFromParcel(parcel),
        parcel.readString(),
        parcel.readParcelable<Parcelable>(Offer::class.java.classLoader) as PaymentMethod?,
        parcel.readString(),
        parcel.readString(),
        parcelableCreator<Money>().createFromParcel(parcel),
        parcel.readString(),
        parcelableCreator<Money>().createFromParcel(parcel),
        Domain.CREATOR.createFromParcel(parcel),
        // Lists are written as a size followed by the items, without per-item markers
        List(parcel.readInt()) { Domain.CREATOR.createFromParcel(parcel) },
        List(parcel.readInt()) { Discount.CREATOR.createFromParcel(parcel) },
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        List(parcel.readInt()) { LineItem.CREATOR.createFromParcel(parcel) },
        parcelableCreator<Money>().createFromParcel(parcel),
        parcel.readSerializable() as ZonedDateTime?,
        parcelableCreator<Money>().createFromParcel(parcel),
        parcelableCreator<Money>().createFromParcel(parcel),
        Domain.CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
        parcelableCreator<Money>().createFromParcel(parcel),
        parcelableCreator<Money>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else Address.CREATOR.createFromParcel(parcel),
        List(parcel.readInt()) { ShippingAmount.CREATOR.createFromParcel(parcel) },
        parcel.readString(),
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcelableCreator<Money>().createFromParcel(parcel),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcelableCreator<Money>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcelableCreator<Money>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcelableCreator<Money>().createFromParcel(parcel),
        parcelableCreator<Money>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcelableCreator<Money>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcelableCreator<Money>().createFromParcel(parcel),
        parcelableCreator<Money>().createFromParcel(parcel),
        parcelableCreator<Money>().createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else ShippingMethodInfo.CREATOR.createFromParcel(parcel)
        ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        offerAmount.writeToParcel(parcel,flags)
        parcel.writeString(orderId);
        // writeParcelable records the concrete class with the object, so the reader can rebuild
        // whichever PaymentMethod type was written, using Offer's class loader.
        parcel.writeParcelable(errorPayment as Parcelable?, flags)
        parcel.writeString(showId)
        parcel.writeString(bundleId)
        buyerSellerTax.writeToParcel(parcel, flags)
        parcel.writeString(checkoutType)
        creditToApply.writeToParcel(parcel, flags)
        destinationDomain.writeToParcel(parcel, flags)
        parcel.writeInt(destinationDomains.size)
        for (domain in destinationDomains) {
            domain.writeToParcel(parcel, flags)
        }
        parcel.writeInt(discounts.size)
        for (discount in discounts) {
            discount.writeToParcel(parcel, flags)
        }
        parcel.writeString(id)
        parcel.writeInt(if (isProcessingFeeEnabled) 1 else 0)
        parcel.writeInt(if (isTaxable) 1 else 0)
        parcel.writeInt(lineItems.size)
        for (item in lineItems) {
            item.writeToParcel(parcel, flags)
        }
        netBalance.writeToParcel(parcel, flags)
        // writeSerializable also takes null, which the reader's cast to ZonedDateTime? turns back
        // into null.
        parcel.writeSerializable(orderLockedAt)
        originalCreditsToApply.writeToParcel(parcel, flags)
        originalRedeemableToApply.writeToParcel(parcel, flags)
        originDomain.writeToParcel(parcel, flags)
        parcel.writeString(pictureUrl)
        processingFee.writeToParcel(parcel, flags)
        redeemableToApply.writeToParcel(parcel, flags)
        // A nullable Boolean takes one or two ints: null writes 0, true writes 1 then 1, and false
        // writes 1 then 0. The reader's if expression consumes the same count.
        if (rePurchasable == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (rePurchasable) 1 else 0)
        }
        parcel.writeString(sellerId)
        // Nullable Parcelable fields get a presence flag first. When null, only the single 0 is
        // written, and the reader stops after that int without reading any Address bytes.
        if (shippingAddress == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            shippingAddress.writeToParcel(parcel, flags)
        }
        parcel.writeInt(shippingAmounts.size)
        for (amount in shippingAmounts) {
            amount.writeToParcel(parcel, flags)
        }
        // Nullable Strings need no flag, because writeString and readString carry null themselves.
        parcel.writeString(shippingDiscountTitle)
        parcel.writeString(state)
        parcel.writeInt(if (isTaxCalculated) 1 else 0)
        parcel.writeString(title)
        total.writeToParcel(parcel, flags)
        parcel.writeString(totalDiscountTitle)
        if (totalOriginalPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            totalOriginalPrice.writeToParcel(parcel, flags)
        }
        if (totalPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            totalPrice.writeToParcel(parcel, flags)
        }
        if (totalPriceDiscount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            totalPriceDiscount.writeToParcel(parcel, flags)
        }
        // totalShipping is non-null, so it has no flag even though it sits between flagged fields.
        // The reader must read it directly at this position.
        totalShipping.writeToParcel(parcel, flags)
        if (totalShippingDiscount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            totalShippingDiscount.writeToParcel(parcel, flags)
        }
        if (totalShippingWithTax == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            totalShippingWithTax.writeToParcel(parcel, flags)
        }
        totalTax.writeToParcel(parcel, flags)
        totalTaxDiscount.writeToParcel(parcel, flags)
        parcel.writeString(userId)
        parcel.writeString(version)
        // This is the last field in the stream, so a new field added here must also be added as
        // the constructor's last read.
        if (shippingMethodInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            shippingMethodInfo.writeToParcel(parcel, flags)
        }
    }

    // 0 declares that the flattened contents hold no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Android finds a Parcelable's creator through a static field named CREATOR. Naming the
    // companion CREATOR makes Kotlin emit that field on Offer.
    companion object CREATOR : Parcelable.Creator<Offer> {
        override fun createFromParcel(parcel: Parcel): Offer {
            return Offer(parcel)
        }

        /**
         * Returns an array of the requested length filled with nulls; for example, size 3 gives
         * three null slots for the caller to fill.
         */
        override fun newArray(size: Int): Array<Offer?> {
            return arrayOfNulls(size)
        }
    }

}
