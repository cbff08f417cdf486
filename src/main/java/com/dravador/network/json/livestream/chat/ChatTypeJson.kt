/*
 * Kinds of live show chat entries, named by the "type" labels the chat stream carries. Any other
 * label reads as Unknown.
 */
package com.dravador.network.json.livestream.chat

import com.squareup.moshi.Json

enum class ChatTypeJson {
    @Json(name = "message")
    UserMessage,

    @Json(name = "reaction")
    Reaction,

    @Json(name = "user_joined")
    UserJoined,

    @Json(name = "referral_join")
    ReferralJoin,

    @Json(name = "viewer_follow")
    ViewerFollow,

    @Json(name = "featured_media")
    FeaturedMedia,

    @Json(name = "clear_chat_stream")
    ClearChatStream,

    @Json(name = "unknown")
    Unknown
}
