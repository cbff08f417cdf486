/*
 * Defines the parcelable argument objects that choose which commerce screen runs and carry its
 * inputs: offers, orders, payment-method management, payment selection, adding a payment method,
 * and auction payment. Every variant hand-writes its Parcelable support. writeToParcel puts fields
 * into the Parcel in a fixed sequence, and the companion CREATOR reads them back in exactly that
 * sequence, so the two must always change together. Nested parcelables go either through
 * writeParcelable, which records the class and can store null, or inline through their own
 * writeToParcel and CREATOR, which adds no marker and needs a non-null value.
 */
package com.dravador.payment.v2

import android.os.Parcel
import android.os.Parcelable
import com.dravador.models.address.Address
import com.dravador.models.domains.Money
import com.dravador.models.payment.method.MethodType
import com.dravador.models.payment.provider.ProviderType
import com.dravador.my.payment.MyPaymentsMode
import com.dravador.payment.v2.ui.gpay.AuctionPaymentFragment
import kotlinx.parcelize.parcelableCreator

/**
 * Sealed interface of the parcelable modes for the commerce flow.
 * Modes include [AddPayment], [AuctionPayment], [SelectPayment],
 * [ManageMyPayments], [Offer] and [Order].
 */
sealed interface CommerceMode : Parcelable {
    /**
     * Interface for commerce page modes that require an offer. This
     * interface is implemented by three variants: [Listing], [Bundle],
     * and [Existing].
     */
    sealed interface Offer : CommerceMode {
        /** The offered amount. */
        val offerAmount: Money?

        /**
         * The name of the triggering page for this mode.
         */
        val from: String

        /**
         * Optional action for this [Offer] mode.
         */
        val action: String?

        /**
         * Offer mode that represents interests in a specific
         * listing through it's id.
         */
        data class Listing(
            val listingId: String,
            val sizeId: String,
            override val from: String,
            override val offerAmount: Money,
            override val action: String?,
        ) : Offer {
            companion object {
                @JvmField
                val CREATOR = object :
                    Parcelable.Creator<Listing> {
                    // Reads listingId, sizeId, from, offerAmount and action in the order
                    // writeToParcel wrote them. Only action may come back null; the other reads
                    // throw a NullPointerException through !! if a null was stored.
                    override fun createFromParcel(
                        source: Parcel,
                    ): Listing =
                        Listing(
                            source.readString()!!,
                            source.readString()!!,
                            source.readString()!!,
                            source.readParcelable<Money>(Listing::class.java.classLoader)!!,
                            source.readString(),
                        )

                    // Used by the framework to build typed arrays; every slot starts null and is
                    // filled by createFromParcel.
                    override fun newArray(size: Int):
                        Array<out Listing?> =
                        arrayOfNulls(size)
                }
            }

            // The order of these writes is the wire format read by CREATOR. Inserting or moving a
            // write without mirroring it there shifts every later read onto the wrong field.
            override fun writeToParcel(
                parcel: Parcel,
                flags: Int,
            ) {
                parcel.writeString(listingId)
                parcel.writeString(sizeId)
                parcel.writeString(from)
                // writeParcelable records the Money class before its contents, which is why the
                // reader uses readParcelable with a class loader that can load Money.
                parcel.writeParcelable(offerAmount, flags)
                parcel.writeString(action)
            }

            // Returns 0 because no file descriptors are written into the Parcel.
            override fun describeContents(): Int =
                0
        }

