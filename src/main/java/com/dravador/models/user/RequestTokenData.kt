/*
 * Wraps a single non-null token string in a Parcelable that writes and reads only that one string.
 */
package com.dravador.models.user

import android.os.Parcel
import android.os.Parcelable

data class RequestTokenData(
        val requestToken : String
): Parcelable{
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(requestToken)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RequestTokenData> = object : Parcelable.Creator<RequestTokenData> {
            // The !! throws if the slot holds null; writeToParcel always writes a non-null
            // property, so a parcel it wrote passes this check.
            override fun createFromParcel(source: Parcel): RequestTokenData = RequestTokenData(source.readString()!!)

            override fun newArray(size: Int): Array<RequestTokenData?> = arrayOfNulls(size)
        }
    }
}
