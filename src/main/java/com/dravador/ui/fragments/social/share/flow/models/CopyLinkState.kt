/*
 * Models the copy-link step of the share flow as a sealed set of states: the starting Init, or
 * Copy, which carries the content to copy. Each state implements Parcelable by hand so it can be
 * written to a Parcel and rebuilt from it. Because the hierarchy is sealed, a when over
 * CopyLinkState can cover every case.
 */
package com.dravador.ui.fragments.social.share.flow.models

import android.os.Parcel
import android.os.Parcelable

sealed class CopyLinkState : ShareFlowState() {
    object Init : CopyLinkState(), Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Writes a placeholder int that createFromParcel must consume, since the object itself
            // carries no data.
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

    data class Copy(val content: ShareContent.CopyShareContent) : CopyLinkState(), Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Writes no tag of its own, so the content's own parcel format is the whole payload.
            content.writeToParcel(parcel, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Copy> = object : Parcelable.Creator<Copy> {
                override fun createFromParcel(parcel: Parcel): Copy {
                    return Copy(
                        ShareContent.CopyShareContent.CREATOR.createFromParcel(
                            parcel
                        )
                    )
                }

                override fun newArray(size: Int): Array<Copy?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
