/*
 * Wraps one UpdatedAtWrapper holding posts so a Collections value can pass through an Android
 * Parcel, handing both writing and reading entirely to that wrapper's parcel format.
 */
package com.dravador.models.user.summary

import android.os.Parcel
import android.os.Parcelable
import com.dravador.models.user.UpdatedAtWrapper

data class Collections(val posts: UpdatedAtWrapper): Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        posts.writeToParcel(dest, flags)
    }

    override fun describeContents() = 0


    companion object CREATOR : Parcelable.Creator<Collections> {
        /**
         * Must stay in step with writeToParcel, which writes only the wrapper.
         */
        override fun createFromParcel(source: Parcel) = Collections(
            UpdatedAtWrapper.CREATOR.createFromParcel(source)
        )

        override fun newArray(size: Int): Array<Collections?> = arrayOfNulls(size)

    }
}