        /**
         * Offer mode that represents interest in a bundle of items.
         */
        data class Bundle(
            val bundleId: String,
            val items: Map<String, List<String>>,
            override val from: String,
            override val offerAmount: Money,
            override val action: String?,
        ) : Offer {
            companion object {
                @JvmField
                val CREATOR = object :
                    Parcelable.Creator<Bundle> {
                    // The cast is unchecked because the map is built with nullable keys and values
                    // from readString and createStringArrayList, while the constructor expects
                    // non-null ones.
                    @Suppress("UNCHECKED_CAST")
                    override fun createFromParcel(
                        source: Parcel,
                    ): Bundle {
                        val id = source.readString()!!
                        // The entry count written by writeToParcel says how many key and list
                        // pairs follow. A count of zero yields an empty map with no further reads
                        // for the entries.
                        val listingCount = source.readInt()
                        // LinkedHashMap keeps entries in the order they were read, which is the
                        // sender's iteration order. The count is used only as the initial
                        // capacity.
                        val listings = LinkedHashMap<String?, List<String>?>(listingCount).apply {
                            repeat(listingCount) {
                                // Example: items {"a" to ["s1","s2"], "b" to []} is read as count
                                // 2, then "a" with a two-element list, then "b" with an empty
                                // list.
                                val listingId = source.readString()
                                val sizes = source.createStringArrayList()
                                put(listingId, sizes)
                            }
                        }

                        // from, offerAmount and action are read only after the whole map, matching
                        // their position after the map in writeToParcel.
                        return Bundle(
                            bundleId = id,
                            items = listings as Map<String, List<String>>,
                            from = source.readString()!!,
                            offerAmount = source.readParcelable<Money>(Bundle::class.java.classLoader)!!,
                            action = source.readString(),
                        )
                    }

                    override fun newArray(size: Int):
                        Array<out Bundle?> =
                        arrayOfNulls(size)
                }
            }

            override fun writeToParcel(
                parcel: Parcel,
                flags: Int,
            ) {
                parcel.writeString(bundleId)
                // The count must come before the entries because the reader has no other way to
                // know where the map ends.
                parcel.writeInt(items.size)
                // Each entry is written as its key followed by its size list; the also block only
                // sequences the two writes. Keys are unique because the source is a Map.
                items.forEach { parcel.writeString(it.key).also { _ -> parcel.writeStringList(it.value) } }
                parcel.writeString(from)
                parcel.writeParcelable(offerAmount, flags)
                parcel.writeString(action)
            }

            override fun describeContents(): Int =
                0
        }

        /**
         * Offer mode that represents interests in an existing offer
         * made through it's id.
         */
        data class Existing(
            val offerId: String,
            override val from: String,
            override val action: String?,
            override val offerAmount: Money?,
        ) : Offer {
            companion object {
                @JvmField
                val CREATOR = object :
                    Parcelable.Creator<Existing> {
                    // Unlike the other Offer variants, the order here is offerId, from, action,
                    // then offerAmount. Both action and offerAmount may be null; readParcelable
                    // returns null when writeParcelable was given null.
                    override fun createFromParcel(
                        source: Parcel,
                    ): Existing =
                        Existing(
                            source.readString()!!,
                            source.readString()!!,
                            source.readString(),
                            source.readParcelable<Money>(Existing::class.java.classLoader),
                        )

                    override fun newArray(size: Int):
                        Array<out Existing?> =
                        arrayOfNulls(size)
                }
            }

            override fun writeToParcel(
                parcel: Parcel,
                flags: Int,
            ) {
                parcel.writeString(offerId)
                parcel.writeString(from)
                parcel.writeString(action)
                // offerAmount is optional for this variant, and writeParcelable stores a null
                // marker for it instead of failing.
                parcel.writeParcelable(offerAmount, flags)
            }

            override fun describeContents(): Int =
                0
        }
    }

    /**
     * Interface for payment modes that require the presence of an
     * order. Variants include [Listing], [LivestreamListing],
     * [Bundle], and [Existing].
     */
    sealed interface Order : CommerceMode {
        /**
         * The name of the triggering page for this mode.
         */
        val from: String

        /**
         * Order mode that represents interests in a specific
         * listing through it's id.
         */
        data class Listing(
            val listingId: String,
            val sizeId: String,
            val trackingProperties: ExtraTrackingProperties,
            override val from: String,
        ) : Order {
            companion object {
                @JvmField
                val CREATOR = object :
                    Parcelable.Creator<Listing> {
                    // trackingProperties is read inline by calling ExtraTrackingProperties.CREATOR
                    // directly. That call consumes exactly the fields its writeToParcel wrote, so
                    // no class marker or class loader is involved.
                    override fun createFromParcel(
                        source: Parcel,
                    ): Listing =
                        Listing(
                            source.readString()!!,
                            source.readString()!!,
                            ExtraTrackingProperties.CREATOR
                                .createFromParcel(source),
                            source.readString()!!,
                        )

                    override fun newArray(size: Int):
                        Array<out Listing?> =
                        arrayOfNulls(size)
                }
            }

            override fun writeToParcel(
                parcel: Parcel,
                flags: Int,
            ) {
                parcel.writeString(listingId)
                parcel.writeString(sizeId)
                // Written inline rather than with writeParcelable, so no class name precedes it
                // and the value cannot be null. The reader must call the matching CREATOR at this
                // same position.
                trackingProperties.writeToParcel(parcel, flags)
                parcel.writeString(from)
            }

            override fun describeContents(): Int =
                0
        }

