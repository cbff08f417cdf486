/*
 * Models the states of a Play in-app update as a sealed Parcelable hierarchy, so the current state
 * can be saved in a Bundle or passed between components. States that carry data write their Play
 * object with writeValue and read it back using their own class's class loader. Object states
 * write a single placeholder int.
 */
package com.dravador.ui.fragments.useraccount

import android.os.Parcel
import android.os.Parcelable
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.InstallState

sealed class InAppUpdateState : Parcelable {
  data class InAppUpdateAvailable(val appUpdateInfo: AppUpdateInfo) : InAppUpdateState() {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeValue(appUpdateInfo)
    }

    /**
     * Naming the companion CREATOR makes Kotlin emit the static CREATOR field that Parcelable
     * unmarshalling looks up.
     */
    companion object CREATOR : Parcelable.Creator<InAppUpdateAvailable> {
      override fun createFromParcel(parcel: Parcel): InAppUpdateAvailable {
        return InAppUpdateAvailable(parcel.readValue(InAppUpdateAvailable::class.java.classLoader) as AppUpdateInfo)
      }

      override fun newArray(size: Int): Array<InAppUpdateAvailable?> {
        return arrayOfNulls(size)
      }
    }
  }

  data class InAppUpdateInProgress(val installState: InstallState) : InAppUpdateState() {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeValue(installState)
    }

    companion object CREATOR : Parcelable.Creator<InAppUpdateInProgress> {
      override fun createFromParcel(parcel: Parcel): InAppUpdateInProgress {
        return InAppUpdateInProgress(parcel.readValue(InAppUpdateInProgress::class.java.classLoader) as InstallState)
      }

      override fun newArray(size: Int): Array<InAppUpdateInProgress?> {
        return arrayOfNulls(size)
      }
    }
  }

  object InAppUpdateNotAvailable : InAppUpdateState() {
    override fun describeContents() = 0
    /**
     * The written int carries no meaning, and createFromParcel reads and discards it so reads and
     * writes stay matched.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1)

    @JvmField
    val CREATOR = object : Parcelable.Creator<InAppUpdateNotAvailable> {
      override fun createFromParcel(parcel: Parcel): InAppUpdateNotAvailable {
        parcel.readInt()
        // Returning the object itself keeps a single instance, so identity checks and when
        // branches still match after unparceling.
        return InAppUpdateNotAvailable
      }

      override fun newArray(size: Int): Array<InAppUpdateNotAvailable?> {
        return arrayOfNulls(size)
      }
    }
  }

  object InAppUpdateDownloaded : InAppUpdateState() {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1)

    @JvmField
    val CREATOR = object : Parcelable.Creator<InAppUpdateDownloaded> {
      override fun createFromParcel(parcel: Parcel): InAppUpdateDownloaded {
        parcel.readInt()
        return InAppUpdateDownloaded
      }

      override fun newArray(size: Int): Array<InAppUpdateDownloaded?> {
        return arrayOfNulls(size)
      }
    }
  }
}
