/*
 * Holds a list of user references, removes repeated ids from it during construction, and writes it
 * to a parcel as a count followed by each reference. Both constructors end in the primary one, so
 * duplicate removal also runs on input read from a parcel.
 */
package com.dravador.models.user

import android.os.Parcel
import android.os.Parcelable

data class UserReferenceList(private val users: List<UserReference>) : Parcelable {
    /**
     * This is the same list object as users, not a copy, so users is already free of duplicates by
     * the time writeToParcel runs.
     */
    val deDupUsers: List<UserReference> = createHashAndRemoveDups()

    constructor(parcel: Parcel) : this(List(parcel.readInt()) { UserReference.CREATOR.createFromParcel(parcel) }){

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(users.size)
        for (userReference in users) userReference.writeToParcel(parcel,flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    // Removes users whose id was already seen from the backing list in place and returns that list.
    fun createHashAndRemoveDups(): List<UserReference> {
        val deDupMap: HashMap<String, UserReference> = linkedMapOf()
        if(users.isNotEmpty()) {
            val iter = users.iterator() as MutableIterator<UserReference>
            while (iter.hasNext()) {
                val user = iter.next()
                // The first user with a given id is kept and later ones are removed, so ids a, b,
                // a become a, b.
                if (deDupMap.containsKey(user.id)) iter.remove()
                else deDupMap.put(user.id, user)
            }
        }
        return users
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