        /**
         * Order mode that represents interest in a specific
         * livestream listing through it's id.
         */
        data class LivestreamListing(
            val listingId: String,
            val sizeId: String,
            val showId: String,
            val trackingProperties: ExtraTrackingProperties,
            override val from: String,
        ) : Order {
            companion object {
                @JvmField
                val CREATOR = object :
                    Parcelable.Creator<LivestreamListing> {
                    // Same layout as Order.Listing, with showId inserted after sizeId and before
                    // the tracking properties.
                    override fun createFromParcel(
                        source: Parcel,
                    ): LivestreamListing =
                        LivestreamListing(
                            source.readString()!!,
                            source.readString()!!,
                            source.readString()!!,
                            ExtraTrackingProperties.CREATOR
                                .createFromParcel(source),
                            source.readString()!!,
                        )

                    override fun newArray(size: Int):
                        Array<out LivestreamListing?> =
                        arrayOfNulls(size)
                }
            }

            override fun writeToParcel(
                parcel: Parcel,
                flags: Int,
            ) {
                parcel.writeString(listingId)
                parcel.writeString(sizeId)
                parcel.writeString(showId)
                trackingProperties.writeToParcel(parcel, flags)
                parcel.writeString(from)
            }

            override fun describeContents(): Int =
                0
        }

        /**
         * Order mode that represents interest in a bundle of items
         */
        data class Bundle(
            val bundleId: String,
            val items: List<Pair<String, String>>,
            override val from: String,
        ) : Order {
            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<Bundle> {
                    // The cast is unchecked because readSerializable returns plain objects; each
                    // one is expected to be a Pair written by writeToParcel.
                    @Suppress("UNCHECKED_CAST")
                    override fun createFromParcel(source: Parcel): Bundle {
                        val id = source.readString()!!
                        val itemCount = source.readInt()
                        // Example: pairs ("l1","s1") and ("l2","s2") are written as count 2
                        // followed by two serialized pairs. List(itemCount) then reads them back
                        // in the same order before from is read.
                        return Bundle(
                            bundleId = id,
                            items = List(itemCount) { source.readSerializable() } as List<Pair<String, String>>,
                            from = source.readString()!!,
                        )
                    }

                    override fun newArray(size: Int): Array<out Bundle?> = arrayOfNulls(size)
                }
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(bundleId)
                parcel.writeInt(items.size)
                // Each Pair is written with Java serialization, which Kotlin's Pair supports, and
                // the list order is preserved.
                items.forEach { parcel.writeSerializable(it) }
                // from follows the items, so the reader reaches it only after consuming all
                // itemCount serialized values.
                parcel.writeString(from)
            }

            override fun describeContents(): Int = 0
        }

