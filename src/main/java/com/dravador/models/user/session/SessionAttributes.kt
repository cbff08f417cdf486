/*
 * Bundles an optional multi-factor token and optional device attestation data into a parcelable
 * value. Each nullable field is written as a presence int (0 for absent, 1 for present), followed
 * by that object's own parcel data. CREATOR reads the flags and objects back in the same order, so
 * the writer and reader must change together.
 */
package com.dravador.models.user.session

import android.os.Parcel
import android.os.Parcelable
import com.dravador.models.deviceattestation.DeviceAttestationData
import com.dravador.models.user.token.MultiFactorToken

data class SessionAttributes(
    val multiFactorToken: MultiFactorToken?,
    val deviceAttestationData: DeviceAttestationData? = null
) : Parcelable {
    /**
     * A read-only alias that returns deviceAttestationData unchanged.
     */
    val deviceAttestation: DeviceAttestationData?
        get() = deviceAttestationData

    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (multiFactorToken == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            multiFactorToken.writeToParcel(parcel, flags)
        }
        if (deviceAttestationData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            deviceAttestationData.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<SessionAttributes> {
            // A zero flag gives null without reading further, which keeps the parcel position in
            // step with what writeToParcel skipped.
            override fun createFromParcel(parcel: Parcel) = SessionAttributes(
                multiFactorToken = if (parcel.readInt() == 0) null else MultiFactorToken.CREATOR.createFromParcel(parcel),
                deviceAttestationData = if (parcel.readInt() == 0) null else DeviceAttestationData.createFromParcel(parcel)
            )
            override fun newArray(size: Int) = arrayOfNulls<SessionAttributes>(size)
        }
    }
}
