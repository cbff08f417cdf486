/*
 * Parcelable chat message for a viewer-follow event, holding the sender's details and a
 * ViewerFollowData payload.
 */
package com.dravador.models.livestream.chat

import kotlinx.parcelize.Parcelize

/**
 * The type defaults to ChatType.ViewerFollow, and the mutable timestamp starts null until it is
 * set.
 */
@Parcelize
data class ViewerFollow(
    override val type: ChatType = ChatType.ViewerFollow,
    override val userData: UserDetails,
    override var timestamp: Long? = null,
    val data: ViewerFollowData
): ChatMessage
