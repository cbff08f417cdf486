/*
 * Models the Facebook dialog step of the share flow as three states: Init, ShowDialog holding the
 * content to share, and FBDialogError holding the exception that ended it. Each state parcels
 * itself by hand and writes only its own payload, so the CREATOR that reads it must belong to the
 * same subclass. Init writes a single placeholder int, which its reader consumes and discards.
 */
package com.dravador.ui.fragments.social.share.flow.models

import android.os.Parcel
import android.os.Parcelable

sealed class FacebookDialogState : ShareFlowState() {
    object Init : FacebookDialogState(), Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Init> = object : Parcelable.Creator<Init> {
            override fun createFromParcel(parcel: Parcel): Init {
                parcel.readInt()
                return Init
            }

            override fun newArray(size: Int): Array<Init?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class ShowDialog(val content: ShareContent.FacebookShareContent) : FacebookDialogState(),
        Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Delegates to the content's own parcel format and adds nothing before or after it.
            content.writeToParcel(parcel, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ShowDialog> = object : Parcelable.Creator<ShowDialog> {
                override fun createFromParcel(parcel: Parcel): ShowDialog {
                    return ShowDialog(ShareContent.FacebookShareContent.CREATOR.createFromParcel(parcel))
                }

                override fun newArray(size: Int): Array<ShowDialog?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    data class FBDialogError(val exception: Exception) : FacebookDialogState(), Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Stores the exception with Java serialization, so the exception object and the
            // serializable objects it refers to all go into the parcel.
            parcel.writeSerializable(exception)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<FBDialogError> = object : Parcelable.Creator<FBDialogError> {
                override fun createFromParcel(parcel: Parcel): FBDialogError {
                    // readSerializable returns a plain Serializable, so the cast restores the
                    // Exception type that the constructor needs.
                    return FBDialogError(parcel.readSerializable() as Exception)
                }

                override fun newArray(size: Int): Array<FBDialogError?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
