/*
 * Models the share-to-followers step as a sealed set of states: Init, ShareToFollowers, and
 * ShowTwitterTumblrDialog, which carries the mode for a TwitterTumblrInfoDialogViewModel dialog.
 * Each state is a hand-written Parcelable. The two singleton objects each write one placeholder
 * int and rebuild by reading it and returning themselves, so restored instances are the same
 * objects. The dialog state keeps only its enum mode, written by name.
 */
package com.dravador.ui.fragments.social.share.flow.models

import android.os.Parcel
import android.os.Parcelable
import com.dravador.ui.fragments.twittertumblrinfo.TwitterTumblrInfoDialogViewModel

sealed class FollowersState : ShareFlowState() {

    object Init : FollowersState(), Parcelable {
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

    object ShareToFollowers : FollowersState(), Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<ShareToFollowers> =
            object : Parcelable.Creator<ShareToFollowers> {
                override fun createFromParcel(parcel: Parcel): ShareToFollowers {
                    // Reads the value only to move past it; the object returned does not depend on
                    // it.
                    parcel.readInt()
                    return ShareToFollowers
                }

                override fun newArray(size: Int): Array<ShareToFollowers?> {
                    return arrayOfNulls(size)
                }
            }
    }

    data class ShowTwitterTumblrDialog(val mode: TwitterTumblrInfoDialogViewModel.DialogMode) :
        FollowersState(), Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Parcels the enum by its constant name rather than its ordinal, so reading it back
            // depends on the name still matching a constant.
            parcel.writeString(mode.name)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ShowTwitterTumblrDialog> =
                object : Parcelable.Creator<ShowTwitterTumblrDialog> {
                    // Reverses writeToParcel by looking up the mode's name string with valueOf.
                    // That call throws IllegalArgumentException for a name that matches no
                    // constant, and the !! throws if the string read back is null.
                    override fun createFromParcel(parcel: Parcel): ShowTwitterTumblrDialog {
                        return ShowTwitterTumblrDialog(
                            TwitterTumblrInfoDialogViewModel.DialogMode.valueOf(
                                parcel.readString()!!
                            )
                        )
                    }

                    override fun newArray(size: Int): Array<ShowTwitterTumblrDialog?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }
}
