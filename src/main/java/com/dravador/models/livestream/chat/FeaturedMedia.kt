/*
 * A chat message of type FeaturedMedia: the sender's details and the message's FeaturedMediaData.
 */
package com.dravador.models.livestream.chat

import kotlinx.parcelize.Parcelize

@Parcelize
data class FeaturedMedia(
    override val type: ChatType = ChatType.FeaturedMedia,
    override val userData: UserDetails,
    override var timestamp: Long? = null,
    val data: FeaturedMediaData
) : ChatMessage
