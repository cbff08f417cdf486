/*
 * Holds a signed-in user's session data and flattens it into an Android Parcel and back.
 * writeToParcel writes each field in declaration order, and the nested profile, domain and tags
 * objects use their own writers. Creator reads the same sequence to rebuild the object. The only
 * shared state is the parcel's read position, so the reader's order must match the writer's field
 * for field, and a change to one needs the same change in the other.
 */
package com.dravador.models.user.session

import android.os.Parcel
import android.os.Parcelable
import com.dravador.models.domains.Domain
import com.dravador.models.user.summary.Tags
import java.time.Instant

data class UserSessionInfo(
    val schemaVersion: Int,
    val accessToken: String,
    val id: String,
    val authSessionId: String?,
    val externalUserId: String,
    val displayHandle: String,
    val email: String,
    val firstName: String,
    val lastName: String?,
    val userName: String,
    val smallPicUrl: String?,
    val gender: String?,
    val createdAt: Instant,
    override val visitorId: String,
    val roles: Set<String>,
    val profileInfo: UserProfileInfo,
    override val homeDomain: Domain,
    val tags: Tags,
    val savedSearches: Boolean?,
    val showUserId: String,
    /** The sign-up A/B segment from the user state summary; kept as the surrogate's abSegment. */
    val signUp: String? = null
) : SessionInfo, Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(schemaVersion)
        out.writeString(accessToken)
        out.writeString(id)
        out.writeString(authSessionId)
        out.writeString(externalUserId)
        out.writeString(displayHandle)
        out.writeString(email)
        out.writeString(firstName)
        out.writeString(lastName)
        out.writeString(userName)
        out.writeString(smallPicUrl)
        out.writeString(gender)
        // Instant goes through Java serialization and is read back with a cast to Instant.
        out.writeSerializable(createdAt)
        out.writeString(visitorId)
        // The count comes first so the reader knows how many role strings to read.
        out.writeInt(roles.size)
        for (role in roles) {
            out.writeString(role)
        }
        profileInfo.writeToParcel(out, flags)
        homeDomain.writeToParcel(out, flags)
        tags.writeToParcel(out, flags)

        // A null flag is written alone; otherwise a presence marker followed by the value
        if (savedSearches == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (savedSearches) 1 else 0)
        }
        out.writeString(showUserId)
        out.writeString(signUp)
    }

    class Creator : Parcelable.Creator<UserSessionInfo> {
        /**
         * Required strings use !!, so a null in a required slot throws instead of building an
         * object. For savedSearches, a first int of 0 means null; otherwise the next int gives the
         * value, so the pair 1, 0 reads back as false.
         */
        override fun createFromParcel(parcel: Parcel): UserSessionInfo =
            UserSessionInfo(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readSerializable() as Instant,
                parcel.readString()!!,
                parcel.readInt().let { length ->
                    val set = LinkedHashSet<String?>(length)
                    // Reads exactly the written count: roles of size 3 arrive as 3 followed by
                    // three strings, and the loop stops when i reaches 3. LinkedHashSet keeps the
                    // written order.
                    var i = 0
                    while (i != length) {
                        set.add(parcel.readString())
                        i++
                    }
                    // readString returns a nullable value, so the set is built as String? and
                    // cast. Its entries are non-null because the writer wrote each role with
                    // writeString.
                    @Suppress("UNCHECKED_CAST")
                    set as Set<String>
                },
                UserProfileInfo.CREATOR.createFromParcel(parcel),
                Domain.CREATOR.createFromParcel(parcel),
                Tags.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()
            )

        override fun newArray(size: Int): Array<UserSessionInfo?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserSessionInfo> = Creator()
    }
}