        /**
         * Order mode that represents interests in an existing order
         * made through it's id.
         */
        data class Existing(
            val orderId: String,
            override val from: String,
        ) : Order {
            companion object {
                @JvmField
                val CREATOR = object :
                    Parcelable.Creator<Existing> {
                    // Reads orderId, then from; both are required and are matched by position
                    // alone, with no field names in the parcel.
                    override fun createFromParcel(
                        source: Parcel,
                    ): Existing =
                        Existing(
                            source.readString()!!,
                            source.readString()!!,
                        )

                    override fun newArray(size: Int):
                        Array<out Existing?> =
                        arrayOfNulls(size)
                }
            }

            override fun writeToParcel(
                parcel: Parcel,
                flags: Int,
            ) {
                parcel.writeString(orderId)
                parcel.writeString(from)
            }

            override fun describeContents(): Int =
                0
        }
    }

    /**
     * A mode for managing the user's payment methods.
     */
    data class ManageMyPayments(
        val processingDomain: String,
    ) : CommerceMode {
        companion object {
            @JvmField
            val CREATOR = object :
                Parcelable.Creator<ManageMyPayments> {
                // The parcel for this mode holds a single required string, processingDomain.
                override fun createFromParcel(
                    source: Parcel,
                ): ManageMyPayments =
                    ManageMyPayments(
                        source.readString()!!,
                    )

                override fun newArray(size: Int):
                    Array<out ManageMyPayments?> =
                    arrayOfNulls(size)
            }
        }

        override fun writeToParcel(
            parcel: Parcel,
            flags: Int,
        ) {
            parcel.writeString(processingDomain)
        }

        override fun describeContents(): Int =
            0
    }

    /**
     * A commerce mode for selecting one of the user's payment methods.
     */
    data class SelectPayment(
        val destinationCountryCodes: List<String>,
        val selectionCriteria: MyPaymentsMode.SelectionCriteria?,
        val processingDomain: String,
        val objectId: String,
        val objectType: String,
        val existingAddress: Address?,
        val flowType: String,
    ) : CommerceMode {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<SelectPayment> {
                // Reads in writeToParcel order: country code list, optional selection criteria,
                // three required strings, optional address, then flowType. createStringArrayList
                // returns null for a list that was written as null, and !! would then throw.
                override fun createFromParcel(source: Parcel): SelectPayment =
                    SelectPayment(
                        source.createStringArrayList()!!,
                        source.readParcelable<MyPaymentsMode.SelectionCriteria>(SelectPayment::class.java.classLoader),
                        source.readString()!!,
                        source.readString()!!,
                        source.readString()!!,
                        source.readParcelable<Address>(SelectPayment::class.java.classLoader),
                        source.readString()!!,
                    )

                override fun newArray(size: Int): Array<out SelectPayment?> = arrayOfNulls(size)
            }
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeStringList(destinationCountryCodes)
            // selectionCriteria and existingAddress use writeParcelable, so either may be null and
            // is restored as null.
            parcel.writeParcelable(selectionCriteria, flags)
            parcel.writeString(processingDomain)
            parcel.writeString(objectId)
            parcel.writeString(objectType)
            parcel.writeParcelable(existingAddress, flags)
            parcel.writeString(flowType)
        }

        override fun describeContents(): Int = 0
    }

    /**
     * A commerce mode for adding a new payment method of the given
     * [MethodType] and [ProviderType].
     */
    data class AddPayment(
        val methodType: MethodType,
        val providerType: ProviderType,
        val processingDomain: String,
    ) : CommerceMode {
        companion object {
            @JvmField
            val CREATOR = object :
                Parcelable.Creator<AddPayment> {
                // Enums are restored from their constant names with valueOf. valueOf throws
                // IllegalArgumentException if the stored name matches no constant of MethodType or
                // ProviderType.
                override fun createFromParcel(
                    source: Parcel,
                ): AddPayment =
                    AddPayment(
                        MethodType.valueOf(
                            source.readString()!!,
                        ),
                        ProviderType.valueOf(
                            source.readString()!!,
                        ),
                        source.readString()!!,
                    )

                override fun newArray(size: Int):
                    Array<out AddPayment?> =
                    arrayOfNulls(size)
            }
        }

        override fun writeToParcel(
            parcel: Parcel,
            flags: Int,
        ) {
            // Writing name rather than ordinal keeps the parcel independent of the order of
            // constants. Renaming a constant, however, changes both what is written and what
            // valueOf accepts.
            parcel.writeString(methodType.name)
            parcel.writeString(providerType.name)
            parcel.writeString(processingDomain)
        }

        override fun describeContents(): Int =
            0
    }

    /**
     * A commerce mode for paying for an auction, described by its [pageInfo].
     */
    data class AuctionPayment(val pageInfo: AuctionPaymentFragment.PageInfo) : CommerceMode {
        /**
         * The parcel holds only the PageInfo fields, written inline with no class marker. pageInfo
         * is therefore never null here, and CREATOR must read it with PageInfo.CREATOR from the
         * start of this object's data.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            pageInfo.writeToParcel(parcel, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object :
                Parcelable.Creator<AuctionPayment> {
                // Delegates entirely to PageInfo.CREATOR, which consumes exactly what
                // PageInfo.writeToParcel wrote and nothing else.
                override fun createFromParcel(source: Parcel): AuctionPayment =
                    AuctionPayment(
                        parcelableCreator<AuctionPaymentFragment.PageInfo>().createFromParcel(source),
                    )

                override fun newArray(size: Int):
                    Array<out AuctionPayment?> =
                    arrayOfNulls(size)
            }
        }
    }
}
