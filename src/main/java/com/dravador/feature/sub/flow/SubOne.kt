/*
 * Page data for a sub-flow step that records the originating page, a request code, page properties
 * and its own id, and writes them to a Parcel. Creator reads the fields in the exact order
 * writeToParcel writes them, so the two must change together.
 */
package com.dravador.feature.sub.flow

import android.os.Parcel
import android.os.Parcelable
import com.dravador.navigation.pages.PageData
import com.dravador.navigation.pages.PageProperties
import java.util.UUID

/**
 * id defaults to a random UUID, so each instance is distinct unless an id is passed.
 */
class SubOne(
    override val from: UUID,
    override val requestCode: Int,
    override val properties: PageProperties = PageProperties.default,
    override val id: UUID = UUID.randomUUID(),
) : PageData {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(from)
        dest.writeInt(requestCode)
        dest.writeParcelable(properties, flags)
        dest.writeSerializable(id)
    }

    class Creator : Parcelable.Creator<SubOne> {
        override fun createFromParcel(source: Parcel): SubOne {
            return SubOne(
                from = source.readSerializable() as UUID,
                requestCode = source.readInt(),
                properties = source.readParcelable(SubOne::class.java.classLoader)!!,
                id = source.readSerializable() as UUID,
            )
        }

        override fun newArray(size: Int): Array<out SubOne?> {
            // Returns an array of nulls of the requested size.
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up by that name to
         * rebuild parcelled objects.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SubOne> = Creator()
    }
}
