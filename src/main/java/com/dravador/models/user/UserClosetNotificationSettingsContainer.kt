/*
 * Wraps the two-flag notification settings in a data field for parcelling, adding no bytes of its
 * own around the inner object.
 */
package com.dravador.models.user

import android.os.Parcel
import android.os.Parcelable

data class UserClosetNotificationSettingsContainer(val data: UserClosetNotificationSettings) : Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Delegating leaves exactly the inner object's two ints in the parcel, and
        // createFromParcel reads them back through the inner creator at the same position.
        data.writeToParcel(out, flags)
    }

    companion object CREATOR : Parcelable.Creator<UserClosetNotificationSettingsContainer> {
        override fun createFromParcel(parcel: Parcel): UserClosetNotificationSettingsContainer {
            return UserClosetNotificationSettingsContainer(UserClosetNotificationSettings.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<UserClosetNotificationSettingsContainer?> {
            return arrayOfNulls(size)
        }
    }
}
