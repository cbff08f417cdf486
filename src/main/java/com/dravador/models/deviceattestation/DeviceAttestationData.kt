/*
 * The device's integrity attestation, kept with the session attributes and sent with sign-in and
 * sign-up: the attestation token as the attestation service gave it.
 */
package com.dravador.models.deviceattestation

import android.os.Parcel
import android.os.Parcelable

data class DeviceAttestationData(
    val attestationString: String
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(attestationString)
    }

    companion object CREATOR : Parcelable.Creator<DeviceAttestationData> {
        override fun createFromParcel(parcel: Parcel) = DeviceAttestationData(requireNotNull(parcel.readString()))
        override fun newArray(size: Int) = arrayOfNulls<DeviceAttestationData>(size)
    }
}
