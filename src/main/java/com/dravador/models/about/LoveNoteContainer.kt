/*
 * Copies a list of notes through a Parcel as a count followed by each note's own serialized
 * fields.
 */
package com.dravador.models.about

import android.os.Parcel
import android.os.Parcelable

data class LoveNoteContainer(

    val data: List<LoveNote>

) : Parcelable {

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // The size goes first so createFromParcel knows how many notes follow. An empty list is
    // written as a lone zero.
    parcel.writeInt(data.size)
    data.forEach {
      it.writeToParcel(parcel, flags)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<LoveNoteContainer> {
    override fun createFromParcel(parcel: Parcel): LoveNoteContainer {
      // For a count of 3, the range 0..2 yields three LoveNote reads in written order.
      val loveNotes = (0 until parcel.readInt())
          .map { LoveNote.createFromParcel(parcel) }
          .toList()
      return LoveNoteContainer(loveNotes)
    }

    override fun newArray(size: Int): Array<LoveNoteContainer?> {
      return arrayOfNulls(size)
    }
  }
}
