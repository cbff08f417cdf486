/*
 * Carries the editor's tracking name, starting message and optional hint through a Bundle as a
 * Parcelable. writeToParcel and createFromParcel must keep the same field order, and the first two
 * strings are read with !!, so a null there throws.
 */
package com.dravador.ui.fragments.editor

import android.os.Parcel
import android.os.Parcelable

data class MessageEditorInfo(
    val trackingName: String,
    val message: String,
    val placeHolder: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel){
        writeString(trackingName)
        writeString(message)
        writeString(placeHolder)
    }

    companion object CREATOR : Parcelable.Creator<MessageEditorInfo> {
        override fun createFromParcel(parcel: Parcel): MessageEditorInfo =
            MessageEditorInfo(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
            )

        override fun newArray(size: Int): Array<MessageEditorInfo?> = Array(size) { null }
    }
}
