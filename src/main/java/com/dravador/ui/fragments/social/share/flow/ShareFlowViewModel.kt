/*
 * Builds the list of share targets for a share screen, publishes it with a title through LiveData,
 * and passes the user's taps on to a share manager. The mode stored under "MODE" in the
 * SavedStateHandle decides which sections and rows appear, which row layout is used and which
 * tracking codes are collected. The init block first restores the manager from the saved
 * "SHARE_STATE". It then launches a coroutine that assembles the rows, fetching parties, shows,
 * direct-share users or a referral code as the mode needs. Finally it subscribes to the manager's
 * events and state. Events are passed on as UI events, and every new state is written back to the
 * handle so a recreated instance can resume it. Other entry points add a listing to a buyer's
 * bundle, mark the referral code as copied, and supply the screen name and tracking properties.
 */
package com.dravador.ui.fragments.social.share.flow

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.savedstate.SavedStateRegistryOwner
import com.dravador.app.R
import com.dravador.application.PMApplicationSession
import com.dravador.application.di.FragmentComponent
import com.dravador.core.error.ErrorType
import com.dravador.core.error.UiErrorData
import com.dravador.core.error.toBaseErrorData
import com.dravador.core.error.toDravadorException
import com.dravador.core.error.toUiErrorData
import com.dravador.core.string.Format
import com.dravador.core.string.StringOnly
import com.dravador.core.string.StringResOnly
import com.dravador.core.util.ExternalAppStatusProvider
import com.dravador.core.viewmodel.BaseViewModel
import com.dravador.data_model.models.Domain
import com.dravador.data_model.models.inner_models.UserReference
import com.dravador.data.models.toNew
import com.dravador.data_model.models.toNew
import com.dravador.environment.Environment
import com.dravador.repository.bundle.BundleRepository
import com.dravador.repository.parties.PartyRepository
import com.dravador.repository.shows.ShowRepository
import com.dravador.repository.user.UserRepository
import com.dravador.resources.R as ResR
import com.dravador.ui.fragments.social.share.flow.managers.ShareFlowManager
import com.dravador.ui.fragments.social.share.flow.models.DirectShareViewItem
import com.dravador.ui.fragments.social.share.flow.models.NoFlowState
import com.dravador.ui.fragments.social.share.flow.models.ShareFlowAction
import com.dravador.ui.fragments.social.share.flow.models.ShareFlowEvent
import com.dravador.ui.fragments.social.share.flow.models.ShareFlowMode
import com.dravador.ui.fragments.social.share.flow.models.ShareFlowMode.ChannelMode
import com.dravador.ui.fragments.social.share.flow.models.ShareFlowMode.ClosetMode
import com.dravador.ui.fragments.social.share.flow.models.ShareFlowMode.InviteFriendsMode
import com.dravador.ui.fragments.social.share.flow.models.ShareFlowMode.ListingMode
import com.dravador.ui.fragments.social.share.flow.models.ShareFlowMode.MilestoneMode
import com.dravador.ui.fragments.social.share.flow.models.ShareFlowMode.PartyMode
import com.dravador.ui.fragments.social.share.flow.models.ShareFlowMode.ShowMode
import com.dravador.ui.fragments.social.share.flow.models.ShareFlowState
import com.dravador.ui.fragments.social.share.flow.models.ShareFlowUiModel
import com.dravador.ui.fragments.social.share.flow.models.ShareFlowViewHolderItem
import com.dravador.utils.getWholeNumberDisplay
import com.dravador.utils.domain.getCurrencyForInviteFriends
import com.dravador.utils.event_tracking.EventProperties
import java.time.ZonedDateTime
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * partyRepository is a plain constructor parameter, not a field; it is only read by the coroutine
 * launched in init, which captures it for the listing branch.
 */
