/*
 * Carries one sticker's placement (scale, rotation, center), text styling, matrix point arrays,
 * canvas size and four corner points as an immutable value that Android can parcel, so it can
 * travel through a Bundle or Intent. writeToParcel writes every field in a fixed sequence, and
 * CREATOR.createFromParcel rebuilds the object by reading that same sequence back. Enum fields are
 * stored by name and restored with valueOf, so the write and read orders must always change
 * together.
 */
package com.dravador.overlay.stickers.creation

import android.graphics.PointF
import android.os.Parcel
import android.os.Parcelable
import com.dravador.data_model.models.video.overlay.OverlayContentType
import com.dravador.stories.overlay.model.Alignment
import com.dravador.stories.overlay.model.Style
import com.dravador.stories.overlay.model.Typeface

// Sticker specific properties
data class StickerInfo(val id: String,
                       val type: OverlayContentType,
                       val scale: Float,
                       val rotationInDegrees: Float,
                       // Coordinates of center point
                       val x: Float,
                       val y: Float,
                       // Color of the background oval
                       val backgroundColor: Int,
                       // Text properties
                       val textColor: Int,
                       val textSize: Float,
                       val typeface: Typeface,
                       val layoutAlignment: Alignment,
                       val text: String,
                       val textStyle: Style,
                       // matrix points
                       val destPoints: FloatArray,
                       val srcPoints: FloatArray,
                       val holyScale: Float,
                       val canvasWidth: Int,
                       val canvasHeight: Int,
                       val pA: PointF,
                       val pB: PointF,
                       val pC: PointF,
                       val pD: PointF,
                       val matix: FloatArray) : Parcelable {

    /**
     * Fields are written in constructor order with no tags. createFromParcel reads by position
     * only, so adding, removing or reordering a write without mirroring it there shifts every
     * later value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // Enums are written by name rather than ordinal, so reordering constants is harmless, but
        // renaming one makes older parcels throw IllegalArgumentException in valueOf.
        parcel.writeString(type.name)
        parcel.writeFloat(scale)
        parcel.writeFloat(rotationInDegrees)
        parcel.writeFloat(x)
        parcel.writeFloat(y)
        parcel.writeInt(backgroundColor)
        parcel.writeInt(textColor)
        parcel.writeFloat(textSize)
        parcel.writeString(typeface.name)
        parcel.writeString(layoutAlignment.name)
        parcel.writeString(text)
        parcel.writeString(textStyle.name)
        // writeFloatArray stores the length before the values, so arrays of any size, including
        // empty, round-trip unchanged.
        parcel.writeFloatArray(destPoints)
        parcel.writeFloatArray(srcPoints)
        parcel.writeFloat(holyScale)
        parcel.writeInt(canvasWidth)
        parcel.writeInt(canvasHeight)
        // writeParcelable also records the class name, which readParcelable uses with the given
        // class loader to rebuild each PointF.
        parcel.writeParcelable(pA, flags)
        parcel.writeParcelable(pB, flags)
        parcel.writeParcelable(pC, flags)
        parcel.writeParcelable(pD, flags)
        parcel.writeFloatArray(matix)
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up a static field named CREATOR, and naming the companion object CREATOR
     * provides it.
     */
    companion object CREATOR : Parcelable.Creator<StickerInfo> {
        /**
         * Reads back in exactly the order writeToParcel wrote. Each !! throws NullPointerException
         * if a string, array or point comes back null, which happens when the parcel's layout
         * doesn't match.
         */
        override fun createFromParcel(parcel: Parcel): StickerInfo {
            return StickerInfo(
                    parcel.readString()!!,
                    OverlayContentType.valueOf(parcel.readString()!!),
                    parcel.readFloat(),
                    parcel.readFloat(),
                    parcel.readFloat(),
                    parcel.readFloat(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readFloat(),
                    Typeface.valueOf(parcel.readString()!!),
                    Alignment.valueOf(parcel.readString()!!),
                    parcel.readString()!!,
                    Style.valueOf(parcel.readString()!!),
                    parcel.createFloatArray()!!,
                    parcel.createFloatArray()!!,
                    parcel.readFloat(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readParcelable<PointF>(StickerInfo::class.java.classLoader)!!,
                    parcel.readParcelable<PointF>(StickerInfo::class.java.classLoader)!!,
                    parcel.readParcelable<PointF>(StickerInfo::class.java.classLoader)!!,
                    parcel.readParcelable<PointF>(StickerInfo::class.java.classLoader)!!,
                    parcel.createFloatArray()!!)
        }

        /**
         * Slots start null and are filled as elements are unparcelled.
         */
        override fun newArray(size: Int): Array<StickerInfo?> {
            return arrayOfNulls(size)
        }
    }
}
