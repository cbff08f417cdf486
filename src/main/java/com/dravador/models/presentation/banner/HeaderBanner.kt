/*
 * Lets a header banner's text, colours and optional icon travel through an Android Parcel, with
 * CREATOR reading fields back in exactly the order writeToParcel wrote them.
 */
package com.dravador.models.presentation.banner

import android.os.Parcel
import android.os.Parcelable
import com.dravador.models.presentation.image.ImageIcon

data class HeaderBanner(
        val text: String?,
        val textColor: String?,
        val bgColor: String,
        val imageIcon: ImageIcon?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(textColor)
        parcel.writeString(bgColor)
        // An int flag of 0 or 1 goes before the icon so the reader knows whether ImageIcon data
        // follows.
        if (imageIcon == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            imageIcon.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HeaderBanner> {
        override fun createFromParcel(parcel: Parcel): HeaderBanner {
            // The reads follow the write order. bgColor is always written non-null, so the !!
            // holds for parcels this class produced.
            return HeaderBanner(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) null else ImageIcon.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<HeaderBanner?> {
            return arrayOfNulls(size)
        }
    }
}