class ShareFlowViewModel(
    partyRepository: PartyRepository,
    private val userRepository: UserRepository,
    private val bundleRepository: BundleRepository,
    private val showRepository: ShowRepository,
    private val session: PMApplicationSession,
    private val shareFlowManager: ShareFlowManager,
    private val environment: Environment,
    private val saveStateHandle: SavedStateHandle,
    private val appStatusProvider: ExternalAppStatusProvider,
    private val homeDomain: Domain
) : BaseViewModel() {
    /**
     * Each constant is passed as the testId of exactly one channel row built by the provide
     * functions below.
     */
    companion object {
        const val FACEBOOK_TEST_ID = "fbButton"
        const val TWITTER_TEST_ID = "twitterButton"
        const val PINTEREST_TEST_ID = "pinterestButton"
        const val INSTAGRAM_TEST_ID = "instagramButton"
        const val SMS_TEST_ID = "smsButton"
        const val EMAIL_TEST_ID = "emailButton"
        const val FOLLOWERS_TEST_ID = "followersButton"
        const val COPY_TEST_ID = "copyButton"
        const val TUMBLR_TEST_ID = "tumblrButton"
        const val SNAP_TEST_ID = "snapButton"
        const val FACEBOOK_MESSENGER_TEST_ID = "fbMessengerButton"
        const val WHATSAPP_TEST_ID = "whatsappButton"
        const val MORE_TEST_ID = "moreButton"
    }

    /**
     * Stays empty until the init coroutine finishes building rows; after that only handleCopy
     * replaces it.
     */
    private val _uiData = MutableLiveData<ShareFlowUiModel>()
    val uiData: LiveData<ShareFlowUiModel> = _uiData

    /**
     * Set inside each mode branch, or inside getInviteFriendsViewItems for the invite mode;
     * channel mode uses its raw display string instead of a resource.
     */
    private val _uiTitle = MutableLiveData<Format>()
    val uiTitle: LiveData<Format> = _uiTitle

    /**
     * Tracking codes appended in a fixed order for each mode, which is not always the order the
     * rows appear in; screenProperties joins them with commas. Nothing clears this list, so each
     * call to getChannels keeps appending.
     */
    private val eventTrackContent = mutableListOf<String>()

    /**
     * The getter re-reads the handle on every access and throws if "MODE" is absent, so the
     * factory's default arguments must carry it. Because it is a custom getter, Kotlin cannot
     * smart cast it, which is why callers copy it into a local first.
     */
    val mode: ShareFlowMode get() = saveStateHandle.get<ShareFlowMode>("MODE")!!
    /**
     * Decided once during construction, after the constructor properties, so mode can already be
     * read. It applies only to the rows that pass `layout` (SMS, email, Facebook, Twitter,
     * Tumblr); the other rows hard-code their layouts.
     */
    private val layout =
        if (mode is InviteFriendsMode) R.layout.channel_item else R.layout.share_flow_view_item
    /**
     * Only the invite mode tags its share actions with a content type; every other mode passes
     * null.
     */
    private val contentType = if (mode is InviteFriendsMode) "referral_code" else null

    /** Set by the first failed listing-row fetch, so one failed load shows one error. */
    private var listingFetchFailed = false

    init {
        // With nothing saved, for example on first open, the manager starts from NoFlowState.
        val state = saveStateHandle.get<ShareFlowState>("SHARE_STATE") ?: NoFlowState
        // The manager is restored before the event and state flows are collected below, so
        // collection begins from the restored state.
        shareFlowManager.resurrect(mode, state)

        // Rows are collected into a local list and published once at the end, so observers never
        // see a half-built list.
        viewModelScope.launch {
            val uiSet = mutableListOf<ShareFlowViewHolderItem>()
            // Captured into a local so each branch can smart cast it and read mode-specific fields
            // such as listingId or remoteImageUrl.
            when (val currentMode = mode) {
                is ListingMode -> {
                    _uiTitle.value = StringResOnly(ResR.string.share_listing)
                    // These codes go into the "content" property of screenProperties; they are
                    // fixed per branch and do not depend on which rows are actually added below.
                    eventTrackContent.add("fb")
                    eventTrackContent.add("sms")
                    eventTrackContent.add("em")
                    eventTrackContent.add("cp")
                    eventTrackContent.add("ig")
                    eventTrackContent.add("tw")
                    eventTrackContent.add("sc")
                    eventTrackContent.add("tm")
                    // The followers row always heads the listing list.
                    uiSet.add(providerFollower())
                    // Only parties current at this moment are listed; each party becomes one row.
                    val parties = fetchOrNull { partyRepository.getCurrentParties(ZonedDateTime.now()) }

                    // Fetched before the party and show rows are added, but the result is placed
                    // after the show rows. It is null unless the signed-in user owns the listing
                    // and the fetch succeeds.
                    val directShares = fetchOrNull { provideDirectShareItems(currentMode) }
                    parties?.forEach { party ->
                        uiSet.add(
                            ShareFlowViewHolderItem.ShareFlowViewItem(
                                ResR.drawable.icon_poshparties_colored_outline,
                                StringOnly(party.name),
                                ShareFlowAction.ShareToPartyAction(party),
                                R.layout.share_flow_listing_item,
                                party.name
                            )
                        )
                    }
                    // Each show row carries the listing id, so the show action knows which listing
                    // to share.
                    val shows = fetchOrNull { showRepository.getAllShows() }
                    shows?.forEach {
                        uiSet.add(
                            ShareFlowViewHolderItem.ShareFlowViewItem(
                                ResR.drawable.ic_livestream,
                                StringOnly(it.title),
                                ShareFlowAction.ShareToShowsAction("show", it, currentMode.listingId),
                                R.layout.share_flow_listing_item,
                                it.title
                            )
                        )
                    }

                    // The direct-share container is added only when provideDirectShareItems
                    // returned a list, which happens only for the listing owner.
                    directShares?.let {
                        uiSet.add(
                            ShareFlowViewHolderItem.DirectSharesViewItem(
                                it,
                                R.layout.share_to_users_container
                            )
                        )
                    }

                    // From here on, the row order matches the other modes: a friends header with
                    // SMS, email and copy link, then a network header with the social rows.
                    uiSet.add(
                        ShareFlowViewHolderItem.ShareFlowSectionItem(
                            StringResOnly(ResR.string.share_to_friends),
                            R.layout.list_section_view
                        )
                    )
                    uiSet.add(provideSmsItem())
                    uiSet.add(provideEmail())
                    uiSet.add(provideCopyLink())

                    uiSet.add(
                        ShareFlowViewHolderItem.ShareFlowSectionItem(
                            StringResOnly(ResR.string.share_to_network),
                            R.layout.list_section_view
                        )
                    )

                    uiSet.add(provideFaceBook())
                    // Instagram and Snapchat rows appear only when the listing has a remote image
                    // URL; the other network rows are always added.
                    if (currentMode.remoteImageUrl != null) {
                        uiSet.add(provideInstagram())
                        uiSet.add(provideSnapChat())
                    }
                    uiSet.add(providerPinterest())
                    uiSet.add(providerTwitter())
                    uiSet.add(provideTumblr())
                }
                is ShareFlowMode.PartyMode -> {
                    // Party mode reuses the invite-friends title and offers no image-based
                    // channels.
                    _uiTitle.value = StringResOnly(ResR.string.invite_friends)
                    eventTrackContent.add("sms")
                    eventTrackContent.add("em")
                    eventTrackContent.add("cp")
                    eventTrackContent.add("fb")
                    eventTrackContent.add("tw")
                    eventTrackContent.add("tm")
                    uiSet.add(
                        ShareFlowViewHolderItem.ShareFlowSectionItem(
                            StringResOnly(ResR.string.share_to_friends),
                            R.layout.list_section_view
                        )
                    )
                    uiSet.add(provideSmsItem())
                    uiSet.add(provideEmail())
                    uiSet.add(provideCopyLink())

                    uiSet.add(
                        ShareFlowViewHolderItem.ShareFlowSectionItem(
                            StringResOnly(ResR.string.share_to_network),
                            R.layout.list_section_view
                        )
                    )

                    uiSet.add(provideFaceBook())
                    uiSet.add(providerTwitter())
                    uiSet.add(provideTumblr())
                }
                is ShareFlowMode.ShowMode -> {
                    // Show mode always includes the image-based channels, with no URL check.
                    _uiTitle.value = StringResOnly(ResR.string.share_posh_show)
                    eventTrackContent.add("sms")
                    eventTrackContent.add("em")
                    eventTrackContent.add("cp")
                    eventTrackContent.add("fb")
                    eventTrackContent.add("tw")
                    eventTrackContent.add("tm")
                    uiSet.add(
                        ShareFlowViewHolderItem.ShareFlowSectionItem(
                            StringResOnly(ResR.string.share_to_friends),
                            R.layout.list_section_view
                        )
                    )
                    uiSet.add(provideSmsItem())
                    uiSet.add(provideEmail())
                    uiSet.add(provideCopyLink())

                    uiSet.add(
                        ShareFlowViewHolderItem.ShareFlowSectionItem(
                            StringResOnly(ResR.string.share_to_network),
                            R.layout.list_section_view
                        )
                    )

                    uiSet.add(provideFaceBook())
                    uiSet.add(provideInstagram())
                    uiSet.add(provideSnapChat())
                    uiSet.add(providerPinterest())
                    uiSet.add(providerTwitter())
                    uiSet.add(provideTumblr())
                }
                is ClosetMode -> {
                    // Closet mode adds Instagram only when remoteImageUrl is set, and never adds
                    // Snapchat.
                    _uiTitle.value = StringResOnly(ResR.string.share_closet)
                    eventTrackContent.add("fb")
                    eventTrackContent.add("ig")
                    eventTrackContent.add("sms")
                    eventTrackContent.add("em")
                    eventTrackContent.add("cp")
                    eventTrackContent.add("tw")
                    eventTrackContent.add("tm")
                    uiSet.add(
                        ShareFlowViewHolderItem.ShareFlowSectionItem(
                            StringResOnly(ResR.string.share_to_friends),
                            R.layout.list_section_view
                        )
                    )
                    uiSet.add(provideSmsItem())
                    uiSet.add(provideEmail())
                    uiSet.add(provideCopyLink())

                    uiSet.add(
                        ShareFlowViewHolderItem.ShareFlowSectionItem(
                            StringResOnly(ResR.string.share_to_network),
                            R.layout.list_section_view
                        )
                    )

                    uiSet.add(provideFaceBook())
                    if (currentMode.remoteImageUrl != null) {
                        uiSet.add(provideInstagram())
                    }
                    uiSet.add(providerPinterest())
                    uiSet.add(providerTwitter())
                    uiSet.add(provideTumblr())
                }
                is ChannelMode -> {
                    // The channel's own display text becomes the title as a plain string.
                    _uiTitle.value = StringOnly(currentMode.display)
                    eventTrackContent.add("fb")
                    eventTrackContent.add("sms")
                    eventTrackContent.add("em")
                    eventTrackContent.add("cp")
                    eventTrackContent.add("tw")
                    eventTrackContent.add("tm")
                    uiSet.add(
                        ShareFlowViewHolderItem.ShareFlowSectionItem(
                            StringResOnly(ResR.string.share_to_friends),
                            R.layout.list_section_view
                        )
                    )
                    uiSet.add(provideSmsItem())
                    uiSet.add(provideEmail())
                    uiSet.add(provideCopyLink())

                    uiSet.add(
                        ShareFlowViewHolderItem.ShareFlowSectionItem(
                            StringResOnly(ResR.string.share_to_network),
                            R.layout.list_section_view
                        )
                    )

                    uiSet.add(provideFaceBook())
                    uiSet.add(providerPinterest())
                    uiSet.add(providerTwitter())
                    uiSet.add(provideTumblr())
                }
                is MilestoneMode -> {
                    // Milestone mode collects the longest list of tracking codes and always shows
                    // every network row.
                    _uiTitle.value = StringResOnly(ResR.string.share_milestone)
                    eventTrackContent.add("sms")
                    eventTrackContent.add("em")
                    eventTrackContent.add("cp")
                    eventTrackContent.add("fb")
                    eventTrackContent.add("ig")
                    eventTrackContent.add("sc")
                    eventTrackContent.add("pn")
                    eventTrackContent.add("tw")
                    eventTrackContent.add("tm")
                    uiSet.add(
                        ShareFlowViewHolderItem.ShareFlowSectionItem(
                            StringResOnly(ResR.string.share_to_friends),
                            R.layout.list_section_view
                        )
                    )
                    uiSet.add(provideSmsItem())
                    uiSet.add(provideEmail())
                    uiSet.add(provideCopyLink())

                    uiSet.add(
                        ShareFlowViewHolderItem.ShareFlowSectionItem(
                            StringResOnly(ResR.string.share_to_network),
                            R.layout.list_section_view
                        )
                    )

                    uiSet.add(provideFaceBook())
                    uiSet.add(provideInstagram())
                    uiSet.add(provideSnapChat())
                    uiSet.add(providerPinterest())
                    uiSet.add(providerTwitter())
                    uiSet.add(provideTumblr())
                }
                is InviteFriendsMode -> {
                    // The invite mode takes its rows entirely from getInviteFriendsViewItems; it
                    // gets no section headers and, per the check below, no footer.
                    uiSet.addAll(getInviteFriendsViewItems(currentMode))
                }
                else -> {}
            }

            // Every other mode ends with a terms footer. Its link is the environment's web base
            // URL with a fixed path appended.
            if (mode !is InviteFriendsMode) {
                uiSet.add(
                    ShareFlowViewHolderItem.ShareFlowFooterItem(
                        StringResOnly(ResR.string.terms_are_subject_to_change_link),
                        listOf(environment.baseUrls.web + "/mapp/terms_and_conditions"),
                        R.layout.footer_item_shareflow
                    )
                )
            }
            // In the invite mode, if the referral fetch failed, this publishes an empty list,
            // because the error path returns whatever rows had been added.
            _uiData.value = ShareFlowUiModel.ShareFlowData(uiSet, mode)
        }

        // Manager events are re-emitted as UI events. Each state is saved under the same
        // "SHARE_STATE" key that init reads, so restoring after process death resumes the flow.
        shareFlowManager.events.onEach { offerUiEvent(it) }.launchIn(viewModelScope)
        shareFlowManager.state.onEach { saveStateHandle.set("SHARE_STATE", it) }.launchIn(viewModelScope)
    }

    /**
     * Produces three rows: a header showing the referred incentive amount, a code row that embeds
     * the channel rows, and an info row showing the amount with the home currency. Any exception
     * turns off loading, emits an error event and returns only the rows added so far. A failure in
     * the referral fetch therefore yields an empty list.
     */
    private suspend fun getInviteFriendsViewItems(currentMode: InviteFriendsMode): List<ShareFlowViewHolderItem> {
        val uiSet = mutableListOf<ShareFlowViewHolderItem>()
        try {
            _uiTitle.value = StringResOnly(ResR.string.invite_friends)
            // Channels are built before loading starts; they depend only on installed apps and the
            // home domain, not on the network.
            val channels = getChannels()

            // The loading indicator covers the referral fetch and the row building, and is turned
            // off on both the success and the failure path.
            offerUiEvent(ShareFlowEvent.Loading(true))
            val referral = userRepository.getReferralCode(session.requireUserId())
            // The referral is stored on the mode object itself, so later share actions that
            // receive this mode can read it.
            currentMode.referralData = referral
            // The incentive amount is formatted as a whole number for the home domain, and the
            // same text is reused by the header and info rows.
            val value = referral.referredIncentiveAmount.getWholeNumberDisplay(homeDomain)
            uiSet.add(
                ShareFlowViewHolderItem.ShareFlowReferralHeader(
                    R.layout.referral_header_item,
                    value
                )
            )
            // The code row shows referral.id, and its copy action uses "copy_code" with no content
            // type; handleCopy later sets isCopied on this row.
            uiSet.add(
                ShareFlowViewHolderItem.ShareFlowReferralCode(
                    referral.id,
                    channels,
                    R.layout.referral_code_item,
                    ShareFlowAction.CopyLinkAction("copy_code", null)
                )
            )
            uiSet.add(
                ShareFlowViewHolderItem.ShareFlowReferralInfo(
                    R.layout.referral_info_item,
                    value,
                    homeDomain.toNew().getCurrencyForInviteFriends()
                )
            )
            offerUiEvent(ShareFlowEvent.Loading(false))
        } catch (e: Exception) {
            offerUiEvent(ShareFlowEvent.Loading(false))
            e.toDravadorException().toUiErrorData().let {
                offerUiEvent(ShareFlowEvent.Error(it))
            }
            Timber.e(e)
        }
        return uiSet
    }

    /**
     * Runs one fetch for the listing rows; any exception gives null, and the first one emits an
     * error event.
     */
    private suspend fun <T> fetchOrNull(block: suspend () -> T): T? =
        try {
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            if (!listingFetchFailed) {
                listingFetchFailed = true
                e.toDravadorException().toUiErrorData().let {
                    offerUiEvent(ShareFlowEvent.Error(it))
                }
            }
            Timber.e(e)
            null
        }

    /**
     * Builds the invite channel rows and appends a matching "share_*" tracking code for each row
     * added. SMS is always first and More is always last. Email is always present, and WhatsApp
     * appears only if installed; when the home domain name is "in", WhatsApp comes before email.
     * The Facebook, Messenger, Twitter and Tumblr rows each appear only if their app is installed.
     * Example: domain "in", only WhatsApp installed → SMS, WhatsApp, Email, More, with codes
     * share_sms, share_whatsapp, share_email, share_more.
     */
    private fun getChannels(): List<ShareFlowViewHolderItem.ShareFlowViewItem> {
        val channels = mutableListOf<ShareFlowViewHolderItem.ShareFlowViewItem>()

        channels.add(provideSmsItem())
        eventTrackContent.add("share_sms")
        if (homeDomain.name == "in") {
            if (appStatusProvider.isWhatsappInstalled) {
                channels.add(provideWhatsapp())
                eventTrackContent.add("share_whatsapp")
            }

            channels.add(provideEmail())
            eventTrackContent.add("share_email")
        } else {
            channels.add(provideEmail())
            eventTrackContent.add("share_email")
            if (appStatusProvider.isWhatsappInstalled) {
                channels.add(provideWhatsapp())
                eventTrackContent.add("share_whatsapp")
            }
        }

        if (appStatusProvider.isFacebookInstalled) {
            channels.add(provideFaceBook())
            eventTrackContent.add("share_facebook")
        }
        if (appStatusProvider.isFacebookMessengerInstalled) {
            channels.add(provideFBMessenger())
            eventTrackContent.add("share_fb_messenger")
        }
        if (appStatusProvider.isTwitterAppInstalled) {
            channels.add(providerTwitter())
            eventTrackContent.add("share_twitter")
        }
        if (appStatusProvider.isTumblrAppInstalled) {
            channels.add(provideTumblr())
            eventTrackContent.add("share_tumblr")
        }
        channels.add(provideMore())
        eventTrackContent.add("share_more")
        return channels
    }

    /**
     * In the invite mode, this and the other shared providers swap in a different icon and a
     * "share_"-prefixed action name that matches the codes getChannels records; otherwise they use
     * short names such as "sms".
     */
    private fun provideSmsItem() =
        ShareFlowViewHolderItem.ShareFlowViewItem(
            if (mode is InviteFriendsMode) ResR.drawable.icon_sharing_message else ResR.drawable.icon_sms_colored_filled,
            StringResOnly(ResR.string.sms),
            ShareFlowAction.SmsShareAction(if (mode is InviteFriendsMode) "share_sms" else "sms", contentType),
            layout,
            testId = SMS_TEST_ID
        )

    private fun providerTwitter() =
        ShareFlowViewHolderItem.ShareFlowViewItem(
            if (mode is InviteFriendsMode) ResR.drawable.icon_twitter else ResR.drawable.icon_twitter_colored_filled,
            StringResOnly(ResR.string.twitter),
            ShareFlowAction.TwitterShareAction(if (mode is InviteFriendsMode) "share_twitter" else "tw", contentType),
            layout,
            testId = TWITTER_TEST_ID
        )

    private fun provideTumblr() = ShareFlowViewHolderItem.ShareFlowViewItem(
        if (mode is InviteFriendsMode) ResR.drawable.icon_tumblr else ResR.drawable.icon_tumblr_colored_filled,
        StringResOnly(ResR.string.tumblr),
        ShareFlowAction.TumblrShareAction(if (mode is InviteFriendsMode) "share_tumblr" else "tm", contentType),
        layout,
        testId = TUMBLR_TEST_ID
    )

    /**
     * Uses a fixed layout and takes no content type; it is only called from the listing, show and
     * milestone branches.
     */
    private fun provideSnapChat() = ShareFlowViewHolderItem.ShareFlowViewItem(
        ResR.drawable.icon_snapchat_filled,
        StringResOnly(ResR.string.snapchat),
        ShareFlowAction.SnapChatShareAction("sc"),
        R.layout.share_flow_view_item,
        testId = SNAP_TEST_ID
    )

    /**
     * The invite mode gets a different Facebook icon plus the "share_facebook" name and the
     * referral content type; other modes use "fb".
     */
    private fun provideFaceBook() =
        ShareFlowViewHolderItem.ShareFlowViewItem(
            if (mode is InviteFriendsMode) ResR.drawable.icon_facebook_logo else ResR.drawable.icon_facebook,
            StringResOnly(ResR.string.facebook),
            ShareFlowAction.ShareToFacebookDialog(if (mode is InviteFriendsMode) "share_facebook" else "fb", contentType),
            layout,
            testId = FACEBOOK_TEST_ID
        )

    /**
     * This row and the WhatsApp and More rows always use channel_item, because getChannels, which
     * serves only the invite mode, is their only caller.
     */
    private fun provideFBMessenger() =
        ShareFlowViewHolderItem.ShareFlowViewItem(
            ResR.drawable.facebook_messenger_icon,
            StringResOnly(ResR.string.messenger),
            ShareFlowAction.ShareToMessenger("share_fb_messenger", contentType),
            R.layout.channel_item,
            testId = FACEBOOK_MESSENGER_TEST_ID
        )

    /**
     * Like Snapchat, it takes no content type and keeps the non-invite layout.
     */
    private fun provideInstagram() =
        ShareFlowViewHolderItem.ShareFlowViewItem(
            ResR.drawable.icon_instagram,
            StringResOnly(ResR.string.instagram),
            ShareFlowAction.InstagramShareAction("ig"),
            R.layout.share_flow_view_item,
            testId = INSTAGRAM_TEST_ID
        )

    private fun provideWhatsapp() =
        ShareFlowViewHolderItem.ShareFlowViewItem(
            ResR.drawable.icon_whatsapp,
            StringResOnly(ResR.string.whatsapp),
            ShareFlowAction.ShareToWhatsapp("share_whatsapp", contentType),
            R.layout.channel_item,
            testId = WHATSAPP_TEST_ID
        )

    private fun provideMore() =
        ShareFlowViewHolderItem.ShareFlowViewItem(
            ResR.drawable.icon_sharing_more,
            StringResOnly(ResR.string.more),
            ShareFlowAction.ShareMoreAction("share_more", contentType),
            R.layout.channel_item,
            testId = MORE_TEST_ID
        )

    /**
     * Its label comes from a string resource outside the app's own R classes. Its copy action gets
     * only the "cp" name, unlike the referral code row.
     */
    private fun provideCopyLink() =
        ShareFlowViewHolderItem.ShareFlowViewItem(
            ResR.drawable.icon_copy_link_android,
            StringResOnly(com.raltetia.roktsdk.R.string.copy_link),
            ShareFlowAction.CopyLinkAction("cp"),
            R.layout.share_flow_view_item,
            testId = COPY_TEST_ID
        )

    private fun provideEmail() =
        ShareFlowViewHolderItem.ShareFlowViewItem(
            if (mode is InviteFriendsMode) ResR.drawable.icon_sharing_email else ResR.drawable.icon_email_colored_filled,
            StringResOnly(ResR.string.email),
            ShareFlowAction.EmailShareAction(if (mode is InviteFriendsMode) "share_email" else "em", contentType),
            layout,
            testId = EMAIL_TEST_ID
        )

    /**
     * Only the listing mode uses this row; its action is a singleton with no tracking name or
     * content type.
     */
    private fun providerFollower() =
        ShareFlowViewHolderItem.ShareFlowViewItem(
            ResR.drawable.icon_dravador_burgundy,
            StringResOnly(ResR.string.my_followers),
            ShareFlowAction.ShareToFollowersAction,
            R.layout.share_flow_listing_item,
            testId = FOLLOWERS_TEST_ID
        )

    /**
     * Pinterest has a single form with no invite variant, and no branch that could run in the
     * invite mode calls it.
     */
    private fun providerPinterest() =
        ShareFlowViewHolderItem.ShareFlowViewItem(
            ResR.drawable.icon_pinterest_colored_filled,
            StringResOnly(ResR.string.pinterest),
            ShareFlowAction.PinterestShareAction("pn"),
            R.layout.share_flow_view_item,
            testId = PINTEREST_TEST_ID
        )

    /**
     * Returns null unless the signed-in user is the listing's owner; a missing listing summary
     * also gives null. Otherwise the result is a search item followed by one circular user item
     * per recent "direct_share" interaction, with the buyer placed first.
     */
    private suspend fun provideDirectShareItems(listingMode: ListingMode): List<DirectShareViewItem>? {
        if (session.requireUserId() != listingMode.listingSummary?.userId) return null
        val directShares = mutableListOf<DirectShareViewItem>()
        directShares.add(
            DirectShareViewItem.DirectShareItemSearch(R.layout._search_bggray_circular_item_v2)
        )
        val userInteractions = userRepository.getUserInteractionsList(
            session.requireUserId(),
            "direct_share"
        )
        // The repository's list is reordered in place, so it must be mutable.
        val onWayList = userInteractions.data
        val buyer = getBuyerInfo()

        // The buyer always goes first in the list
        if (buyer != null) {
            // Example: interactions [A, B, C] with buyer C → index 2, removeAt(2) returns C,
            // add(0, C) gives [C, A, B]. If the buyer is not in the list, the buyer is simply
            // inserted at the front: [C, A, B] from [A, B].
            onWayList.indexOfFirst { user ->
                user.userId == buyer.userId
            }.also {
                if (it != -1) {
                    onWayList.add(0, onWayList.removeAt(it))
                } else {
                    onWayList.add(0, buyer)
                }
            }
        }

        onWayList.forEach {
            directShares.add(
                DirectShareViewItem.DirectShareUserItem(
                    user = it,
                    res = R.layout.feed_item_mifu_slider_circular_image_holder_v2
                )
            )
        }
        return directShares
    }

    /**
     * Reads the optional "BUYER" bundle from saved state. When the bundle exists, BUYER_ID and
     * BUYER_USER_NAME must both be present or requireNotNull throws; IMAGE_URI may be missing and
     * then stays null.
     */
    private fun getBuyerInfo(): UserReference? {
        val bundle = saveStateHandle.get<Bundle>("BUYER")
        return if (bundle != null) {
            val buyerId = requireNotNull(bundle.getString("BUYER_ID")) {
                "String for \"BUYER_ID\" not found."
            }
            val buyerUserName = requireNotNull(bundle.getString("BUYER_USER_NAME")) {
                "String for \"BUYER_USER_NAME\" not found."
            }
            val imageUri = bundle.getString("IMAGE_URI")
            UserReference(buyerId, buyerUserName, imageUri)
        } else {
            null
        }
    }

    /**
     * The action is handled with the current mode; any outcome comes back through the manager's
     * events flow collected in init.
     */
    fun onShareAction(action: ShareFlowAction) {
        viewModelScope.launch {
            shareFlowManager.handleAction(mode, action)
        }
    }

    /**
     * Adds the listing to the given buyer's bundle on behalf of the signed-in user. Outside the
     * listing mode, or when the listing summary is missing, it only logs a warning and emits no
     * event. On success it emits loading off, then Finish(true).
     */
    fun addToBundle(buyerId: String) {
        viewModelScope.launch {
            val sharedBy = session.requireUserId()
            val listingMode = mode as? ListingMode
            if (listingMode == null || listingMode.listingSummary == null) {
                Timber.w("$mode is not applicable to add to bundle")
                return@launch
            }
            // Loading shows the "sharing" text while the bundle request runs.
            offerUiEvent(ShareFlowEvent.Loading(true, StringResOnly(ResR.string.sharing)))
            try {
                bundleRepository.addItemToBundle(
                    buyerId,
                    sharedBy,
                    requireNotNull(listingMode.listingSummary)
                )
                // Records the buyer under "direct_share", the same list provideDirectShareItems
                // reads to build the direct-share row.
                userRepository.updateUserInteractionList(buyerId, session.requireUserId(), "direct_share")
                offerUiEvent(ShareFlowEvent.Loading(false))
                offerUiEvent(ShareFlowEvent.Finish(true))
            } catch (e: Exception) {
                offerUiEvent(ShareFlowEvent.Loading(false))
                // Errors that map to UiErrorData with the offer-exists type become
                // BundleOfferExistsError. That path expects an error body whose user message is
                // set and whose params hold "offer_id" as a String. Every other error is emitted
                // as a plain Error.
                e.toDravadorException().toBaseErrorData().let { error ->
                    if (error is UiErrorData) {
                        if (error.dravadorException.exceptionDetails.errorType == ErrorType.BUNDLE_V3_OFFER_EXISTS_ERROR) {
                            val errorMessage = requireNotNull(error.dravadorException.exceptionDetails.errorBody?.userMessage)
                            val params = requireNotNull(error.dravadorException.exceptionDetails.errorBody?.params)
                            offerUiEvent(
                                ShareFlowEvent.BundleOfferExistsError(
                                    params["offer_id"] as String,
                                    errorMessage
                                )
                            )
                        } else {
                            offerUiEvent(ShareFlowEvent.Error(error))
                        }
                    } else {
                        offerUiEvent(ShareFlowEvent.Error(error))
                    }
                }
            }
        }
    }

    /**
     * Only the listing, invite and show modes get their own screen name; party, closet, channel
     * and milestone all report "unspecified".
     */
    fun screenName() = when {
        mode is ListingMode -> "share_listing"
        mode is InviteFriendsMode -> "invite_friends"
        mode is ShowMode -> "share_show"
        else -> "unspecified"
    }

    /**
     * "content" is the comma-joined tracking codes; for example, party mode gives
     * "sms,em,cp,fb,tw,tm". Listing, party and show modes add their ids, and lister_id is null
     * when the listing summary is missing.
     */
    fun screenProperties(): EventProperties<String, Any?> {
        val currentMode = mode
        return EventProperties<String, Any?>().apply {
            put("content", eventTrackContent.joinToString(","))
            when (currentMode) {
                is ListingMode -> {
                    put("listing_id", currentMode.listingId)
                    put("lister_id", currentMode.listingSummary?.userId)
                }
                is PartyMode -> {
                    put("party_id", currentMode.eventId)
                }
                is ShowMode -> {
                    put("show_id", currentMode.showId)
                }
                else -> {}
            }
        }
    }

    /**
     * Assumes uiData already holds ShareFlowData, so it must run after the init coroutine has
     * published. It marks the first referral code row as copied and publishes a new list; when no
     * such row exists, as in every non-invite mode, nothing changes.
     */
    fun handleCopy() {
        val data = _uiData.value as ShareFlowUiModel.ShareFlowData
        // Working on a fresh copy means the new value is a separate list object from the current
        // one.
        val items = data.viewItems.toMutableList()
        items.indexOfFirst {
            it is ShareFlowViewHolderItem.ShareFlowReferralCode
        }.also {
            if (it != -1) {
                items[it] = (items[it] as ShareFlowViewHolderItem.ShareFlowReferralCode).copy(isCopied = true)
                _uiData.value = ShareFlowUiModel.ShareFlowData(items, mode)
            }
        }
    }

    /**
     * The manager is cleaned up only after the base class has run its own clearing.
     */
    override fun onCleared() {
        super.onCleared()
        shareFlowManager.cleanUp()
    }

    /**
     * Builds the view model from the fragment's dependency component. defaultArgs seed the
     * SavedStateHandle, which is how "MODE" and the optional "BUYER" bundle reach the view model.
     */
    class Factory(
        private val fragmentComponent: FragmentComponent,
        owner: SavedStateRegistryOwner,
        defaultArgs: Bundle,
        private val homeDomain: Domain
    ) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {
        override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
            // Any other requested class fails this check with IllegalStateException before the
            // unchecked cast below.
            check(modelClass.isAssignableFrom(ShareFlowViewModel::class.java))
            @Suppress("UNCHECKED_CAST")
            return ShareFlowViewModel(
                fragmentComponent.partyRepository,
                fragmentComponent.userRepository,
                fragmentComponent.bundleRepository,
                fragmentComponent.showRepository,
                fragmentComponent.session,
                fragmentComponent.shareFlowManager(),
                fragmentComponent.environment,
                handle,
                fragmentComponent.externalAppStatusProvider,
                homeDomain
            ) as T
        }
    }
}
