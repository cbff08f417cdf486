/*
 * Gives the more-share flow two parcelable states under ShareFlowState: Share, which wraps a
 * MoreSharePayload, and the data-free Init singleton. Each Creator mirrors its writeToParcel
 * exactly, so changing one side without the other misreads the parcel.
 */
package com.dravador.ui.fragments.social.share.flow.models

import android.os.Parcel
import android.os.Parcelable

sealed class MoreShareState: ShareFlowState() {
    data class Share constructor(val payload: SharePayload.MoreSharePayload): MoreShareState(), Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Because Share writes nothing but the payload, its parcel layout is the same as a
            // bare MoreSharePayload's, which is why Creator can pass the whole parcel to
            // MoreSharePayload.CREATOR.
            payload.writeToParcel(parcel, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Share> = Creator()
        }

        class Creator : Parcelable.Creator<Share> {
            override fun createFromParcel(parcel: Parcel): Share {
                return Share(
                    SharePayload.MoreSharePayload.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<Share?> {
                return arrayOfNulls(size)
            }
        }
    }

    object Init: MoreShareState(), Parcelable {
        @JvmField
        val CREATOR: Parcelable.Creator<Init> = Creator()

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The written int is a placeholder that Creator reads and ignores; it then returns the
            // singleton, so identity checks against Init still hold after restoring.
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
