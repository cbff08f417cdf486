/*
 * Wraps a single draft count so it can travel in a Parcel. writeToParcel writes the int as is, and
 * the Creator behind CREATOR reads it back unchanged.
 */
package com.dravador.models.user.summary

import android.os.Parcel
import android.os.Parcelable

data class UserDrafts(val count: Int) : Parcelable {
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(count)
  }

  override fun describeContents(): Int = 0

  class Creator : Parcelable.Creator<UserDrafts> {
    override fun createFromParcel(parcel: Parcel): UserDrafts {
      return UserDrafts(parcel.readInt())
    }

    override fun newArray(size: Int): Array<UserDrafts?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<UserDrafts> = Creator()
  }
}
