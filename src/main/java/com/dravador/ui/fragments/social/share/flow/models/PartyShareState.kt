/*
 * Models the party share flow as sealed ShareFlowState subtypes that all carry the partyId they
 * act on, so a consumer can read the id from any state without matching on the subtype. Init,
 * DetermineDialog and PartyShare parcel only that id, while ShowTwitterTumblrDialog also parcels a
 * dialog mode. Every Creator reads fields in the order writeToParcel wrote them.
 */
package com.dravador.ui.fragments.social.share.flow.models

import android.os.Parcel
import android.os.Parcelable
import com.dravador.ui.fragments.twittertumblrinfo.TwitterTumblrInfoDialogViewModel

sealed class PartyShareState: ShareFlowState() {
    /**
     * Each subtype overrides this with a non-null constructor property, and each Creator rebuilds
     * it with readString()!!, so a null string in the parcel fails with a NullPointerException.
     */
    abstract val partyId: String

    data class ShowTwitterTumblrDialog constructor(val mode: TwitterTumblrInfoDialogViewModel.DialogMode, override val partyId: String):
        PartyShareState(), Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The mode is stored by its enum constant name and rebuilt with valueOf, so renaming a
            // DialogMode constant makes restoring an older parcel throw IllegalArgumentException.
            parcel.writeString(mode.name)
            // partyId follows the mode, and Creator reads the mode string first and then the id;
            // swapping the order would feed the id into valueOf.
            parcel.writeString(partyId)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ShowTwitterTumblrDialog> = Creator()
        }

        class Creator : Parcelable.Creator<ShowTwitterTumblrDialog> {
            override fun createFromParcel(parcel: Parcel): ShowTwitterTumblrDialog {
                return ShowTwitterTumblrDialog(TwitterTumblrInfoDialogViewModel.DialogMode.valueOf(parcel.readString()!!), parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<ShowTwitterTumblrDialog?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class DetermineDialog constructor(override val partyId: String): PartyShareState(), Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // DetermineDialog, Init and PartyShare all write a single string, so their parcels
            // look the same; only the Creator used on read decides which type comes back.
            parcel.writeString(partyId)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<DetermineDialog> = Creator()
        }

        class Creator : Parcelable.Creator<DetermineDialog> {
            override fun createFromParcel(parcel: Parcel): DetermineDialog {
                return DetermineDialog(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<DetermineDialog?> {
                return arrayOfNulls(size)
            }
        }
    }
    data class Init constructor(override val partyId: String): PartyShareState(), Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(partyId)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Init> = Creator()
        }

        class Creator : Parcelable.Creator<Init> {
            override fun createFromParcel(parcel: Parcel): Init {
                return Init(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<Init?> {
                return arrayOfNulls(size)
            }
        }
    }
    data class PartyShare constructor(override val partyId: String): PartyShareState(),
        Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(partyId)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PartyShare> = Creator()
        }

        class Creator : Parcelable.Creator<PartyShare> {
            override fun createFromParcel(parcel: Parcel): PartyShare {
                return PartyShare(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<PartyShare?> {
                return arrayOfNulls(size)
            }
        }
    }
}
