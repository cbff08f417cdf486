/*
 * Represents the three outcomes an address form can report, each implemented by hand as Parcelable
 * so it can be carried in an Android Parcel. AddressAdded and AddressUpdated write their Address
 * as one nested parcelable and read it back with their own class loader. AddressDeleted carries no
 * data, but still writes one int that its creator reads and discards. Each creator must read
 * exactly what its writeToParcel wrote, in the same order.
 */
package com.dravador.address.form

import android.os.Parcel
import android.os.Parcelable
import com.dravador.models.address.Address

sealed interface AddressFormResult : Parcelable {
    /**
     * The !! makes a null address in the parcel throw instead of building an AddressAdded.
     */
    data class AddressAdded(val address: Address) : AddressFormResult, Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(address, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            /**
             * JvmField exposes CREATOR as a static field, which is where Android's Parcelable
             * machinery looks for the creator.
             */
            @JvmField
            val CREATOR = object : Parcelable.Creator<AddressAdded> {
                override fun createFromParcel(parcel: Parcel): AddressAdded {
                    return AddressAdded(
                        parcel.readParcelable(AddressAdded::class.java.classLoader)!!
                    )
                }

                override fun newArray(size: Int): Array<AddressAdded?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Uses the same parcel layout as AddressAdded, so changing only one side would misread the
     * data.
     */
    data class AddressUpdated(val address: Address) : AddressFormResult, Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(address, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<AddressUpdated> {
                override fun createFromParcel(parcel: Parcel): AddressUpdated {
                    return AddressUpdated(
                        parcel.readParcelable(AddressUpdated::class.java.classLoader)!!
                    )
                }

                override fun newArray(size: Int): Array<AddressUpdated?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    object AddressDeleted : AddressFormResult, Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<AddressDeleted> {
            override fun createFromParcel(parcel: Parcel): AddressDeleted {
                // Consumes the int written by writeToParcel so reads stay aligned with writes.
                parcel.readInt()
                // Returns the singleton, so an unparceled result is the same instance as
                // AddressDeleted.
                return AddressDeleted
            }

            override fun newArray(size: Int): Array<AddressDeleted?> {
                return arrayOfNulls(size)
            }
        }
    }
}
