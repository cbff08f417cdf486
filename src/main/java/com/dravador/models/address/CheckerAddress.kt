/*
 * Holds one address made of strings plus a State and a Country, and writes it to and reads it from
 * a Parcel under the IAddress type it implements. Fields travel in a fixed order with no names, so
 * writeToParcel and Creator.createFromParcel must list them in the same order. Nullable strings
 * use Parcel's own null handling for strings, while state and country are always written.
 */
package com.dravador.models.address

import android.os.Parcel
import android.os.Parcelable
import com.dravador.models.i18n.Country
import com.dravador.models.i18n.State

data class CheckerAddress (
    override val id: String?,
    override val name: String?,
    override val street: String,
    override val street2: String?,
    override val city: String?,
    override val state: State,
    override val zip: String,
    override val phone: String?,
    override val type: String?,
    override val country: Country
): IAddress {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CheckerAddress> = Creator()
    }

    class Creator : Parcelable.Creator<CheckerAddress> {
        override fun createFromParcel(parcel: Parcel): CheckerAddress {
            // street and zip are read with !!, which holds for parcels written by writeToParcel
            // because those properties are non-null. A parcel with null in either slot throws.
            return CheckerAddress(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable<Parcelable>(CheckerAddress::class.java.classLoader) as State,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                Country.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<CheckerAddress?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.let{ destIt ->
            destIt.writeString(id)
            destIt.writeString(name)
            destIt.writeString(street)
            destIt.writeString(street2)
            destIt.writeString(city)
            // state goes through writeParcelable, which records its class, and that matches the
            // readParcelable and cast on the read side. country is written inline and is read back
            // through Country.CREATOR.
            destIt.writeParcelable(state as Parcelable, flags)
            destIt.writeString(zip)
            destIt.writeString(phone)
            destIt.writeString(type)
            country.writeToParcel(destIt, flags)
        }
    }
}
