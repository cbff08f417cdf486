/*
 * Holds optional user settings flags plus an optional Market and PinterestSettings, and parcels
 * them. writeToParcel emits, for each field in constructor order, a presence int and then the
 * value only when it is present. CREATOR reads back the same sequence, so field order in both
 * places must match. Booleans are stored as ints: 1 for true, 0 for false.
 */
package com.dravador.models.user

import android.os.Parcel
import android.os.Parcelable
import com.dravador.models.markets.Market
import com.dravador.models.user.session.PinterestSettings

data class Settings(
    val searchVisibility: Boolean?,
    val twitterImplicitShareEnabled: Boolean?,
    val tumblrImplicitShareEnabled: Boolean?,
    val defaultExpObj: Market?,
    val dataSaleBlocked: Boolean?,
    val pins: PinterestSettings?
) : Parcelable {
    override fun describeContents() = 0

    // Each nullable field is preceded by a presence flag (0 = null, 1 = value follows).
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        if (searchVisibility == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // Example: searchVisibility = true writes 1 then 1, false writes 1 then 0, and null
            // writes only 0. A null flag takes one int and a set flag takes two.
            writeInt(if (searchVisibility) 1 else 0)
        }
        if (twitterImplicitShareEnabled == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (twitterImplicitShareEnabled) 1 else 0)
        }
        if (tumblrImplicitShareEnabled == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (tumblrImplicitShareEnabled) 1 else 0)
        }
        if (defaultExpObj == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // Market writes its own fields inline here, so the reader must hand the parcel to
            // Market.CREATOR at exactly this position.
            defaultExpObj.writeToParcel(dest, flags)
        }
        if (dataSaleBlocked==null){
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (dataSaleBlocked) 1 else 0)
        }
        if (pins==null) {
            writeInt(0)
        } else {
            writeInt(1)
            pins.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Settings> = object : Parcelable.Creator<Settings> {
            // Kotlin evaluates constructor arguments left to right, so each presence read is
            // followed at once by its value read. A 0 flag skips the value read, which keeps the
            // parcel position in step with what writeToParcel emitted. Any non-zero value int is
            // read as true.
            override fun createFromParcel(source: Parcel): Settings = Settings(
                if (source.readInt() == 0) null else source.readInt() != 0,
                if (source.readInt() == 0) null else source.readInt() != 0,
                if (source.readInt() == 0) null else source.readInt() != 0,
                if (source.readInt() == 0) null else Market.CREATOR.createFromParcel(source),
                if (source.readInt() == 0) null else source.readInt() != 0,
                if (source.readInt() == 0) null else PinterestSettings.CREATOR.createFromParcel(source)
            )
            override fun newArray(size: Int): Array<Settings?> = arrayOfNulls(size)
        }
    }
}
