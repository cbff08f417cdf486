/*
 * Holds one note record (comment, post id, timestamp, picture URL, and seller and buyer details)
 * and copies it through an Android Parcel. writeToParcel writes the fields, and CREATOR rebuilds
 * them by reading in the same order.
 */
package com.dravador.models.about

import android.os.Parcel
import android.os.Parcelable
import com.dravador.models.user.UserDetails
import java.time.ZonedDateTime

data class LoveNote(
  val comment: String,
  val postId: String,
  val createdAt: ZonedDateTime,
  val pictureUrl: String,
  val seller: UserDetails,
  val buyer: UserDetails
) : Parcelable {

  /**
   * Fields are written in declaration order. The private constructor reads them back in exactly
   * this order, so reordering either side would shift every later read.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(comment)
    parcel.writeString(postId)
    parcel.writeSerializable(createdAt)
    parcel.writeString(pictureUrl)
    // Seller and buyer are written inline with no marker, so the constructor must read them
    // through UserDetails.CREATOR in seller-then-buyer order.
    seller.writeToParcel(parcel, flags)
    buyer.writeToParcel(parcel, flags)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<LoveNote> {
    override fun createFromParcel(parcel: Parcel): LoveNote {
      return LoveNote(parcel)
    }

    override fun newArray(size: Int): Array<LoveNote?> {
      return arrayOfNulls(size)
    }
  }

  /**
   * Each !! throws if the parcel holds a null string where a value is required.
   */
  private constructor(parcel: Parcel): this(
      parcel.readString()!!,
      parcel.readString()!!,
      parcel.readSerializable() as ZonedDateTime,
      parcel.readString()!!,
      UserDetails.CREATOR.createFromParcel(parcel),
      UserDetails.CREATOR.createFromParcel(parcel)
  )
}
