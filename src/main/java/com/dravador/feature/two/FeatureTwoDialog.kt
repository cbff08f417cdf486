/*
 * Describes a dialog page by the UUID of the page that opened it, a request code, page properties
 * and its own UUID. It lets Android flatten the page into a Parcel and rebuild it from one.
 */
package com.dravador.feature.two

import android.os.Parcel
import android.os.Parcelable
import com.dravador.navigation.pages.PageData
import com.dravador.navigation.pages.PageProperties
import java.util.UUID

class FeatureTwoDialog(
    override val from: UUID,
    override val requestCode: Int,
    override val properties: PageProperties,
    override val id: UUID = UUID.randomUUID()
) : PageData, Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in the same order that Creator.createFromParcel reads them back, so
     * reordering either side would shift every value read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(from)
        parcel.writeInt(requestCode)
        parcel.writeParcelable(properties, flags)
        parcel.writeSerializable(id)
    }

    class Creator : Parcelable.Creator<FeatureTwoDialog> {
        override fun createFromParcel(parcel: Parcel): FeatureTwoDialog = FeatureTwoDialog(
            parcel.readSerializable() as UUID,
            parcel.readInt(),
            parcel.readParcelable(FeatureTwoDialog::class.java.classLoader)!!,
            parcel.readSerializable() as UUID,
        )

        override fun newArray(size: Int): Array<FeatureTwoDialog?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Parcelable unmarshalling
         * looks for the creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<FeatureTwoDialog> = Creator()
    }
}
