/*
 * Carries a single retryAfter Long as a Parcelable, written with writeLong and read back with
 * readLong.
 */
package com.dravador.models.user

import android.os.Parcel
import android.os.Parcelable

data class RequestTokenMeta(
        val retryAfter : Long
): Parcelable{
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // A primitive Long cannot be null, so no presence marker is needed; inside a RequestToken
        // parcel this value follows directly after the token string.
        writeLong(retryAfter)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RequestTokenMeta> = object : Parcelable.Creator<RequestTokenMeta> {
            override fun createFromParcel(source: Parcel): RequestTokenMeta = RequestTokenMeta(source.readLong())

            override fun newArray(size: Int): Array<RequestTokenMeta?> = arrayOfNulls(size)
        }
    }
}
