/*
 * Holds the filter set for a show search request and writes it to an Android Parcel so it can pass
 * between components. writeToParcel and Creator.createFromParcel must stay in lockstep. The status
 * list goes as a count plus enum names. showType goes behind a 0/1 presence flag, showTags as a
 * nullable string list, and postSubmissionEnabled as a presence flag plus value.
 * ShowRequestPayload reads this layout inline from its own parcel, so any change here also shifts
 * the fields it reads after the filters.
 */
package com.dravador.models.livestream

import android.os.Parcel
import android.os.Parcelable

data class ShowRequestFilters(
    val status: List<ShowStatus> = listOf(ShowStatus.IN_PROGRESS, ShowStatus.SCHEDULED),
    val showType: List<ShowType>? = listOf(ShowType.LIVE, ShowType.SILENT),
    val showTags: List<String>? = null,
    val postSubmissionEnabled: Boolean? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(status.size)
        status.forEach { parcel.writeString(it.name) }
        // A null showType writes only the 0 flag, while an empty list writes 1 and then size 0, so
        // the two stay distinct on read.
        if (showType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(showType.size)
            showType.forEach { parcel.writeString(it.name) }
        }
        parcel.writeStringList(showTags)
        if (postSubmissionEnabled == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (postSubmissionEnabled) 1 else 0)
        }
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<ShowRequestFilters> {
        override fun createFromParcel(parcel: Parcel): ShowRequestFilters {
            val statusSize = parcel.readInt()
            val status = mutableListOf<ShowStatus>()
            for (i in 0 until statusSize) {
                // Enum values travel by constant name, and valueOf throws if the name matches no
                // constant.
                status.add(ShowStatus.valueOf(parcel.readString()!!))
            }
            val showType: ArrayList<ShowType>? = if (parcel.readInt() == 0) {
                null
            } else {
                val showTypeSize = parcel.readInt()
                ArrayList<ShowType>().also { list ->
                    for (i in 0 until showTypeSize) {
                        list.add(ShowType.valueOf(parcel.readString()!!))
                    }
                }
            }

            val showTags = parcel.createStringArrayList()
            // The value int is read only when the flag is nonzero: 1,0 gives false, and a lone 0
            // gives null.
            val postSubmissionEnabled = if (parcel.readInt() != 0) parcel.readInt() != 0 else null

            return ShowRequestFilters(status, showType, showTags, postSubmissionEnabled)
        }

        override fun newArray(size: Int): Array<ShowRequestFilters?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShowRequestFilters> = Creator()
    }
}
