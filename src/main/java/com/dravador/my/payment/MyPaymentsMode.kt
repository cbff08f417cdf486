/*
 * Defines the parcelable modes that tell the my-payments screens whether to manage payment methods
 * or pick one for a flow, so a mode can travel inside an Android Parcel between components. Every
 * concrete mode writes its fields in a fixed order and its CREATOR reads them back in exactly that
 * order, so changing the order or count on one side alone corrupts every later field. Select modes
 * nest a SelectionCriteria and an optional Address as parcelables. Checkout and external selection
 * differ only in the Money amount, which checkout writes first.
 */
package com.dravador.my.payment

import android.os.Parcel
import android.os.Parcelable
import com.dravador.models.address.Address
import com.dravador.models.domains.Money

/**
 * Describes what the my-payments screens are opened for: managing payment
 * methods or selecting one for a flow.
 */
sealed interface MyPaymentsMode : Parcelable {
    /**
     * Written and read as a non-null string by every mode, so a null here would fail with a
     * NullPointerException on unparcelling.
     */
    val processingDomain: String
    val flowType: String

    /**
     * Only the domain is required; flowType falls back to "manage_payments" when the caller omits
     * it.
     */
    data class Manage(
        override val processingDomain: String,
        override val flowType: String = "manage_payments"
    ) : MyPaymentsMode {
        /**
         * Zero declares that no file descriptors are written, which holds for every mode here
         * since all fields are strings, lists or parcelables.
         */
        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(processingDomain)
            parcel.writeString(flowType)
        }

        /**
         * Naming the companion CREATOR exposes it as the static CREATOR field that Android looks
         * up by reflection when recreating a Manage.
         */
        companion object CREATOR : Parcelable.Creator<Manage> {
            override fun createFromParcel(parcel: Parcel) = Manage(
                processingDomain = parcel.readString()!!,
                flowType = parcel.readString()!!,
            )

            override fun newArray(size: Int): Array<Manage?> = arrayOfNulls(size)
        }
    }

    /**
     * Criteria used by [Select] modes to pick the payment method to preselect.
     */
    sealed interface SelectionCriteria : Parcelable {
        /**
         * Preselects the payment method whose id equals infoId; the id is the only field written.
         */
        data class SelectedId(val infoId: String) : SelectionCriteria {
            override fun describeContents() = 0
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(infoId)
            }

            companion object CREATOR : Parcelable.Creator<SelectedId> {
                override fun createFromParcel(parcel: Parcel) =
                    SelectedId(parcel.readString()!!)

                override fun newArray(size: Int): Array<SelectedId?> = arrayOfNulls(size)
            }
        }

        /**
         * Preselect the Google Pay payment method.
         */
        object GooglePay : SelectionCriteria {
            override fun describeContents() = 0
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                // GooglePay has no state, so this single int only keeps the parcel from being
                // empty for this entry; createFromParcel must consume the same four bytes.
                parcel.writeInt(1)
            }

            /**
             * JvmField makes CREATOR a plain static field on the object class, which Android's
             * reflective lookup needs for a Kotlin object.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<GooglePay> = object : Parcelable.Creator<GooglePay> {
                override fun createFromParcel(parcel: Parcel): GooglePay {
                    parcel.readInt()
                    // Returns the singleton rather than a new instance, so identity checks against
                    // GooglePay still hold after unparcelling.
                    return GooglePay
                }

                override fun newArray(size: Int): Array<GooglePay?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Select-mode: carries the destination countries, the selection criteria and
     * the object the payment method is selected for, plus an optional existing address.
     */
    sealed interface Select : MyPaymentsMode {
        val destinationCountryCodes: List<String>
        /**
         * Null means no method is preselected; writeParcelable stores a null marker and
         * readParcelable returns null for it.
         */
        val selectionCriteria: SelectionCriteria?
        val objectType: String
        val objectId: String
        val existingAddress: Address?
    }

    /**
     * Checkout selection also carries the amount being paid, which is the first value in its
     * parcel layout.
     */
    data class CheckoutSelect(
        val amount: Money,
        override val destinationCountryCodes: List<String>,
        override val selectionCriteria: SelectionCriteria?,
        override val processingDomain: String,
        override val flowType: String,
        override val objectId: String,
        override val objectType: String,
        override val existingAddress: Address?,
    ) : Select {
        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Amount goes first; the CREATOR reads it first and asserts non-null, so a null amount
            // cannot round-trip.
            parcel.writeParcelable(amount, flags)
            parcel.writeStringList(destinationCountryCodes)
            parcel.writeParcelable(selectionCriteria, flags)
            parcel.writeString(processingDomain)
            parcel.writeString(flowType)
            parcel.writeString(objectId)
            parcel.writeString(objectType)
            parcel.writeParcelable(existingAddress, flags)
        }

        companion object CREATOR : Parcelable.Creator<CheckoutSelect> {
            override fun createFromParcel(parcel: Parcel) =
                CheckoutSelect(
                    amount = parcel.readParcelable(CheckoutSelect::class.java.classLoader)!!,
                    destinationCountryCodes = parcel.createStringArrayList()!!,
                    selectionCriteria = parcel.readParcelable(CheckoutSelect::class.java.classLoader),
                    processingDomain = parcel.readString()!!,
                    flowType = parcel.readString()!!,
                    objectId = parcel.readString()!!,
                    objectType = parcel.readString()!!,
                    existingAddress = parcel.readParcelable(CheckoutSelect::class.java.classLoader),
                )

            override fun newArray(size: Int): Array<CheckoutSelect?> = arrayOfNulls(size)
        }
    }

    /**
     * Same layout as CheckoutSelect starting from the country list, just without the leading
     * amount.
     */
    data class ExternalSelect(
        override val destinationCountryCodes: List<String>,
        override val selectionCriteria: SelectionCriteria?,
        override val processingDomain: String,
        override val flowType: String,
        override val objectId: String,
        override val objectType: String,
        override val existingAddress: Address?,
    ) : Select {
        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Written as a string list and rebuilt with createStringArrayList, giving an ArrayList
            // with the same order and duplicates.
            parcel.writeStringList(destinationCountryCodes)
            parcel.writeParcelable(selectionCriteria, flags)
            parcel.writeString(processingDomain)
            parcel.writeString(flowType)
            parcel.writeString(objectId)
            parcel.writeString(objectType)
            parcel.writeParcelable(existingAddress, flags)
        }

        companion object CREATOR : Parcelable.Creator<ExternalSelect> {
            /**
             * Reads in the exact write order above, so an empty country list comes back as an
             * empty list while a missing string throws.
             */
            override fun createFromParcel(parcel: Parcel) =
                ExternalSelect(
                    destinationCountryCodes = parcel.createStringArrayList()!!,
                    selectionCriteria = parcel.readParcelable(ExternalSelect::class.java.classLoader),
                    processingDomain = parcel.readString()!!,
                    flowType = parcel.readString()!!,
                    objectId = parcel.readString()!!,
                    objectType = parcel.readString()!!,
                    existingAddress = parcel.readParcelable(ExternalSelect::class.java.classLoader),
                )

            override fun newArray(size: Int): Array<ExternalSelect?> = arrayOfNulls(size)
        }
    }

}
