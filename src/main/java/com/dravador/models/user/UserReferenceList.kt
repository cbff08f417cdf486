/*
 * Holds a list of user references, keeps a copy without repeated ids from construction on, and writes it
 * to a parcel as a count followed by each kept reference. Both constructors end in the primary one, so
 * duplicate removal also runs on input read from a parcel.
 */
package com.dravador.models.user

import android.os.Parcel
import android.os.Parcelable

data class UserReferenceList(private val users: List<UserReference>) : Parcelable {
    /**
     * A copy of users without repeated ids; the caller's list is left as given.
     */
    val deDupUsers: List<UserReference> = createHashAndRemoveDups()

    constructor(parcel: Parcel) : this(List(parcel.readInt()) { UserReference.CREATOR.createFromParcel(parcel) }){

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(deDupUsers.size)
        for (userReference in deDupUsers) userReference.writeToParcel(parcel,flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    // Returns a copy of users without the ones whose id was already seen.
    fun createHashAndRemoveDups(): List<UserReference> {
        val deDupMap: HashMap<String, UserReference> = linkedMapOf()
        val kept = users.toMutableList()
        if(kept.isNotEmpty()) {
            val iter = kept.iterator()
            while (iter.hasNext()) {
                val user = iter.next()
                // The first user with a given id is kept and later ones are removed, so ids a, b,
                // a become a, b.
                if (deDupMap.containsKey(user.id)) iter.remove()
                else deDupMap.put(user.id, user)
            }
        }
        return kept
    }

    companion object CREATOR : Parcelable.Creator<UserReferenceList> {
        override fun createFromParcel(parcel: Parcel): UserReferenceList {
            return UserReferenceList(parcel)
        }

        override fun newArray(size: Int): Array<UserReferenceList?> {
            return arrayOfNulls(size)
        }
    }
}
