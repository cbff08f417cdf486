/*
 * Represents the outcome of phone verification as three variants that can travel in a Parcel
 * between Android components. Each variant writes its fields in writeToParcel, and its CREATOR
 * reads them back in the same order to rebuild the instance. Success carries no data and always
 * comes back as the same singleton. LoginSuccess nests an EntryTokenData parcelable, while
 * RegistrationSuccess holds two strings.
 */
package com.dravador.phone.verify

import android.os.Parcel
import android.os.Parcelable
import com.dravador.models.user.EntryTokenData

sealed class VerifyPhoneResult : Parcelable {
    object Success : VerifyPhoneResult() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Writes a placeholder int so Success still has content; createFromParcel must read it
            // back so the parcel position stays in step.
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<Success> {
            override fun createFromParcel(parcel: Parcel): Success {
                parcel.readInt()
                return Success
            }

            override fun newArray(size: Int): Array<out Success?> {
                return arrayOfNulls(size)
            }

        }
    }

    data class LoginSuccess(val entryTokenData: EntryTokenData) : VerifyPhoneResult() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(entryTokenData, flags)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<LoginSuccess> {
                override fun createFromParcel(parcel: Parcel): LoginSuccess {
                    // Loads EntryTokenData with this class's class loader, and !! throws if the
                    // parcel held null.
                    return LoginSuccess( parcel.readParcelable(LoginSuccess::class.java.classLoader)!!)
                }

                override fun newArray(size: Int): Array<out LoginSuccess?> {
                    return arrayOfNulls(size)
                }

            }
        }
    }

    data class RegistrationSuccess(val userId: String, val oAuthHeader: String) : VerifyPhoneResult() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(userId)
            parcel.writeString(oAuthHeader)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<RegistrationSuccess> {
                override fun createFromParcel(parcel: Parcel): RegistrationSuccess {
                    // Reads userId first and then oAuthHeader, matching the write order in
                    // writeToParcel; each !! throws on a null string.
                    return RegistrationSuccess(parcel.readString()!!,parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<out RegistrationSuccess?> {
                    return arrayOfNulls(size)
                }

            }
        }
    }
}
