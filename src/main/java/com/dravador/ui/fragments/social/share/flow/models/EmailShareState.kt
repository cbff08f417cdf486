/*
 * Models the email step of the share flow as two states: Init, before anything happens, and
 * OpenEmail, which carries the email content. Both are hand-written Parcelables so the state can
 * be written to a Parcel and restored.
 */
package com.dravador.ui.fragments.social.share.flow.models

import android.os.Parcel
import android.os.Parcelable

sealed class EmailShareState : ShareFlowState() {
    object Init : EmailShareState(), Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Init> = object : Parcelable.Creator<Init> {
            override fun createFromParcel(parcel: Parcel): Init {
                // Consumes the int that writeToParcel wrote and returns the singleton, so a
                // restored state is the same object as Init.
                parcel.readInt()
                return Init
            }

            override fun newArray(size: Int): Array<Init?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class OpenEmail(val content: ShareContent.EmailShareContent) : EmailShareState(),
        Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Writes only the content's fields with no tag, so the read side must call
            // EmailShareContent.CREATOR directly and read them in the same order.
            content.writeToParcel(parcel, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<OpenEmail> = object : Parcelable.Creator<OpenEmail> {
                override fun createFromParcel(parcel: Parcel): OpenEmail {
                    return OpenEmail(ShareContent.EmailShareContent.CREATOR.createFromParcel(parcel))
                }

                override fun newArray(size: Int): Array<OpenEmail?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
