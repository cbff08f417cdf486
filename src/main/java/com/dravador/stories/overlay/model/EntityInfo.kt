/*
 * Holds the full state of one overlay entity and converts it to and from a Parcel. writeToParcel
 * writes each field in constructor order, and CREATOR.createFromParcel reads the fields back in
 * that same order with matching types. Enums are stored by their names and rebuilt with valueOf.
 * Point values are nested parcelables, and arrays carry their own lengths.
 */
package com.dravador.stories.overlay.model

import android.graphics.PointF
import android.os.Parcel
import android.os.Parcelable

import com.dravador.data_model.models.story.overlay.OverlayContentType

/**
 * Each property maps to exactly one write and one read, so adding, removing or reordering a
 * property means changing writeToParcel and createFromParcel together.
 */
data class EntityInfo(
        val id: String,
        val type: OverlayContentType,
        val scale: Float,
        val rotationInDegrees: Float,
        val x: Float,
        val y: Float,
        val isFlipped: Boolean,
        val backgroundColor: Int,
        val textColor: Int,
        val textSize: Float,
        val typeface: Typeface,
        val layoutAlignment: Alignment,
        val text: String,
        val textStyle: Style,
        val destPoints: FloatArray,
        val srcPoints: FloatArray,
        val holyScale: Float,
        val canvasWidth: Int,
        val canvasHeight: Int,
        val editorPadding: Float,
        val pA: PointF,
        val pB: PointF,
        val pC: PointF,
        val pD: PointF,
        val matix: FloatArray
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // Storing the enum name means that, on reading, valueOf throws IllegalArgumentException if
        // the name no longer matches any constant.
        parcel.writeString(type.name)
        parcel.writeFloat(scale)
        parcel.writeFloat(rotationInDegrees)
        parcel.writeFloat(x)
        parcel.writeFloat(y)
        // Booleans travel as ints, 1 for true and 0 for false; the reader treats any nonzero value
        // as true.
        parcel.writeInt(if (isFlipped) 1 else 0)
        parcel.writeInt(backgroundColor)
        parcel.writeInt(textColor)
        parcel.writeFloat(textSize)
        parcel.writeString(typeface.name)
        parcel.writeString(layoutAlignment.name)
        parcel.writeString(text)
        parcel.writeString(textStyle.name)
        // writeFloatArray records the length before the values, so createFloatArray can size the
        // array on read; the reader's !! expects a non-null array here.
        parcel.writeFloatArray(destPoints)
        parcel.writeFloatArray(srcPoints)
        parcel.writeFloat(holyScale)
        parcel.writeInt(canvasWidth)
        parcel.writeInt(canvasHeight)
        parcel.writeFloat(editorPadding)
        // writeParcelable records the PointF class name, and the reader resolves that name with
        // EntityInfo's class loader.
        parcel.writeParcelable(pA, flags)
        parcel.writeParcelable(pB, flags)
        parcel.writeParcelable(pC, flags)
        parcel.writeParcelable(pD, flags)
        parcel.writeFloatArray(matix)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EntityInfo> {
        /**
         * Reads must follow writeToParcel exactly; one skipped or reordered read shifts every
         * later field, for example giving a float's bits to an int or causing an enum lookup to
         * fail.
         */
        override fun createFromParcel(parcel: Parcel): EntityInfo {
            return EntityInfo(
                    parcel.readString()!!, // id
                    OverlayContentType.valueOf(parcel.readString()!!), // type
                    parcel.readFloat(), // scale
                    parcel.readFloat(), // rotationInDegrees
                    parcel.readFloat(), // x
                    parcel.readFloat(), // y
                    parcel.readInt() != 0, // isFlipped
                    parcel.readInt(), // backgroundColor
                    parcel.readInt(), // textColor
                    parcel.readFloat(), // textSize
                    Typeface.valueOf(parcel.readString()!!), // typeface
                    Alignment.valueOf(parcel.readString()!!), // layoutAlignment
                    parcel.readString()!!, // text
                    Style.valueOf(parcel.readString()!!), // textStyle
                    parcel.createFloatArray()!!, // destPoints
                    parcel.createFloatArray()!!, // srcPoints
                    parcel.readFloat(), // holyScale
                    parcel.readInt(), // canvasWidth
                    parcel.readInt(), // canvasHeight
                    parcel.readFloat(), // editorPadding
                    parcel.readParcelable(EntityInfo::class.java.classLoader)!!, // pA
                    parcel.readParcelable(EntityInfo::class.java.classLoader)!!, // pB
                    parcel.readParcelable(EntityInfo::class.java.classLoader)!!, // pC
                    parcel.readParcelable(EntityInfo::class.java.classLoader)!!, // pD
                    parcel.createFloatArray()!! // matix
            )
        }

        /**
         * Used by Parcel when it rebuilds typed arrays of EntityInfo; the slots start as nulls.
         */
        override fun newArray(size: Int): Array<EntityInfo?> {
            return arrayOfNulls(size)
        }
    }
}
