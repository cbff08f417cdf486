/*
 * Feed content that carries user detail entries, with a count, type and nullable more value.
 */
package com.dravador.models.feed.content

import com.dravador.models.user.UserInfoDetails

data class UserProfile(
    override val count: Int,
    override val data: List<UserInfoDetails>,
    override val more: FeedMore?,
    override val type: String
) :
    FeedContent
