/*
 * Contract for livestream chat on top of channel join and leave. Messages are sent with a
 * suspending call, while channel events and attributes arrive as flows. These cover user counts,
 * polls, auctions, featured listings and hosts, muted and online users, and post submissions.
 */
package com.dravador.ui.fragments.livestream.models

import com.dravador.models.livestream.channel.ChannelAttribute
import com.dravador.models.livestream.chat.ChatMessage
import com.dravador.models.livestream.polls.PollState

import kotlinx.coroutines.flow.Flow

/**
 * LiveChatHandler is responsible for managing chat handling in a livestream.
 * Also extends [LiveChannelHandler] for joining/leaving the channel
 */
interface LiveChatHandler : LiveChannelHandler {
    /**
     * EventListener for chat messages
     * @return Flow<ChatMessage> flow of chat messages
     */
    fun didReceiveChatMessage(): Flow<ChatMessage>

    fun userCountChanged(): Flow<Int>

    fun userDisconnected(): Flow<Boolean>

    fun taggedListingsCountChanged(): Flow<Int>

    /**
     * Element types here and below are nullable, so collectors must handle null emissions.
     */
    fun getPoll(): Flow<PollState?>

    /**
     * Returns Unit, so fetchAttributes gives no result to the caller.
     */
    fun fetchAttributes()

    fun getMembers()

    /**
     * Suspends until the send finishes, then returns a ChatMessage, which may not be the instance
     * passed in.
     */
    suspend fun sendChatMessage(message: ChatMessage): ChatMessage

    fun receivedUnsupportedKey(): Flow<Boolean?>

    fun getHostInvitations(): Flow<ChannelAttribute.HostInvitations?>

    fun getCurrentAuction(): Flow<ChannelAttribute.CurrentAuction?>

    fun getFeaturedListings(): Flow<ChannelAttribute.FeaturedListings?>

    fun getFeaturedHosts(): Flow<ChannelAttribute.FeaturedHosts?>

    fun isGuestListingSlideShowEnabled(): Flow<Boolean?>

    fun getHostSuggestedShowData(): Flow<ChannelAttribute.HostSuggestedShowData?>

    fun getShowStatusMessage(): Flow<ChannelAttribute.ShowStatusMessage?>

    fun getMutedUsers(): Flow<ChannelAttribute.MutedUsers?>

    fun getOnlineUsers(): Flow<Map<String, Int>?>

    fun getPostSubmissionsCount(): Flow<Int?>

    fun getIsPostSubmissionsEnabled(): Flow<Boolean?>

    fun isInvitationRemoved(): Flow<Boolean?>

    /**
     * A plain value rather than a flow, so it reads only the current state.
     */
    fun isActive(): Boolean
}
