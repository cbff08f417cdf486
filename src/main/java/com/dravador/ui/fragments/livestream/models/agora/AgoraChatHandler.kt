/*
 * Connects an Agora RTM client and channel to the app's live chat handler contract. It turns SDK
 * callbacks into coroutine channels and state flows. joinChannel creates or reuses the client,
 * then logs out, logs in, creates the channel, joins it and pulls the channel metadata, in that
 * order; leaveChannel clears the channel and the revision state. The two listener objects push
 * chat messages, member counts and connection events into channels. Metadata items are parsed by
 * the metadata converter and routed by attribute type in handleChannelMetaData, where a major
 * revision plus per-key revisions drop stale or repeated updates.
 */
package com.dravador.ui.fragments.livestream.models.agora

import android.app.Application
import com.dravador.models.livestream.Token
import com.dravador.models.livestream.auction.AuctionChannelAttribute
import com.dravador.models.livestream.channel.ChannelAttribute
import com.dravador.models.livestream.channel.ChannelAttributeType
import com.dravador.models.livestream.chat.ChatMessage
import com.dravador.models.livestream.polls.PollState
import com.dravador.network.livestream.ChannelMetaConverter
import com.dravador.network.livestream.ChatMessageConverter
import com.dravador.network.livestream.getChannelAttributeType
import com.dravador.ui.fragments.livestream.models.LiveChatException
import com.dravador.ui.fragments.livestream.models.LiveChatHandler
import io.agora.rtm.ErrorInfo
import io.agora.rtm.ResultCallback
import io.agora.rtm.RtmChannel
import io.agora.rtm.RtmChannelAttribute
import io.agora.rtm.RtmChannelListener
import io.agora.rtm.RtmChannelMember
import io.agora.rtm.RtmClient
import io.agora.rtm.RtmClientListener
import io.agora.rtm.RtmMessage
import io.agora.rtm.RtmMetadata
import io.agora.rtm.RtmMetadataItem
import java.util.Date
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import timber.log.Timber

/**
 * Implements LiveChatHandler over the Agora RTM SDK; context and appId are only used when the
 * RtmClient is first created in joinChatChannel.
 */
