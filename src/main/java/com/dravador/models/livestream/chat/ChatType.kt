/*
 * The kind of a live show chat message; the "type" key of a message's JSON names it.
 */
package com.dravador.models.livestream.chat

enum class ChatType {
    UserMessage,
    Reaction,
    UserJoined,
    ReferralJoin,
    ViewerFollow,
    FeaturedMedia,
    ClearChatStream,
    Unknown
}
