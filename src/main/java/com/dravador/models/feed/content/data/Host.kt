/*
 * Immutable host profile; callerIsFollowing is nullable, so the follow state may be unknown.
 */
package com.dravador.models.feed.content.data

data class Host(
    val id: String,
    val userName: String,
    val displayHandle: String,
    val fullName: String,
    val fbUserId: String,
    val pictureUrl: String,
    val callerIsFollowing: Boolean?,
)
