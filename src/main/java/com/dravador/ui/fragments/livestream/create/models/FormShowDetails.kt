/*
 * Holds a livestream show form's details and implements Android Parcelable by hand so they can be
 * saved and passed in a Parcel. writeToParcel and Creator.createFromParcel must handle the fields
 * in the same order. The start time is written as a Serializable, and the show type is written as
 * its enum name.
 */
package com.dravador.ui.fragments.livestream.create.models

import android.os.Parcel
import android.os.Parcelable
import com.dravador.models.livestream.ShowType
import com.dravador.ui.fragments.livestream.create.media.LivestreamEditorMediaState
import java.time.ZonedDateTime

data class FormShowDetails(
    val id: String,
    val image: LivestreamEditorMediaState.Image,
    val title: String,
    val startTime: ZonedDateTime,
    val tags: List<String>,
    val showType: ShowType
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeParcelable(image, flags)
        out.writeString(title)
        // ZonedDateTime is Serializable, so it is written as one object; reading it back casts it
        // to a non-null ZonedDateTime.
        out.writeSerializable(startTime)
        out.writeStringList(tags)
        // Stored by name, so the read side calls ShowType.valueOf, which throws if the name
        // matches no constant.
        out.writeString(showType.name)
    }

    class Creator : Parcelable.Creator<FormShowDetails> {
        override fun createFromParcel(parcel: Parcel): FormShowDetails {
            // The !! on each read matches the non-null fields, so a null read here throws instead
            // of building a partly empty form.
            return FormShowDetails(
                id = parcel.readString()!!,
                image = parcel.readParcelable<LivestreamEditorMediaState.Image>(FormShowDetails::class.java.classLoader)!!,
                title = parcel.readString()!!,
                startTime = parcel.readSerializable() as ZonedDateTime,
                tags = parcel.createStringArrayList()!!,
                showType = ShowType.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<FormShowDetails?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FormShowDetails> = Creator()
    }
}
