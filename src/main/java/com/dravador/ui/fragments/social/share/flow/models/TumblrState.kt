/*
 * Models the Tumblr share flow as a sealed set of states, each parcelable so the current step can
 * be saved and restored. Init, GetServerContent, Connect and Connected are singletons that write
 * one ignored marker int and are always rebuilt as the same instance. ShowTumblrDialog carries a
 * dialog mode, TUMBLR by default, stored by its enum name. MessageEditorResult carries a message
 * string. Each CREATOR reads exactly what its writeToParcel wrote, in the same order.
 */
package com.dravador.ui.fragments.social.share.flow.models

import android.os.Parcel
import android.os.Parcelable
import com.dravador.ui.fragments.twittertumblrinfo.TwitterTumblrInfoDialogViewModel

sealed class TumblrState : ShareFlowState() {
    object Init : TumblrState(), Parcelable {
        /**
         * A marker only: every singleton's createFromParcel reads this int and throws the value
         * away, so the write and the read must stay paired to keep the parcel position aligned.
         */
        override fun writeToParcel(out: Parcel, flags: Int) { out.writeInt(1) }
        override fun describeContents() = 0
        @JvmField val CREATOR: Parcelable.Creator<Init> = object : Parcelable.Creator<Init> {
            override fun createFromParcel(parcel: Parcel): Init {
                parcel.readInt() // not important, know for sure it was 1 when we wrote
                return Init
            }
            override fun newArray(size: Int): Array<Init?> { return arrayOfNulls(size) }
        }
    }

    object GetServerContent : TumblrState(), Parcelable {
        override fun writeToParcel(out: Parcel, flags: Int) { out.writeInt(1) }
        override fun describeContents() = 0
        @JvmField val CREATOR: Parcelable.Creator<GetServerContent> = object : Parcelable.Creator<GetServerContent> {
            override fun createFromParcel(parcel: Parcel): GetServerContent {
                parcel.readInt()
                return GetServerContent
            }
            override fun newArray(size: Int): Array<GetServerContent?> = arrayOfNulls(size)
        }
    }

    object Connect : TumblrState(), Parcelable {
        override fun writeToParcel(out: Parcel, flags: Int) { out.writeInt(1) }
        override fun describeContents() = 0
        @JvmField val CREATOR: Parcelable.Creator<Connect> = object : Parcelable.Creator<Connect> {
            override fun createFromParcel(parcel: Parcel): Connect {
                parcel.readInt()
                return Connect
            }
            override fun newArray(size: Int): Array<Connect?> { return arrayOfNulls(size) }
        }
    }

    data class ShowTumblrDialog(
            val mode: TwitterTumblrInfoDialogViewModel.DialogMode = TwitterTumblrInfoDialogViewModel.DialogMode.TUMBLR
    ) : TumblrState(), Parcelable {
        /**
         * The mode is stored by its constant name. A parcel holding a name that is no longer a
         * DialogMode constant makes valueOf throw IllegalArgumentException on restore.
         */
        override fun writeToParcel(out: Parcel, flags: Int) { out.writeString(mode.name) }
        override fun describeContents() = 0
        companion object CREATOR : Parcelable.Creator<ShowTumblrDialog> {
            /**
             * mode.name is never null, so for parcels made by writeToParcel the !! passes. valueOf
             * then maps the name back to its constant, for example "TUMBLR" to DialogMode.TUMBLR.
             */
            override fun createFromParcel(parcel: Parcel) = ShowTumblrDialog(mode = TwitterTumblrInfoDialogViewModel.DialogMode.valueOf(parcel.readString()!!)
            )
            override fun newArray(size: Int): Array<ShowTumblrDialog?> { return arrayOfNulls(size) }
        }
    }

    data class MessageEditorResult(val message: String) : TumblrState(), Parcelable {
        override fun writeToParcel(out: Parcel, flags: Int) { out.writeString(message) }
        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<MessageEditorResult> {
            /**
             * message is non-null, so the string read back is non-null for any parcel this class
             * wrote, and an empty message round-trips as an empty string.
             */
            override fun createFromParcel(parcel: Parcel) = MessageEditorResult(
                    message = parcel.readString()!!
            )
            override fun newArray(size: Int): Array<MessageEditorResult?> { return arrayOfNulls(size) }
        }
    }

    object Connected : TumblrState(), Parcelable {
        override fun writeToParcel(out: Parcel, flags: Int) { out.writeInt(1) }
        override fun describeContents() = 0
        @JvmField val CREATOR: Parcelable.Creator<Connected> = object : Parcelable.Creator<Connected> {
            override fun createFromParcel(parcel: Parcel): Connected {
                parcel.readInt()
                return Connected
            }
            override fun newArray(size: Int): Array<Connected?> { return arrayOfNulls(size) }
        }
    }
}
