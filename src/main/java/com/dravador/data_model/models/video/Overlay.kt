/*
 * Describes one video overlay: content type, optional content id, size, center and angle, with
 * Gson reading type and id from content_type and content_id. It is Parcelable, and the nested size
 * and center are written inline by their own writeToParcel and read back through their CREATORs.
 */
package com.dravador.data_model.models.video

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.dravador.data_model.models.video.overlay.OverlayCenter
import com.dravador.data_model.models.video.overlay.OverlayContentType
import com.dravador.data_model.models.video.overlay.OverlaySize

data class Overlay(
    @SerializedName("content_type")
    val type: OverlayContentType,
    @SerializedName("content_id")
    val id: String?,
    val size: OverlaySize,
    val center: OverlayCenter,
    val angle: Float
): Parcelable {
    /**
     * Field order must mirror writeToParcel; a null type name throws on !!, and an unknown name
     * throws in valueOf.
     */
    constructor(parcel: Parcel) : this(
        OverlayContentType.valueOf(parcel.readString()!!),
        parcel.readString(),
        OverlaySize.CREATOR.createFromParcel(parcel),
        OverlayCenter.CREATOR.createFromParcel(parcel),
        parcel.readFloat()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(type.name)
        writeString(id)
        size.writeToParcel(dest, flags)
        center.writeToParcel(dest, flags)
        writeFloat(angle)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<Overlay> {
            override fun createFromParcel(parcel: Parcel) = Overlay(parcel)

            override fun newArray(size: Int) = arrayOfNulls<Overlay>(size)
        }
    }
}
