/*
 * Wraps one UpdatedAtWrapper so a Brands value can pass through an Android Parcel, handing both
 * writing and reading entirely to that wrapper's own parcel format.
 */
package com.dravador.models.user.summary

import android.os.Parcel
import android.os.Parcelable
import com.dravador.models.user.UpdatedAtWrapper

data class Brands(val following: UpdatedAtWrapper): Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        following.writeToParcel(dest, flags)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<Brands> {
        /**
         * Reads exactly the bytes writeToParcel wrote, with nothing before or after them.
         */
        override fun createFromParcel(source: Parcel) = Brands(
            UpdatedAtWrapper.CREATOR.createFromParcel(source)
        )

        override fun newArray(size: Int): Array<Brands?> = arrayOfNulls(size)

    }
}
