/*
 * A user's counters as the server sends them with the user's details: followers, following,
 * listings by kind, shares, shipped orders and ratings, the intro listing, and the display text of
 * items sold. Every value may be missing. Parcelable so it travels inside UserInfoDetails; the
 * nullable numbers and flags go through writeValue, which keeps null apart from a value.
 */
package com.dravador.models.user

import android.os.Parcel
import android.os.Parcelable

data class UserAggregates(
    val followers: Int?,
    val following: Int?,
    val posts: Int?,
    val shares: Int?,
    val wholesaleSeller: Boolean?,
    val resalePosts: Int?,
    val wholesalePosts: Int?,
    val retailPosts: Int?,
    val lastActiveDate: String?,
    val sellerOrdersShipped: Int?,
    val sellerOrderShipTime: Long?,
    val seller5StarRatingCommentCount: Int?,
    val buyer5StarRatingCommentCount: Int?,
    val itemsSoldDisplay: String?,
    val introPost: String?,
    val discoveredUsers: Int?
) : Parcelable {

    // The closet header adjusts the follower count at once when the caller follows or unfollows.
    fun copyWithFollowers(followers: Int?): UserAggregates = copy(followers = followers)

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeValue(followers)
        writeValue(following)
        writeValue(posts)
        writeValue(shares)
        writeValue(wholesaleSeller)
        writeValue(resalePosts)
        writeValue(wholesalePosts)
        writeValue(retailPosts)
        writeString(lastActiveDate)
        writeValue(sellerOrdersShipped)
        writeValue(sellerOrderShipTime)
        writeValue(seller5StarRatingCommentCount)
        writeValue(buyer5StarRatingCommentCount)
        writeString(itemsSoldDisplay)
        writeString(introPost)
        writeValue(discoveredUsers)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserAggregates> = object : Parcelable.Creator<UserAggregates> {
            // Reads back in the order writeToParcel wrote; readValue returns the boxed value or null.
            override fun createFromParcel(source: Parcel): UserAggregates {
                val loader = UserAggregates::class.java.classLoader
                return UserAggregates(
                    source.readValue(loader) as Int?,
                    source.readValue(loader) as Int?,
                    source.readValue(loader) as Int?,
                    source.readValue(loader) as Int?,
                    source.readValue(loader) as Boolean?,
                    source.readValue(loader) as Int?,
                    source.readValue(loader) as Int?,
                    source.readValue(loader) as Int?,
                    source.readString(),
                    source.readValue(loader) as Int?,
                    source.readValue(loader) as Long?,
                    source.readValue(loader) as Int?,
                    source.readValue(loader) as Int?,
                    source.readString(),
                    source.readString(),
                    source.readValue(loader) as Int?
                )
            }
            override fun newArray(size: Int): Array<UserAggregates?> = arrayOfNulls(size)
        }
    }
}
