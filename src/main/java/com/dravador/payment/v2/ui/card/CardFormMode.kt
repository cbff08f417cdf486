/*
 * Describes the three ways a card form can open (adding a card, editing one, or only deleting one)
 * and carries the data each needs as an Android Parcelable. Every case holds provider types and a
 * processing domain, and the two that act on an existing card share Editable, which exposes that
 * card. Each case's writeToParcel writes fields in a fixed order that its Creator reads back in
 * the same order, so both must change together.
 */
package com.dravador.payment.v2.ui.card

import android.os.Parcel
import android.os.Parcelable
import com.dravador.models.address.Address
import com.dravador.models.domains.Money
import com.dravador.models.payment.method.Card
import com.dravador.models.payment.provider.ProviderType

/**
 * Allowed container types: [Add], [Edit], [DeleteOnly].
 */
sealed interface CardFormMode : Parcelable {
    /**
     * Parcelled as a count followed by each enum name, then rebuilt with ProviderType.valueOf,
     * which throws if a name no longer exists in the enum.
     */
    val providerTypes: List<ProviderType>
    val processingDomain: String

    sealed interface Editable : CardFormMode {
        val card: Card
    }

    /**
     * Holds the same data as Edit except for canDelete.
     */
    data class DeleteOnly(
        override val providerTypes: List<ProviderType>,
        override val processingDomain: String,
        override val card: Card,
    ) : Editable {
            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<DeleteOnly> = Creator()
            }

            class Creator : Parcelable.Creator<DeleteOnly> {
                override fun createFromParcel(parcel: Parcel): DeleteOnly {
                    // The count is read first and then exactly that many strings. An empty list
                    // writes 0 and reads back empty, and a null string fails the !! check.
                    val repoTypesList = List(parcel.readInt()) { parcel.readString()!! }
                    // Argument order must match writeToParcel: provider types, then domain, then
                    // card.
                    return DeleteOnly(
                            repoTypesList.map { ProviderType.valueOf(it) },
                            parcel.readString()!!,
                            parcel.readParcelable(DeleteOnly::class.java.classLoader)!!,
                    )
                }

                override fun newArray(size: Int): Array<DeleteOnly?> = arrayOfNulls(size)
            }

            override fun describeContents(): Int = 0

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(providerTypes.size)
                providerTypes.forEach {
                    parcel.writeString(it.name)
                }
                parcel.writeString(processingDomain)
                // The card is read back with DeleteOnly's class loader and must not be null.
                parcel.writeParcelable(card, flags)
            }
        }

    /**
     * canDelete is the only field that Edit adds to Editable.
     */
    data class Edit(
        override val providerTypes: List<ProviderType>,
        override val processingDomain: String,
        override val card: Card,
        val canDelete: Boolean,
    ) : Editable {
            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Edit> = Creator()
            }

            class Creator : Parcelable.Creator<Edit> {
                override fun createFromParcel(parcel: Parcel): Edit {
                    val repoTypesList = List(parcel.readInt()) { parcel.readString()!! }
                    return Edit(
                        repoTypesList.map { ProviderType.valueOf(it) },
                        parcel.readString()!!,
                        parcel.readParcelable(Edit::class.java.classLoader)!!,
                        parcel.readInt() != 0,
                    )
                }

                override fun newArray(size: Int): Array<Edit?> = arrayOfNulls(size)
            }

            override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(providerTypes.size)
                providerTypes.forEach {
                    parcel.writeString(it.name)
                }
                parcel.writeString(processingDomain)
                parcel.writeParcelable(card, flags)
                parcel.writeInt(if (canDelete) 1 else 0)
        }
    }



    /**
     * Used when no card exists yet, so the address, amount and object fields are all optional.
     */
    data class Add(
        override val providerTypes: List<ProviderType>,
        override val processingDomain: String,
        val existingAddress: Address?,
        val affirmAmount: Money?,
        val objectId: String?,
        val objectType: String?,
    ) : CardFormMode {
            /**
             * This check also runs when createFromParcel builds an Add. Both ids null passes, but
             * objectId "a" with objectType null throws IllegalArgumentException.
             */
            init {
                // If one is non-null the other should also be non-null.
                require(!((objectType != null) xor (objectId != null))) {
                    "We need both the values or neither of the value."
                }
            }


        companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Add> = Creator()
            }

            class Creator : Parcelable.Creator<Add> {
                override fun createFromParcel(parcel: Parcel): Add {
                    val repoTypesList = List(parcel.readInt()) { parcel.readString()!! }
                    return Add(
                        repoTypesList.map { ProviderType.valueOf(it) },
                        parcel.readString()!!,
                        parcel.readParcelable(Add::class.java.classLoader),
                        parcel.readParcelable(Add::class.java.classLoader),
                        parcel.readString(),
                        parcel.readString(),
                    )
                }

                override fun newArray(size: Int): Array<Add?> = arrayOfNulls(size)
            }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(providerTypes.size)
                providerTypes.forEach {
                    parcel.writeString(it.name)
                }
                parcel.writeString(processingDomain)
                parcel.writeParcelable(existingAddress, flags)
                parcel.writeParcelable(affirmAmount, flags)
                // objectId is written before objectType, matching the two trailing readString
                // calls in Creator. writeString accepts null, which keeps the both-or-neither rule
                // intact across the round trip.
                parcel.writeString(objectId)
                parcel.writeString(objectType)
            }
    }
}
