/*
 * Models the states of an SMS share flow as a sealed hierarchy in which each case writes itself
 * to, and reads itself from, an Android Parcel so it can be saved and restored. Init carries no
 * data and writes one marker int. OpenSms writes its content first and its fallback flag second,
 * and its CREATOR must read them back in that same order.
 */
package com.dravador.ui.fragments.social.share.flow.models

import android.os.Parcel
import android.os.Parcelable
import com.dravador.ui.fragments.social.share.flow.models.ShareContent.SmsShareContent

sealed class SmsShareState : ShareFlowState() {

    object Init : SmsShareState(), Parcelable {
        override fun writeToParcel(out: Parcel, flags: Int) {
            // The marker has no meaning of its own, but createFromParcel reads and discards it, so
            // the write and the read must stay paired.
            out.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        @JvmField val CREATOR: Parcelable.Creator<Init> = object : Parcelable.Creator<Init> {
            override fun createFromParcel(parcel: Parcel): Init {
                parcel.readInt() // not important, know for sure it was 1 when we wrote
                return Init
            }

            override fun newArray(size: Int): Array<Init?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class OpenSms(val content: SmsShareContent, val fallback: Boolean = false) : SmsShareState(), Parcelable {
        override fun writeToParcel(out: Parcel, flags: Int) {
            content.writeToParcel(out, flags)
            // The Boolean is stored as an int (true as 1, false as 0), and the reader treats any
            // nonzero value as true.
            out.writeInt(if (fallback) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<OpenSms> {
            override fun createFromParcel(parcel: Parcel): OpenSms {
                // The content must be read first because writeToParcel wrote it before the flag;
                // reading the flag first would misalign every later read.
                val content = SmsShareContent.CREATOR.createFromParcel(parcel)
                val fallback = parcel.readInt() != 0
                return OpenSms(content, fallback)
            }

            override fun newArray(size: Int): Array<OpenSms?> {
                return arrayOfNulls(size)
            }

        }
    }

}
