/*
 * Provides NoFlowState, a data-free ShareFlowState singleton that can be parceled. Writing emits
 * one placeholder int, and reading consumes it and returns the same object, so identity survives a
 * save and restore.
 */
package com.dravador.ui.fragments.social.share.flow.models

import android.os.Parcel
import android.os.Parcelable

object NoFlowState : ShareFlowState(), Parcelable {
    @JvmField
    val CREATOR: Parcelable.Creator<NoFlowState> = Creator()

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    class Creator : Parcelable.Creator<NoFlowState> {
        override fun createFromParcel(parcel: Parcel): NoFlowState {
            parcel.readInt()
            return NoFlowState
        }

        override fun newArray(size: Int): Array<NoFlowState?> {
            return arrayOfNulls(size)
        }
    }
}
