/*
 * Models the Instagram share flow as a sealed ShareFlowState hierarchy with two states: a
 * data-free Init singleton, and a Share state holding a Uri plus Instagram share content. Each
 * state writes its own Parcelable code. Each Creator reads back exactly what writeToParcel wrote,
 * in the same order.
 */
package com.dravador.ui.fragments.social.share.flow.models

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

sealed class InstagramFlowState: ShareFlowState() {
    object Init: InstagramFlowState(), Parcelable {
        @JvmField
        val CREATOR: Parcelable.Creator<Init> = Creator()

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // A placeholder int is written only so that createFromParcel has something to consume;
            // the Creator discards its value and returns the singleton.
            parcel.writeInt(1)
        }

        class Creator : Parcelable.Creator<Init> {
            override fun createFromParcel(parcel: Parcel): Init {
                parcel.readInt()
                return Init
            }

            override fun newArray(size: Int): Array<Init?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class Share constructor(val uri: Uri, val content: ShareContent.InstagramShareContent): InstagramFlowState(), Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(uri, flags)
            // The content's fields follow the Uri inline with no type marker, so Creator must read
            // the Uri first and then pass the parcel to the content's CREATOR.
            content.writeToParcel(parcel, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Share> = Creator()
        }

        class Creator : Parcelable.Creator<Share> {
            override fun createFromParcel(parcel: Parcel): Share {
                return Share(
                    parcel.readParcelable<Uri>(Share::class.java.classLoader)!!,
                    ShareContent.InstagramShareContent.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<Share?> {
                return arrayOfNulls(size)
            }
        }
    }
}
