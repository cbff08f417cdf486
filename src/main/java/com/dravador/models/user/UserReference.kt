/*
 * Describes another user as seen by the caller and writes it field by field to an Android Parcel.
 * The companion CREATOR calls the parcel constructor, which reads the same fields back in the same
 * order.
 */
package com.dravador.models.user

import android.os.Parcel
import android.os.Parcelable
import com.dravador.models.feed.FeedContext

data class UserReference(
    val id: String,
    val username: String,
    val displayHandle: String,
    val firstName: String,
    val lastName: String?,
    val fullName: String,
    val pictureUrl: String?,
    val callerIsFollowing: Boolean,
    val feedContext: FeedContext? = null): Parcelable {
    /**
     * Only lastName and pictureUrl may be null. The other strings are forced with !!, so a parcel
     * holding null in any of those positions throws NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readInt() != 0,
        if(parcel.readInt()==0) null else FeedContext.CREATOR.createFromParcel(parcel))

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(username)
        parcel.writeString(displayHandle)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(fullName)
        parcel.writeString(pictureUrl)
        // The boolean is stored as an int, 1 for true and 0 for false. On reading, any non-zero
        // value counts as true.
        parcel.writeInt(if(callerIsFollowing) 1 else 0)
        if(feedContext == null) parcel.writeInt(0) else{
            parcel.writeInt(1)
            feedContext.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserReference> {
        override fun createFromParcel(parcel: Parcel): UserReference {
            return UserReference(parcel)
        }

        override fun newArray(size: Int): Array<UserReference?> {
            return arrayOfNulls(size)
        }
    }
}