class AgoraChatHandler(private val chatMessageConverter: ChatMessageConverter,
                       private val channelMetaConverter: ChannelMetaConverter,
                       private val context: Application,
                       private val appId: String) : LiveChatHandler {
    /**
     * Both stay null until joinChatChannel runs; isActive is true only when both are set, and
     * leaveChannel clears only the channel, so the client is reused on the next join.
     */
    private var rtmChannel: RtmChannel? = null
    private var rtmClient: RtmClient? = null

    /**
     * trySend from the SDK callbacks never suspends; when a buffer of ten is full the value is
     * dropped instead of queued.
     */
    private val _userCount = Channel<Int>(10)
    /**
     * Maps each pmUserId to the number of RTM members sharing it, so several sessions of one user
     * show as one key with a count; null until the first join event or member fetch.
     */
    private val _onlineUsers = MutableStateFlow<Map<String, Int>?>(null)
    /**
     * These two channels have no buffer, so trySend succeeds only when a collector is already
     * suspended waiting for a value.
     */
    private val _tokenExpire = Channel<Boolean>()
    private val _userDisconnected = Channel<Boolean>()
    private val _chatMessages = Channel<ChatMessage>(10)

    /**
     * State flows keep only the latest value and replay it to each new collector, unlike the
     * Channel-backed streams, which hand each value out once.
     */
    private val _featuredListings = MutableStateFlow<ChannelAttribute.FeaturedListings?>(null)
    private val featureListings = _featuredListings.asStateFlow()
    private val _featuredHosts = MutableStateFlow<ChannelAttribute.FeaturedHosts?>(null)
    private val featuredHosts = _featuredHosts.asStateFlow()

    /**
     * Capacity-one channels hold a single pending value; a second trySend before the first is
     * consumed fails, and that update is lost.
     */
    private val _taggedListingCount = Channel<Int>(1)
    private val _postSubmissionsCount = Channel<Int>(1)
    private val _isPostSubmissionsEnabled = Channel<Boolean>(1)
    private val _hostSuggestedShowData = Channel<ChannelAttribute.HostSuggestedShowData>(1)
    private val _showStatusMessage = Channel<ChannelAttribute.ShowStatusMessage>(10)
    private val _currentAuction = MutableStateFlow<ChannelAttribute.CurrentAuction?>(null)
    private val _mutedUsers = Channel<ChannelAttribute.MutedUsers>()
    /**
     * Starts at PollState.Init; it is later set to the parsed poll data, or to PollState.Empty
     * when the poll key arrives without a parsable value.
     */
    private val _poll = MutableStateFlow<PollState>(PollState.Init)

    private val _hostInvitations = MutableStateFlow<ChannelAttribute.HostInvitations?>(null)
    /**
     * Recomputed at the end of every accepted metadata batch in handleChannelMetaData.
     */
    private val _isInvitationRemoved = MutableStateFlow(false)
    private val _isGuestListingSlideShowEnabled = MutableStateFlow<Boolean?>(null)

    /**
     * Set to true once a metadata key maps to no known ChannelAttributeType; nothing here resets
     * it to false.
     */
    private val _receivedUnsupportedKey = MutableStateFlow<Boolean?>(null)


    /**
     * These hold the last accepted revision per metadata key and the last accepted major revision
     * of the whole set; a successful leaveChannel resets both so that a rejoin accepts fresh
     * metadata. Example: with revision at 4, a batch with majorRevision 4 is rejected and one with
     * 5 is applied.
     */
    private val revisionMap = mutableMapOf<String, Long>()
    private var revision = -1L


    /**
     * Client-level callbacks; only connection state changes and token events are acted on.
     */
    private val rtmClientListener = object : RtmClientListener {
        override fun onConnectionStateChanged(state: Int, reason: Int) {
            Timber.d("onConnectionStateChanged state $state reason $reason")
            // Raw SDK connection state and reason codes
            if (state == 5 && (reason == 8 || reason == 7)) {
                _userDisconnected.trySend(true)
            }
        }

        override fun onMessageReceived(message: RtmMessage?, peerId: String?) {
        }

        override fun onTokenExpired() {
            Timber.d("onTokenExpired")
            // Token events are forwarded only while a channel exists, so an expiry before joining
            // or after leaving is ignored.
            rtmChannel?.also {
                _tokenExpire.trySend(true)
            }
        }

        override fun onTokenPrivilegeWillExpire() {
            Timber.d("onTokenPrivilegeWillExpire")
            rtmChannel?.also {
                _tokenExpire.trySend(true)
            }
        }

        override fun onPeersOnlineStatusChanged(peersOnlineStatus: MutableMap<String, Int>?) {
            return
        }

        override fun onUserMetadataUpdated(userId: String?, metadata: RtmMetadata?) {
            return
        }
    }
    /**
     * Channel-level callbacks covering member count, chat messages, member join and leave, and
     * metadata changes.
     */
    private val rtmChannelListener = object : RtmChannelListener {
        override fun onMemberCountUpdated(count: Int) {
            Timber.d("onMemberCountUpdated $count")
            _userCount.trySend(count)
        }

        override fun onMessageReceived(message: RtmMessage?, member: RtmChannelMember?) {
            // Only raw messages (type 2) carry chat payloads
            if (message != null && message.messageType == 2) {
                Timber.d("onMessageReceived ${String(message.rawMessage)}")
                Timber.d("RtmChannelMember Id  ${member?.userId}")
                // A message is kept only if the sender id inside its JSON payload equals the RTM
                // member it arrived from. Payloads the converter cannot parse (null) and
                // mismatched ids are dropped. The server receive timestamp overwrites the message
                // timestamp.
                chatMessageConverter.toChatMessage(String(message.rawMessage))?.takeIf {
                    it.userData.userId == member?.userId
                }?.also {
                    it.timestamp = message.serverReceivedTs
                    _chatMessages.trySend(it)
                }
            }
        }


        override fun onMemberJoined(member: RtmChannelMember?) {
            member?.also {
                // Increments the count for the member's pmUserId. Example: members "a_1" then
                // "a_2" both map to key "a", giving {a=2}.
                _onlineUsers.update { _ ->
                    val newMap = (_onlineUsers.value ?: mapOf()).toMutableMap()
                    val pmId = it.pmUserId
                    newMap[pmId] = newMap.getOrDefault(pmId, 0) + 1
                    newMap
                }
            }
        }

        override fun onMemberLeft(member: RtmChannelMember?) {
            member?.also {
                // Decrements the count for the member's pmUserId and removes the key when the
                // count would reach zero or was never there. Example: {a=2} becomes {a=1}, then
                // {}. The map is built before update, so the lambda only installs it.
                val onlineUsers = (_onlineUsers.value ?: mapOf()).toMutableMap()
                val pmUserId = it.pmUserId
                val newCount = onlineUsers.getOrDefault(pmUserId, 0)
                if (newCount <= 1) {
                    onlineUsers.remove(pmUserId)
                } else {
                    onlineUsers[pmUserId] = newCount - 1
                }
                _onlineUsers.update { onlineUsers }
            }
        }

        override fun onAttributesUpdated(channelAttributes: MutableList<RtmChannelAttribute>?) {
            Timber.d("onAttributesUpdated $channelAttributes")
        }

        // Only this callback feeds state from metadata; onAttributesUpdated just logs.
        override fun onMetadataUpdated(metadata: RtmMetadata?) {
            Timber.d("onMetadataUpdated PO $metadata")
            metadata?.also {
                Timber.d("onMetadataUpdated items ${it.items}")
                handleChannelMetaData(metadata.items, metadata.majorRevision)
            }
        }
    }

    /**
     * Each Channel-backed flow here comes from receiveAsFlow: each value goes to one collector, and
     * a collection that ends (a show page reloading its chat use case) leaves the channel open for
     * the next one.
     */
    override fun userCountChanged(): Flow<Int> {
        return _userCount.receiveAsFlow()
    }

    /**
     * The message is serialized to JSON and sent as raw bytes. The call suspends until the SDK
     * confirms, then returns the same message; on failure it throws a LiveChatException built from
     * the SDK error. With no channel, the message is returned at once and nothing is sent.
     */
    override suspend fun sendChatMessage(message: ChatMessage): ChatMessage = rtmChannel?.let { channel ->
        return suspendCoroutine { continuation ->
            chatMessageConverter.fromChatMessageToJson(message)?.also {
                val rtmMessage = rtmClient?.createMessage(it.toByteArray())
                channel.sendMessage(rtmMessage, object : ResultCallback<Void> {
                    override fun onSuccess(responseInfo: Void?) {
                        Timber.d("sendMessage $rtmMessage")
                        continuation.resume(message)
                    }

                    override fun onFailure(errorInfo: ErrorInfo) {
                        Timber.d("Message sent   error $errorInfo")
                        continuation.resumeWithException(errorInfo.toErrorInfo())
                    }
                })
            } ?: continuation.resumeWithException(LiveChatException(1, "Error while sending the chat message"))
        }
    } ?: message

    override fun didReceiveChatMessage(): Flow<ChatMessage> {
        return _chatMessages.receiveAsFlow()
    }

    /**
     * Both token flows read from the one _tokenExpire channel, so each signal goes to whichever
     * collector receives it first.
     */
    override fun onTokenWillExpire(): Flow<Boolean> {
        return _tokenExpire.receiveAsFlow()
    }

    override fun onTokenExpired(): Flow<Boolean> {
        return _tokenExpire.receiveAsFlow()
    }

    override fun getFeaturedListings(): Flow<ChannelAttribute.FeaturedListings?> {
        return featureListings
    }

    override fun getShowStatusMessage(): Flow<ChannelAttribute.ShowStatusMessage> {
        return _showStatusMessage.receiveAsFlow()
    }

    override fun getHostSuggestedShowData(): Flow<ChannelAttribute.HostSuggestedShowData> {
        return _hostSuggestedShowData.receiveAsFlow()
    }

    override fun userDisconnected(): Flow<Boolean> {
        return _userDisconnected.receiveAsFlow()
    }

    /**
     * Pulls the full channel metadata once and runs it through the same revision-checked path as
     * live updates. Null or empty results and failures are only logged. It is called right after
     * joining so that the current state loads before any change event.
     */
    override fun fetchAttributes() {
        rtmChannel?.getChannelMetadata(object : ResultCallback<RtmMetadata> {
            override fun onSuccess(metadata: RtmMetadata?) {
                Timber.d("getChannelMetadata $metadata")
                if (metadata != null && !metadata.items.isNullOrEmpty()) {
                    Timber.d("getChannelMetadata items ${metadata.items}")
                    handleChannelMetaData(metadata.items, metadata.majorRevision)
                }
            }

            override fun onFailure(errorInfo: ErrorInfo?) {
                Timber.tag("ChannelAttributeError").e(errorInfo.toString())
            }
        })
    }

    override fun getCurrentAuction(): Flow<ChannelAttribute.CurrentAuction?> {
        return _currentAuction.asStateFlow()
    }

    override fun taggedListingsCountChanged(): Flow<Int> {
        return _taggedListingCount.receiveAsFlow()
    }

    override fun getPostSubmissionsCount(): Flow<Int> {
        return _postSubmissionsCount.receiveAsFlow()
    }

    override fun getIsPostSubmissionsEnabled(): Flow<Boolean> {
        return _isPostSubmissionsEnabled.receiveAsFlow()
    }


    override fun isActive(): Boolean {
        return (rtmClient != null && rtmChannel != null)
    }

    override fun getMutedUsers(): Flow<ChannelAttribute.MutedUsers> {
        return _mutedUsers.receiveAsFlow()
    }

    override fun getFeaturedHosts(): Flow<ChannelAttribute.FeaturedHosts?> {
        return featuredHosts
    }

    override fun getPoll(): Flow<PollState> {
        return _poll.asStateFlow()
    }

    override fun getHostInvitations(): Flow<ChannelAttribute.HostInvitations?> {
        return _hostInvitations.asStateFlow()
    }

    override fun isInvitationRemoved(): Flow<Boolean> {
        return _isInvitationRemoved.asStateFlow()
    }

    override fun isGuestListingSlideShowEnabled(): Flow<Boolean?> {
        return _isGuestListingSlideShowEnabled.asStateFlow()
    }

    /**
     * Returns 1 once joining finishes; failures from login or join surface as exceptions.
     * isSilentShow is not read here.
     */
    override suspend fun joinChannel(token: Token, userID: String, isSilentShow: Boolean): Int {
        joinChatChannel(token, userID)
        return 1
    }

    override fun receivedUnsupportedKey(): Flow<Boolean?> {
        return _receivedUnsupportedKey.asStateFlow()
    }

    /**
     * Order matters: any existing session is logged out before login, the channel is created only
     * after login succeeds, and metadata is fetched only after join completes.
     */
    private suspend fun joinChatChannel(token: Token, userID: String) {
        val data = token.data
        val rtmClientTemp = rtmClient ?: run {
            RtmClient.createInstance(context, appId, rtmClientListener).also {
                rtmClient = it
            }
        }?.apply {
            setLogFilter(0)
        }

        if (rtmClientTemp != null) {
            logout(rtmClientTemp)
            rtmChannel?.release()
            rtmChannel = null

            login(rtmClientTemp, data.token, userID)
            // If createChannel yields null, the join and the metadata fetch are skipped.
            rtmChannel = rtmClientTemp.createChannel(data.channel, rtmChannelListener)
            rtmChannel?.also {
                try {
                    join(it)
                } catch (e: Exception) {
                    rtmChannel = null
                    it.release()
                    throw e
                }
                fetchAttributes()
            }
        }
    }

    /**
     * Replaces the online-user map with a fresh tally of the SDK member list, grouped by pmUserId.
     * Example: members "a_1", "a_2" and "b" give {a=2, b=1}. A failure leaves the map unchanged.
     */
    override fun getMembers() {
        rtmChannel?.also {
            it.getMembers(object : ResultCallback<List<RtmChannelMember>> {
                override fun onSuccess(responseInfo: List<RtmChannelMember>?) {
                    responseInfo?.also {
                        val result = it.fold(mutableMapOf<String, Int>()) { acc, member ->
                            val pmUserId = member.pmUserId
                            acc[pmUserId] = acc.getOrDefault(pmUserId, 0) + 1
                            acc
                        }
                        _onlineUsers.update { result }
                    }
                }

                override fun onFailure(errorInfo: ErrorInfo) {

                }

            })
        }
    }

    override fun getOnlineUsers(): Flow<Map<String, Int>?> {
        return _onlineUsers.asStateFlow()
    }

    /**
     * Wraps the callback-based login in a coroutine; both an SDK failure callback and a
     * synchronous exception from login resume with LiveChatException code 1.
     */
    private suspend fun login(rtmClientTemp: RtmClient, token: String, userID: String): Int =
        suspendCoroutine { continuation ->
            try {
                rtmClientTemp.login(token, userID, object : ResultCallback<Void> {
                    override fun onSuccess(responseInfo: Void?) {
                        continuation.resume(1)
                    }

                    override fun onFailure(errorInfo: ErrorInfo?) {
                        Timber.d("Failed Chat channel connection $errorInfo")
                        continuation.resumeWithException(LiveChatException(1, "Error while creating the RTM channel"))
                    }
                })
            } catch (e: Exception) {
                continuation.resumeWithException(LiveChatException(1, "Error while creating the RTM channel"))
            }
        }

    /**
     * On failure it resumes with an exception mapped from the SDK error, or with a generic
     * LiveChatException when the error is null.
     */
    private suspend fun join(it: RtmChannel): Int = suspendCoroutine { continuation ->
        it.join(object : ResultCallback<Void> {
            override fun onSuccess(responseInfo: Void?) {
                continuation.resume(1)
            }

            override fun onFailure(errorInfo: ErrorInfo?) {
                Timber.d("Chat channel Error $errorInfo ")
                errorInfo?.also {
                    continuation.resumeWithException(it.toErrorInfo())
                } ?: continuation.resumeWithException(LiveChatException(1, "Error while creating the RTM channel"))
            }
        })
    }

    /**
     * Resumes normally on both success and failure, so a failed logout never stops the login that
     * follows it in joinChatChannel.
     */
    private suspend fun logout(rtmClientTemp: RtmClient): Int = suspendCoroutine { continuation ->
        rtmClient?.logout(object : ResultCallback<Void> {
            override fun onSuccess(responseInfo: Void?) {
                Timber.d("onSuccess")
                continuation.resume(1)
            }

            override fun onFailure(errorInfo: ErrorInfo) {
                Timber.d("onFailure")
                continuation.resume(1)
            }

        })
    }

    /**
     * The channel reference and the revision state are cleared only after the SDK confirms the
     * leave, and the channel is then released; on failure everything stays as it was. The client
     * is always kept.
     */
    override fun leaveChannel() {
        val channel = rtmChannel ?: return
        channel.leave(object : ResultCallback<Void> {
            override fun onSuccess(responseInfo: Void?) {
                // A newer join has already released this channel and owns the state.
                if (rtmChannel !== channel) return
                // The SDK forbids release inside its own callbacks.
                android.os.Handler(android.os.Looper.getMainLooper()).post { channel.release() }
                rtmChannel = null
                revisionMap.clear()
                revision = -1
            }

            override fun onFailure(errorInfo: ErrorInfo?) {
            }
        })
    }

    /**
     * Runs the full join sequence only if a client was already created; otherwise it does nothing.
     * It returns 1 in both cases.
     */
    override suspend fun reJoinChannel(token: Token, userID: String): Int {
        rtmClient?.also {
            joinChatChannel(token, userID)
        }
        return 1
    }

    override fun destroy() {

    }

    /**
     * Applies a batch only when its major revision is newer than the last one accepted, and then
     * applies each item only when its own revision is newer than the one recorded for its key.
     * Each parsed attribute goes to its flow or channel. For a key whose value does not parse, the
     * auction, poll or invitations are reset, and an unknown key raises the unsupported flag.
     */
    private fun handleChannelMetaData(items: List<RtmMetadataItem>, majorRevision: Long) {
        if (revision < majorRevision) {
            revision = majorRevision
            var isHostRemoveLastInvitation = false
            // Read before the items are applied, so the check at the end compares the invitation
            // state before and after this batch.
            val isInvitationCardDisplayed = _hostInvitations.value?.invitations?.isNotEmpty() ?: false
            items.forEach {
                val channelAttributeItem = channelMetaConverter.toChannelAttribute(it.key, it.value,
                    it.lastUpdateTs)

                val lastRevision = revisionMap[it.key]
                // Example: with revisionMap {auction=3}, an auction item with revision 3 is
                // skipped, while revision 4 is applied and recorded.
                if (lastRevision == null || lastRevision < it.revision) {
                    revisionMap[it.key] = it.revision
                    when (channelAttributeItem) {
                        is ChannelAttribute.FeaturedHosts -> _featuredHosts.value = channelAttributeItem
                        is ChannelAttribute.TaggedListingCountData -> _taggedListingCount.trySend(channelAttributeItem.data.count)
                        is ChannelAttribute.ViewerPostSubmissionsItem -> _postSubmissionsCount.trySend(channelAttributeItem.data.count)
                        is ChannelAttribute.FeaturedListings -> _featuredListings.value = channelAttributeItem
                        is ChannelAttribute.ShowStatusMessage -> _showStatusMessage.trySend(channelAttributeItem)
                        is ChannelAttribute.CurrentAuction -> _currentAuction.update {
                            // update passes in the auction currently held, so a shrinking end time
                            // for the same auction can be logged before that auction is replaced.
                            logAuctionTimeAnomaly(newAuction = channelAttributeItem.auction, existingAuction = it?.auction)
                            channelAttributeItem
                        }
                        is ChannelAttribute.MutedUsers -> _mutedUsers.trySend(channelAttributeItem)
                        is ChannelAttribute.HostSuggestedShowData -> _hostSuggestedShowData.trySend(channelAttributeItem)
                        is ChannelAttribute.ShowSettingsItem -> _isPostSubmissionsEnabled.trySend(
                            channelAttributeItem.data.isPostSubmissionsEnabled)
                            .also {
                                // The slide-show flag is set whether or not the trySend above
                                // succeeded.
                                _isGuestListingSlideShowEnabled.value = channelAttributeItem.data.isGuestListingSlideShowEnabled
                            }
                        is ChannelAttribute.Poll -> _poll.value = channelAttributeItem.data
                        is ChannelAttribute.HostInvitations -> _hostInvitations.value = channelAttributeItem
                        // The converter returned no attribute, so the key's type decides which
                        // state to clear.
                        null -> {
                            when (getChannelAttributeType(it.key)) {
                                ChannelAttributeType.AUCTION -> _currentAuction.value = null
                                ChannelAttributeType.POLL -> _poll.value = PollState.Empty
                                ChannelAttributeType.HOST_INVITATIONS -> _hostInvitations.value = null
                                null -> {
                                    _receivedUnsupportedKey.value = true
                                }
                                else -> {
                                }
                            }
                        }
                        else -> {
                        }
                    }
                }
            }
            // Reports a removal only when invitations were showing before the batch, the list is
            // now empty or missing, and the featured host list has exactly one entry or is
            // missing. Example: invitations go from [x] to [] with hosts [h], which gives true.
            isHostRemoveLastInvitation = if (isInvitationCardDisplayed) {
                val isInvitationListEmpty = _hostInvitations.value?.invitations?.isEmpty() ?: true
                val isLessThanOneHost = (_featuredHosts.value?.hosts?.size ?: 1) == 1
                isInvitationListEmpty && isLessThanOneHost
            } else {
                false
            }
            _isInvitationRemoved.value = isHostRemoveLastInvitation
        } else {
            // A batch whose major revision is not newer is ignored as a whole and only logged.
            Timber.tag("ChannelAttributeRevisionError")
                .e("revision mismatch majorRevision $majorRevision revision $revision")
        }

    }

    /**
     * Maps an SDK error to a LiveChatException that carries its code and description.
     */
    fun ErrorInfo.toErrorInfo(): LiveChatException {
        return LiveChatException(errorCode, this.errorDescription)
    }

    /**
     * Takes the part of the RTM user id before the first underscore, or the whole id when it has
     * none. Example: "42_abc" gives "42".
     */
    private val RtmChannelMember.pmUserId: String
        get() {
            return this.userId.split("_").firstOrNull()
                ?: this.userId
        }

    /**
     * Logs an exception without throwing it when an update for the same auction id moves the end
     * time earlier than the one held. A different auction id logs nothing.
     */
    private fun logAuctionTimeAnomaly(newAuction: AuctionChannelAttribute, existingAuction: AuctionChannelAttribute?) {
        val existingAuctionId = existingAuction?.id
        val newAuctionId = newAuction.id
        val existingAuctionEndAt = existingAuction?.endAt
        val newAuctionEndAt = newAuction.endAt
        if (existingAuctionId == newAuctionId && newAuctionEndAt.isBefore(existingAuctionEndAt)) {
            val auctionAnomalyException =
                Exception("Auction timer anomaly detected!\n Auction Id: $newAuctionId\n New end at $newAuctionEndAt is less than existing endAt: $existingAuctionEndAt.\n Device Time ${Date()}\n" +
                        " New Auction Status ${newAuction.state} , Existing Auction state: ${existingAuction?.state}")
            Timber.log(101, auctionAnomalyException)
        }
    }

}
