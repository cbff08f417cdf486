/*
 * Holds a brand's id, name, optional logo and optional slug, and copies them through a Parcel.
 * CREATOR reads the fields back in the order writeToParcel writes them.
 */
package com.dravador.models.about

import android.os.Parcel
import android.os.Parcelable
import com.dravador.models.listing.brand.CoverShot

data class SharedBrand(
    val id: String,
    val canonicalName: String,
    val logo: CoverShot?,
    val slug: String?
) : Parcelable {
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(id)
    parcel.writeString(canonicalName)
    // A leading int marks the nullable logo. 0 means nothing follows, and 1 means the CoverShot
    // fields follow. createFromParcel checks this int before reading any logo data.
    if (logo == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      logo.writeToParcel(parcel, flags)
    }
    // writeString accepts null, so a missing slug round-trips as null without a marker.
    parcel.writeString(slug)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<SharedBrand> {
    override fun createFromParcel(parcel: Parcel): SharedBrand {
      return SharedBrand(
          parcel.readString()!!,
          parcel.readString()!!,
          if (parcel.readInt() == 0) null else CoverShot.CREATOR.createFromParcel(parcel),
          parcel.readString()
      )
    }

    override fun newArray(size: Int): Array<SharedBrand?> {
      return arrayOfNulls(size)
    }
  }
}
