/*
 * Combines a token's data and meta parts into one Parcelable. writeToParcel appends the data
 * fields and then the meta fields to the same parcel. CREATOR rebuilds each part in that same
 * order through the part's own CREATOR.
 */
package com.dravador.models.user

import android.os.Parcel
import android.os.Parcelable

data class RequestToken(
        val data: RequestTokenData,
        val meta: RequestTokenMeta
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // The nested objects are written inline with no presence flag or length, so reading works
        // only if the parts are read in exactly this order.
        data.writeToParcel(dest, flags)
        meta.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RequestToken> = object : Parcelable.Creator<RequestToken> {
            override fun createFromParcel(source: Parcel): RequestToken = RequestToken(
                    RequestTokenData.CREATOR.createFromParcel(source),
                    RequestTokenMeta.CREATOR.createFromParcel(source)
            )

            override fun newArray(size: Int): Array<RequestToken?> = arrayOfNulls(size)
        }
    }
}
