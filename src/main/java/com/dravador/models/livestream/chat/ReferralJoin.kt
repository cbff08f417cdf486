/*
 * A chat message of type ReferralJoin: the sender's details and the message's ReferralJoinData.
 */
package com.dravador.models.livestream.chat

import kotlinx.parcelize.Parcelize

@Parcelize
data class ReferralJoin(
    override val type: ChatType = ChatType.ReferralJoin,
    override val userData: UserDetails,
    override var timestamp: Long? = null,
    val data: ReferralJoinData
) : ChatMessage
