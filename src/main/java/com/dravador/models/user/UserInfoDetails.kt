/*
 * Holds a user's account and profile details as an immutable value that can be passed between
 * Android components through a Parcel. The secondary constructor and writeToParcel are a matched
 * pair. writeToParcel emits properties strictly in declaration order, and the constructor reads
 * them back in that same order, so the two must always change together. Optional nested objects,
 * enums, Booleans and the Int are preceded by a presence int. Nullable strings and lists rely on
 * Parcel's own null encoding. The copyWith helpers each return a copy with one property replaced,
 * and CREATOR is the entry point Android uses to rebuild instances.
 */
package com.dravador.models.user

import android.os.Parcel
import android.os.Parcelable

import com.dravador.models.story.StoryCollectionStatus
import com.dravador.models.user.profile.ProfileGenderFilter

import java.time.ZonedDateTime

/**
 * Property order here is also the order on the wire. displayHandle, firstName, homeDomain, id,
 * lastName and username are non-null and are read back with !!, so a parcel holding null in one of
 * those slots throws NullPointerException when it is rebuilt.
 */
data class UserInfoDetails(
    val abSegment: ABSegment?,
    val aggregates: UserAggregates?,
    val apInfo: ExternalServiceInfo?,
    val blocked: Boolean?,
    val callerIsFollowing: Boolean?,
    val callerJustInVisitAt: ZonedDateTime?,
    val callerStoryStatus: StoryCollectionStatus?,
    val coverShot: CoverShot,
    val createdAt: String?,
    val devices: List<String>?,
    val displayHandle: String,
    val displayStatus: String?,
    val email: String?,
    val externalUserId: String?,
    val fbInfo: ExternalServiceInfo?,
    val firstName: String,
    val fullName: String?,
    val gender: ProfileGenderFilter?,
    val gpInfo: ExternalServiceInfo?,
    val gpUserId: String?,
    val headerImage: ProfileHeaderImage?,
    val homeDomain: String,
    val id: String,
    val igInfo: ExternalServiceInfo?,
    val lastActiveAt: String?,
    val lastName: String,
    val lastViewedNotification: String?,
    val lastViewedNotificationTime: String?,
    val lastViewedNotificationNumber: Int?,
    val pnV2Info: ExternalServiceInfo?,
    val profile: Profile?,
    val profileV2: ProfileV2?,
    val regApp: String?,
    val regMethod: String?,
    val roles: List<String>?,
    val searchVisibility: Boolean?,
    val settings: Settings?,
    val status: String?,
    val suLevel: String?,
    val twInfo: ExternalServiceInfo?,
    val tmInfo: ExternalServiceInfo?,
    val username: String,
    val vacationHoldEnabled: Boolean = false,
    val vacationHoldEndAt: String?,
    val vacationHoldStartAt: String?
) : Parcelable {
    // Nullable values are preceded by a presence flag (0 = null) written by writeToParcel.
    constructor(parcel: Parcel) : this(
        parcel.readInt().let {
            // Each flag test is paired with one write in writeToParcel. Reading one int too many
            // or too few shifts every later field onto the wrong bytes.
            if (it == 0) {
                null
            } else {
                // The nested CREATOR reads its own fields from the current parcel position,
                // consuming exactly what abSegment.writeToParcel wrote before the next flag.
                ABSegment.CREATOR.createFromParcel(parcel)
            }
        },
        parcel.readInt().let {
            if (it == 0) {
                null
            } else {
                UserAggregates.CREATOR.createFromParcel(parcel)
            }
        },
        parcel.readInt().let {
            if (it == 0) {
                null
            } else {
                ExternalServiceInfo.CREATOR.createFromParcel(parcel)
            }
        },
        parcel.readInt().let {
            if (it == 0) {
                null
            } else {
                // Booleans take two ints. blocked = false is stored as 1, 0 and decodes to false
                // here, while a lone 0 flag means null. Any nonzero second int reads as true.
                parcel.readInt() != 0
            }
        },
        parcel.readInt().let {
            if (it == 0) {
                null
            } else {
                parcel.readInt() != 0
            }
        },
        parcel.readSerializable() as ZonedDateTime?,
        parcel.readInt().let {
            if (it == 0) {
                null
            } else {
                // Enums come back by constant name, so valueOf throws IllegalArgumentException if
                // the written name no longer exists in StoryCollectionStatus.
                StoryCollectionStatus.valueOf(parcel.readString()!!)
            }
        },
        CoverShot.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let {
            if (it == 0) {
                null
            } else {
                ExternalServiceInfo.CREATOR.createFromParcel(parcel)
            }
        },
        parcel.readString()!!,
        parcel.readString(),
        parcel.readInt().let {
            if (it == 0) {
                null
            } else {
                // Uses the same name-based restore as callerStoryStatus. The !! holds because a
                // name is always written after a flag of 1.
                ProfileGenderFilter.valueOf(parcel.readString()!!)
            }
        },
        parcel.readInt().let {
            if (it == 0) {
                null
            } else {
                ExternalServiceInfo.CREATOR.createFromParcel(parcel)
            }
        },
        parcel.readString(),
        parcel.readInt().let {
            if (it == 0) {
                null
            } else {
                ProfileHeaderImage.CREATOR.createFromParcel(parcel)
            }
        },
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt().let {
            if (it == 0) {
                null
            } else {
                ExternalServiceInfo.CREATOR.createFromParcel(parcel)
            }
        },
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let {
            if (it == 0) {
                null
            } else {
                // Because flag 1 is written first, a stored count of 0 arrives as 1, 0 and yields
                // 0 rather than null.
                parcel.readInt()
            }
        },
        parcel.readInt().let {
            if (it == 0) {
                null
            } else {
                ExternalServiceInfo.CREATOR.createFromParcel(parcel)
            }
        },
        parcel.readInt().let {
            if (it == 0) {
                null
            } else {
                Profile.CREATOR.createFromParcel(parcel)
            }
        },
        parcel.readInt().let {
            if (it == 0) {
                null
            } else {
                ProfileV2.CREATOR.createFromParcel(parcel)
            }
        },
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readInt().let {
            if (it == 0) {
                null
            } else {
                parcel.readInt() != 0
            }
        },
        parcel.readInt().let {
            if (it == 0) {
                null
            } else {
                Settings.CREATOR.createFromParcel(parcel)
            }
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let {
            if (it == 0) {
                null
            } else {
                ExternalServiceInfo.CREATOR.createFromParcel(parcel)
            }
        },
        parcel.readInt().let {
            if (it == 0) {
                null
            } else {
                ExternalServiceInfo.CREATOR.createFromParcel(parcel)
            }
        },
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString()
    )

    // The data class copy keeps every other property and shares their references, so nested
    // objects such as profile or settings are not duplicated.
    fun copyWithBlocked(blocked: Boolean?): UserInfoDetails =
        this.copy(blocked = blocked)

    fun copyWithCallerIsFollowing(callerIsFollowing: Boolean?): UserInfoDetails =
        this.copy(callerIsFollowing = callerIsFollowing)

    fun copyWithUserAggregate(aggregates: UserAggregates?): UserInfoDetails =
        this.copy(aggregates = aggregates)

    // Returning 0 declares no special contents such as file descriptors.
    override fun describeContents(): Int = 0

    // Writes every property in declaration order. Adding a property means adding its write here
    // and its read in the parcel constructor at the same position.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            if (abSegment == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The presence int 1 has already been written, so the nested object's fields
                // follow directly and the constructor hands them to ABSegment.CREATOR.
                abSegment.writeToParcel(this, flags)
            }
            if (aggregates == null) {
                writeInt(0)
            } else {
                writeInt(1)
                aggregates.writeToParcel(this, flags)
            }
            if (apInfo == null) {
                writeInt(0)
            } else {
                writeInt(1)
                apInfo.writeToParcel(this, flags)
            }
            if (blocked == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (blocked) 1 else 0)
            }
            if (callerIsFollowing == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (callerIsFollowing) 1 else 0)
            }
            // No presence flag is written here because writeSerializable encodes null itself. This
            // matches the bare readSerializable cast in the constructor.
            writeSerializable(callerJustInVisitAt)
            if (callerStoryStatus == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // Only the constant name is stored, so renaming a StoryCollectionStatus or
                // ProfileGenderFilter constant breaks decoding of names written under the old
                // constant, while reordering constants does not.
                writeString(callerStoryStatus.name)
            }
            // coverShot is non-null, so it is written with no flag and read straight back through
            // CoverShot.CREATOR.
            coverShot.writeToParcel(this, flags)
            writeString(createdAt)
            // writeStringList encodes a null list itself, and createStringArrayList turns it back
            // into null, so devices and roles need no presence int.
            writeStringList(devices)
            writeString(displayHandle)
            writeString(displayStatus)
            writeString(email)
            writeString(externalUserId)
            if (fbInfo == null) {
                writeInt(0)
            } else {
                writeInt(1)
                fbInfo.writeToParcel(this, flags)
            }
            writeString(firstName)
            writeString(fullName)
            if (gender == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeString(gender.name)
            }
            if (gpInfo == null) {
                writeInt(0)
            } else {
                writeInt(1)
                gpInfo.writeToParcel(this, flags)
            }
            writeString(gpUserId)
            if (headerImage == null) {
                writeInt(0)
            } else {
                writeInt(1)
                headerImage.writeToParcel(this, flags)
            }
            writeString(homeDomain)
            writeString(id)
            if (igInfo == null) {
                writeInt(0)
            } else {
                writeInt(1)
                igInfo.writeToParcel(this, flags)
            }
            writeString(lastActiveAt)
            writeString(lastName)
            writeString(lastViewedNotification)
            writeString(lastViewedNotificationTime)
            if (lastViewedNotificationNumber == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The value is written as-is after flag 1, so negative and zero counts survive the
                // round trip unchanged.
                writeInt(lastViewedNotificationNumber)
            }
            if (pnV2Info == null) {
                writeInt(0)
            } else {
                writeInt(1)
                pnV2Info.writeToParcel(this, flags)
            }
            if (profile == null) {
                writeInt(0)
            } else {
                writeInt(1)
                profile.writeToParcel(this, flags)
            }
            if (profileV2 == null) {
                writeInt(0)
            } else {
                writeInt(1)
                profileV2.writeToParcel(this, flags)
            }
            writeString(regApp)
            writeString(regMethod)
            writeStringList(roles)
            if (searchVisibility == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (searchVisibility) 1 else 0)
            }
            if (settings == null) {
                writeInt(0)
            } else {
                writeInt(1)
                settings.writeToParcel(this, flags)
            }
            writeString(status)
            writeString(suLevel)
            if (twInfo == null) {
                writeInt(0)
            } else {
                writeInt(1)
                twInfo.writeToParcel(this, flags)
            }
            if (tmInfo == null) {
                writeInt(0)
            } else {
                writeInt(1)
                tmInfo.writeToParcel(this, flags)
            }
            writeString(username)
            // vacationHoldEnabled is non-null and stored as a single int with no flag. Its false
            // default only matters for Kotlin callers, since the parcel constructor always passes
            // the value it reads.
            writeInt(if (vacationHoldEnabled) 1 else 0)
            writeString(vacationHoldEndAt)
            writeString(vacationHoldStartAt)
        }
    }

    // The companion named CREATOR becomes the static field Android looks up to rebuild
    // UserInfoDetails from a Parcel.
    companion object CREATOR : Parcelable.Creator<UserInfoDetails> {
        override fun createFromParcel(parcel: Parcel): UserInfoDetails = UserInfoDetails(parcel)

        /**
         * Returns an array of nulls of the requested size for the framework to fill when
         * unparcelling arrays of this type.
         */
        override fun newArray(size: Int): Array<UserInfoDetails?> = arrayOfNulls<UserInfoDetails?>(size)
    }
}
