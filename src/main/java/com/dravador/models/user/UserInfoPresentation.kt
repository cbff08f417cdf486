/*
 * Holds three optional banners and converts them to and from an Android Parcel. The companion
 * CREATOR rebuilds instances through the parcel constructor. Each banner is stored as an int
 * presence flag, 0 for null and 1 otherwise, and the banner's own data follows only when the flag
 * is 1.
 */
package com.dravador.models.user

import android.os.Parcel
import android.os.Parcelable
import com.dravador.models.presentation.banner.HeaderBanner
import com.dravador.models.presentation.banner.PromoBanner

data class UserInfoPresentation(
        val ib: PromoBanner?,
        val db: HeaderBanner?,
        val dbs: PromoBanner?
) : Parcelable {

    /**
     * Reads the banners in the same ib, db, dbs order that writeToParcel writes them. A non-zero
     * flag means the banner's fields follow at once, so swapping two entries in only one place
     * misreads the stream.
     */
    constructor(parcel: Parcel) : this(
            if(parcel.readInt() == 0) null else PromoBanner.CREATOR.createFromParcel(parcel),
            if(parcel.readInt() == 0) null else HeaderBanner.CREATOR.createFromParcel(parcel),
            if(parcel.readInt()==0) null else PromoBanner.CREATOR.createFromParcel(parcel))

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if(ib == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            ib.writeToParcel(parcel, flags)
        }

        if(db == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            db.writeToParcel(parcel, flags)
        }

        if(dbs == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            dbs.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserInfoPresentation> {
        override fun createFromParcel(parcel: Parcel): UserInfoPresentation {
            return UserInfoPresentation(parcel)
        }

        override fun newArray(size: Int): Array<UserInfoPresentation?> {
            return arrayOfNulls(size)
        }
    }
}
