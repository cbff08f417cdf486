/*
 * Copies a list of brands through a Parcel as a count followed by each brand's fields.
 */
package com.dravador.models.about

import android.os.Parcel
import android.os.Parcelable

data class SharedBrandContainer(

    val data: List<SharedBrand>

) : Parcelable {

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // The count is written before the brands so the reader knows how many to read. An empty list
    // is written as a lone zero.
    parcel.writeInt(data.size)
    data.forEach {
      it.writeToParcel(parcel, flags)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<SharedBrandContainer> {
    override fun createFromParcel(parcel: Parcel): SharedBrandContainer {
      // A count of 2 maps the range 0..1 to two SharedBrand reads, in the order they were written.
      val brands = (0 until parcel.readInt())
          .map { SharedBrand.createFromParcel(parcel) }
          .toList()
      return SharedBrandContainer(brands)
    }

    override fun newArray(size: Int): Array<SharedBrandContainer?> {
      return arrayOfNulls(size)
    }
  }
}
