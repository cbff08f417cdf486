/*
 * Models the Messenger share flow as a sealed ShareFlowState hierarchy with two states: Share,
 * which wraps a FacebookMessengerSharePayload, and a data-free Init singleton. Both write their
 * own Parcelable code so they can be saved and restored. Each Creator reads the exact values its
 * writeToParcel produced.
 */
package com.dravador.ui.fragments.social.share.flow.models

import android.os.Parcel
import android.os.Parcelable

sealed class MessengerFlowState: ShareFlowState() {
    data class Share constructor(val payload:SharePayload.FacebookMessengerSharePayload):
        MessengerFlowState(), Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The payload writes its own fields with no class marker, so restoring depends on
            // FacebookMessengerSharePayload.CREATOR consuming exactly those values.
            payload.writeToParcel(parcel, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Share> = Creator()
        }

        class Creator : Parcelable.Creator<Share> {
            override fun createFromParcel(parcel: Parcel): Share {
                return Share(
                    SharePayload.FacebookMessengerSharePayload.CREATOR.createFromParcel(
                        parcel
                    )
                )
            }

            override fun newArray(size: Int): Array<Share?> {
                return arrayOfNulls(size)
            }
        }
    }

    object Init : MessengerFlowState(), Parcelable {
        @JvmField
        val CREATOR: Parcelable.Creator<Init> = Creator()

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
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
   
}
