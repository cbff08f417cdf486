/*
 * Builds the settings menu and the in-app update button for the signed-in user, and turns taps on
 * menu items into one-shot UI events for the screen to act on. At construction the session is
 * checked: a signed-out session goes straight to a forced logout, and otherwise the menu list is
 * built once and published through buttonsList, after which a one-time host eligibility popup may
 * be offered. The screen sends each tap back through handleButtonInteraction, which maps the
 * item's interaction to a UI event. Update status comes from a separate flow started by
 * checkForInAppUpdate, which replaces updateButton on every result and records the result in
 * updateState.
 */
package com.dravador.settings.user

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.ktx.AppUpdateResult
import com.google.android.play.core.ktx.requestUpdateFlow
import com.dravador.application.PMApplicationSession
import com.dravador.bundles.PoshBundleContainerFragment
import com.dravador.core.string.StringResArgs
import com.dravador.core.string.StringResOnly
import com.dravador.core.viewmodel.BaseViewModel
import com.dravador.environment.Environment
import com.dravador.environment.Production
import com.dravador.environment.ReleaseCandidate
import com.dravador.local.data.store.session.SessionStore
import com.dravador.logout.LogoutManager
import com.dravador.my.address.MyAddressFragment
import com.dravador.my.likes.MyLikesFragment
import com.dravador.my.orders.purchases.MyPurchasesFragment
import com.dravador.my.orders.sales.MySalesFragment
import com.dravador.my.qrcode.MyQrCodeFragment
import com.dravador.my.recent.MyRecentViewsFragment
import com.dravador.presearch.explicit.ExplicitSavedSearchFragment
import com.dravador.presearch.explicit.ExplicitSearchLaunchData
import com.dravador.resources.R
import com.dravador.settings.user.models.ButtonItem
import com.dravador.settings.user.models.UpdateButtonItem
import com.dravador.settings.user.models.UserSettingsInteraction
import com.dravador.settings.user.models.UserSettingsSpacer
import com.dravador.settings.user.models.UserSettingsUiEvent
import com.dravador.settings.user.models.UserSettingsUiItem
import com.dravador.ui.fragments.ClosetContainerFragment
import com.dravador.ui.fragments.MappPageFragment
import com.dravador.ui.fragments.MySizeContainerFragment
import com.dravador.ui.fragments.closet.ClosetContainerFragmentV2
import com.dravador.ui.fragments.developer.tests.DeveloperTestsFragment
import com.dravador.ui.fragments.findpeople.FindPeopleFragmentV2
import com.dravador.ui.fragments.livestream.AllLivestreamsFragment
import com.dravador.ui.fragments.livestream.coHost.GeneralPopup
import com.dravador.ui.fragments.livestream.coHost.GeneralPopupInteraction
import com.dravador.ui.fragments.livestream.coHost.GeneralPopupType
import com.dravador.ui.fragments.livestream.savedshow.MySavedShowsFragment
import com.dravador.ui.fragments.mydrafts.MyDraftsFragment
import com.dravador.ui.fragments.myshoppers.MyShoppersDashboardFragment
import com.dravador.ui.fragments.offers.ActiveOffersFragment
import com.dravador.ui.fragments.profile.edit.EditProfileFormFragment
import com.dravador.ui.fragments.settings.AboutFragment
import com.dravador.ui.fragments.social.share.flow.ShareFlowFragment
import com.dravador.ui.fragments.social.share.flow.models.ShareFlowMode
import com.dravador.ui.fragments.social.share.settings.ShareSettingFragment
import com.dravador.utils.FeatureManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Keeps no menu state besides the two LiveData streams and the update job. Every menu entry is
 * built from the session, the session store, the feature flags and the environment at the moment
 * createButtonsList runs. Later changes to any of these are not reflected until a new instance
 * builds the list again.
 */
class UserSettingsViewModel(
    private val appUpdateManager: AppUpdateManager,
    private val environment: Environment,
    private val session: PMApplicationSession,
    private val globalFeatureManager: FeatureManager,
    private val sessionStore: SessionStore,
    private val logoutManager: LogoutManager
) : BaseViewModel() {

    /**
     * Handle to the running update-flow collection. checkForInAppUpdate starts a new collection
     * only when this is null or completed, so repeated calls do not stack collectors on the same
     * flow.
     */
    private var updateJob: Job? = null

    /**
     * Set once, as a whole list, at the end of createButtonsList; it keeps no value at all if the
     * session was signed out at construction.
     */
    private val _buttonsList = MutableLiveData<List<UserSettingsUiItem>>()
    val buttonsList: LiveData<List<UserSettingsUiItem>> = _buttonsList

    /**
     * Stays null until the update flow emits its first result, and is left unchanged when an
     * Available result does not allow a flexible update.
     */
    private val _updateButton = MutableLiveData<UpdateButtonItem?>()
    val updateButton: LiveData<UpdateButtonItem?> = _updateButton

    /**
     * Read once at construction; every web page entry in the menu and in the toolbar item is built
     * by appending a path to this base.
     */
    private val web: String = environment.baseUrls.web
    /**
     * Mirrors the last update result handled by the flow in checkForInAppUpdate, starting as
     * Unavailable before any result arrives.
     */
    private var updateState: UpdateState = UpdateState.Unavailable

    init {
        // Runs on viewModelScope so the suspending session store reads in createButtonsList and in
        // the popup check happen without blocking construction.
        viewModelScope.launch {
            // A signed-out session gets a forced logout and no menu, because the list builder
            // needs the user id and the logged-in user's tags.
            if (session.isLoggedIn.not()) {
                logout(true)
                return@launch
            }
            // The list is published before the popup check runs, so the menu is already visible
            // during the popup's pause.
            createButtonsList()
            showPoshShowHostCertificationPopup()
        }
    }

    /**
     * A pure mapping from a tapped item's interaction to a UI event, with no state and no effect
     * beyond offerUiEvent. Progress, and any interaction not matched here, is ignored, so tapping
     * the update button while it shows progress does nothing.
     */
    fun handleButtonInteraction(interaction: UserSettingsInteraction) {
        return when (interaction) {
            is UserSettingsInteraction.Logout -> {
                offerUiEvent(UserSettingsUiEvent.Logout)
            }
            is UserSettingsInteraction.Restart -> {
                offerUiEvent(UserSettingsUiEvent.UpdateCompleted)
            }
            is UserSettingsInteraction.Update -> {
                offerUiEvent(UserSettingsUiEvent.UpdateAvailable(interaction.appUpdateInfo))
            }
            is UserSettingsInteraction.Progress -> {
            }
            is UserSettingsInteraction.ToolbarButton -> {
                // Toolbar taps open the fragment class and data carried by the toolbar info, which
                // is the same pair the toolbarItem getter builds.
                offerUiEvent(
                    UserSettingsUiEvent.LaunchFragment(
                        interaction.toolbarInfo.fragmentToLaunch,
                        interaction.toolbarInfo.fragmentData
                    )
                )
            }
            is UserSettingsInteraction.LaunchInteraction -> {
                // Items built with forResult set, such as the drafts entry, go out as
                // LaunchForResult so their request code travels with the launch event. All other
                // items use a plain LaunchFragment.
                if (interaction.forResult) {
                    offerUiEvent(UserSettingsUiEvent.LaunchForResult(interaction.fragmentToLaunch, interaction.fragmentData, interaction.requestCode))
                } else {
                    offerUiEvent(UserSettingsUiEvent.LaunchFragment(interaction.fragmentToLaunch, interaction.fragmentData))
                }
            }
            is UserSettingsInteraction.LaunchInNewActivityInteraction -> offerUiEvent(UserSettingsUiEvent.LaunchInNewActivity(interaction.fragmentToLaunch, interaction.fragmentData))
            is UserSettingsInteraction.ManagePayments -> {
                // Carries the session's home domain as it was captured when the list was built,
                // not a value read at tap time.
                offerUiEvent(
                    UserSettingsUiEvent.LaunchManagePayments(interaction.domainCode)
                )
            }
            is UserSettingsInteraction.ShowAlert -> {
                // The alert's title, message and tracking name all come from the interaction
                // itself; for the shows entry this is the host waitlist message.
                offerUiEvent(
                    UserSettingsUiEvent.ShowAlert(
                        title = interaction.title,
                        message = interaction.message,
                        trackingScreenName = interaction.trackingScreenName
                    )
                )
            }
            else -> {}
        }
    }

    /**
     * Recomputed on every read rather than cached. A signed-in session with a null user name
     * throws IllegalArgumentException here instead of returning null. A signed-out session returns
     * null, and the screen then has no toolbar item.
     */
    val toolbarItem: ToolbarItem?
        get() {
            if (session.isLoggedIn) {
                // This is the same account page the balance entry opens, built from the current
                // user id on each read.
                val url =
                    "$web/mapp/users/${session.userId}/account_list?pageName=USER_ACCOUNT-account_list"
                val title = StringResArgs(
                    R.string.user_handle_format,
                    session.userName ?: throw IllegalArgumentException("Required value was null.")
                )
                val pageData = mapOf("URL" to url)
                return ToolbarItem(
                    title = title,
                    fragmentToLaunch = MappPageFragment::class.java,
                    fragmentData = pageData
                )
            } else {
                return null
            }
        }

    /**
     * Emits the same UpdateFailed event that the update flow emits for a failed install, for
     * callers outside the flow.
     */
    fun handleAppUpdateResultFailed() {
        offerUiEvent(UserSettingsUiEvent.UpdateFailed)
    }

    /**
     * Emits Loading first, then LogoutComplete when logoutManager reports success, or
     * UploadingCancelDialog when it returns false. forceLogout is passed straight through; init
     * uses true for a signed-out session. Any exception is logged and then handled like a
     * successful logout, ending in LogoutComplete.
     */
    fun logout(forceLogout: Boolean = false) {
        viewModelScope.launch {
            try {
                offerUiEvent(UserSettingsUiEvent.Loading)
                val result = logoutManager.logout(forceLogout)
                if (result) {
                    offerUiEvent(UserSettingsUiEvent.LogoutComplete)
                } else {
                    offerUiEvent(UserSettingsUiEvent.UploadingCancelDialog)
                }
            } catch (e: Exception) {
                Timber.e(e)
                offerUiEvent(UserSettingsUiEvent.LogoutComplete)
            }
        }
    }

    /**
     * Builds the full menu in display order, with UserSettingsSpacer entries separating the
     * groups. The list is published with a single assignment at the end, so observers never see a
     * partly built list. Entries that open web pages pass their URL under the "URL" key to
     * MappPageFragment.
     */
    private suspend fun createButtonsList() {
        // Read once and reused for every entry that embeds the user id; the invite entry calls
        // requireUserId again on its own.
        val userId = session.requireUserId()
        val list = mutableListOf<UserSettingsUiItem>()

        // With a Production or ReleaseCandidate environment the list starts with the guide group.
        // Any other environment first gets an extra spacer and the developer tests entry.
        if (environment !is ReleaseCandidate && environment !is Production) {

            // Developer tests are only offered outside release environments
            list += UserSettingsSpacer
            list += ButtonItem.UserSettingsButtonItem(
                title = StringResOnly(R.string.developer_tests),
                trackingName = "developerTestsMenuButton",
                interaction = UserSettingsInteraction.LaunchInteraction(
                    fragmentToLaunch = DeveloperTestsFragment::class.java,
                    fragmentData = null
                )
            )
        }

        list += UserSettingsSpacer
        // This entry and the invite entry set their badge field by field, through showBadge,
        // badgeResId and badgeTitle. The shows entry instead passes a single BadgeData or null.
        list += ButtonItem.UserSettingsButtonItem(
            title = StringResOnly(R.string.your_guide_to_dravador_link),
            eventName = "dravador_guide",
            trackingName = "guideToDravadorMenuButton",
            showBadge = true,
            badgeResId = R.color.textColorLightBurgundy,
            badgeTitle = StringResOnly(R.string.guide_link_template),
            interaction = UserSettingsInteraction.LaunchInteraction(
                fragmentToLaunch = MappPageFragment::class.java,
                fragmentData = mapOf("URL" to "$web/mapp/posh_guide")
            )
        )
        list += ButtonItem.UserSettingsButtonItem(
            title = StringResOnly(R.string.posh_etiquette),
            eventName = "posh_etiquette",
            trackingName = "poshEtiquetteMenuButton",
            interaction = UserSettingsInteraction.LaunchInteraction(
                fragmentToLaunch = MappPageFragment::class.java,
                fragmentData = mapOf("URL" to "$web/mapp/posh_etiquette")
            )
        )

        list += UserSettingsSpacer
        // The share flow receives its mode object, which carries the user id, under the "MODE"
        // key.
        list += ButtonItem.UserSettingsButtonItem(
            title = StringResOnly(R.string.invite_friends_earn_cash_link),
            eventName = "invite_friends",
            trackingName = "earnCashMenuButton",
            showBadge = true,
            badgeResId = R.color.textColorLightBurgundy,
            badgeTitle = StringResOnly(R.string.earn_cash_link_template),
            interaction = UserSettingsInteraction.LaunchInteraction(
                fragmentToLaunch = ShareFlowFragment::class.java,
                fragmentData = mapOf("MODE" to ShareFlowMode.InviteFriendsMode(session.requireUserId()))
            )
        )
        list += ButtonItem.UserSettingsButtonItem(
            title = StringResOnly(R.string.find_people),
            eventName = "find_people",
            trackingName = "findPeopleMenuButton",
            interaction = UserSettingsInteraction.LaunchInteraction(
                fragmentToLaunch = FindPeopleFragmentV2::class.java
            )
        )

        list += UserSettingsSpacer
        // The closet redesign flag is read once when the list is built, so the closet screen
        // chosen here cannot change until the menu is rebuilt. The display handle is passed as a
        // string under "NAME".
        list += ButtonItem.UserSettingsButtonItem(
            title = StringResOnly(R.string.my_closet),
            eventName = "my_closet",
            trackingName = "myClosetMenuButton",
            interaction = UserSettingsInteraction.LaunchInteraction(
                fragmentToLaunch = if (globalFeatureManager.isClosetRedesignEnabled) {
                    ClosetContainerFragmentV2::class.java
                } else {
                    ClosetContainerFragment::class.java
                },
                mapOf("NAME" to session.displayHandle.toString())
            )
        )

        // This is the only entry marked forResult; handleButtonInteraction turns it into
        // LaunchForResult carrying request code 256.
        list += ButtonItem.UserSettingsButtonItem(
            title = StringResOnly(R.string.my_drafts),
            eventName = "my_drafts",
            trackingName = "myDraftsMenuButton",
            interaction = UserSettingsInteraction.LaunchInteraction(
                fragmentToLaunch = MyDraftsFragment::class.java,
                fragmentData = mapOf("MODE" to MyDraftsFragment.MyDraftsFlowType.FORWARD),
                forResult = true,
                requestCode = 256
            )
        )

        list += ButtonItem.UserSettingsButtonItem(
            title = StringResOnly(R.string.my_likes),
            eventName = "my_likes",
            trackingName = "myLikesMenuButton",
            interaction = UserSettingsInteraction.LaunchInteraction(
                fragmentToLaunch = MyLikesFragment::class.java,
                fragmentData = null
            )
        )

        list += ButtonItem.UserSettingsButtonItem(
            title = StringResOnly(R.string.my_offers),
            eventName = "my_offer",
            trackingName = "myOffersMenuButton",
            interaction = UserSettingsInteraction.LaunchInteraction(
                fragmentToLaunch = ActiveOffersFragment::class.java,
                fragmentData = null
            )
        )

        // Opens the bundles screen on its buyer tab.
        list += ButtonItem.UserSettingsButtonItem(
            title = StringResOnly(R.string.my_bundles),
            eventName = "my_bundles",
            trackingName = "myBundlesMenuButton",
            interaction = UserSettingsInteraction.LaunchInteraction(
                fragmentToLaunch = PoshBundleContainerFragment::class.java,
                fragmentData = mapOf(
                    "DEFAULT_TAB" to "BUYER",
                )
            )
        )

        list += ButtonItem.UserSettingsButtonItem(
            title = StringResOnly(R.string.my_profile),
            eventName = "my_profile",
            trackingName = "myProfileMenuButton",
            interaction = UserSettingsInteraction.LaunchInteraction(
                fragmentToLaunch = EditProfileFormFragment::class.java,
                fragmentData = null
            )
        )

        list += ButtonItem.UserSettingsButtonItem(
            title = StringResOnly(R.string.my_size),
            eventName = "my_size",
            trackingName = "mySizeMenuButton",
            interaction = UserSettingsInteraction.LaunchInteraction(
                fragmentToLaunch = MySizeContainerFragment::class.java,
                fragmentData = null
            )
        )

        // The recent views and saved shows entries both receive the user id read at the top of
        // this method, each under a different key.
        list += ButtonItem.UserSettingsButtonItem(
            title = StringResOnly(R.string.my_recent_views),
            eventName = "my_recent_views",
            trackingName = "myRecentViewsMenuButton",
            interaction = UserSettingsInteraction.LaunchInteraction(
                fragmentToLaunch = MyRecentViewsFragment::class.java,
                fragmentData = mapOf("ARGUMENT_USER_ID" to userId)
            )
        )

        list += ButtonItem.UserSettingsButtonItem(
            title = StringResOnly(R.string.my_saved_searches),
            eventName = "my_saved_search",
            trackingName = "mySavedSearchesMenuButton",
            interaction = UserSettingsInteraction.LaunchInteraction(
                fragmentToLaunch = ExplicitSavedSearchFragment::class.java,
                fragmentData = mapOf(
                    "LAUNCH_DATA" to ExplicitSearchLaunchData(
                        true,
                        false
                    )
                )
            )
        )

        list += ButtonItem.UserSettingsButtonItem(
            title = StringResOnly(R.string.my_saved_shows),
            eventName = "my_saved_shows",
            trackingName = "mySavedShowsMenuButton",
            interaction = UserSettingsInteraction.LaunchInteraction(
                fragmentToLaunch = MySavedShowsFragment::class.java,
                fragmentData = mapOf("USER_ID" to userId)
            )
        )

        // A user counts as a shows member when any of the three host tags is set. The entry is
        // also shown to non-members when the menu feature flag is on.
        val tags = sessionStore.loggedInUser().tags
        val isShowsMember = tags.isShowHost || tags.isShowHostEligible || tags.isShowHostCertificationQueue
        if (isShowsMember || globalFeatureManager.isMyPoshShowsMenuEnabled) {
            // Chooses what the entry does when tapped. Hosts and eligible users open their own
            // livestreams, and users only in the certification queue get the waitlist alert.
            // Everyone else reaching this branch, which can happen only through the feature flag,
            // opens the host waitlist web page.
            val interaction = sessionStore.loggedInUser().tags.let {
                if (it.isShowHost || it.isShowHostEligible) {
                    UserSettingsInteraction.LaunchInteraction(
                        fragmentToLaunch = AllLivestreamsFragment::class.java,
                        fragmentData = mapOf(
                            "KEY_MODE" to AllLivestreamsFragment.Mode.MY_LIVESTREAMS
                        )
                    )
                } else if (it.isShowHostCertificationQueue) {
                    UserSettingsInteraction.ShowAlert(
                        title = StringResOnly(R.string.on_host_waitlist_title),
                        message = StringResOnly(R.string.on_host_waitlist_message),
                        trackingScreenName = "error_in_shows_waitlist"
                    )
                } else {
                    UserSettingsInteraction.LaunchInteraction(
                        fragmentToLaunch = MappPageFragment::class.java,
                        fragmentData = mapOf("URL" to "$web/mapp/host-waitlist")
                    )
                }
            }
            // Read from the session flags rather than from the user's tags; it only affects
            // eligible users who are not yet hosts.
            val hostCandidateEnabled = sessionStore.userSessionFlags().isShowHostCertified
            // The badge rules apply in order. Hosts get no badge, and neither do eligible users
            // whose certified flag is set. Other eligible users get the soft red host badge.
            // Non-members get the red new badge only when its own flag is on, and queued users get
            // none. For example, an eligible non-host with certified false gets the host badge,
            // while the same user with certified true gets no badge.
            val badge = if (tags.isShowHost || (tags.isShowHostEligible && hostCandidateEnabled)) {
                null
            } else if (tags.isShowHostEligible) {
                ButtonItem.UserSettingsButtonItem.BadgeData(
                    StringResOnly(R.string.host_today),
                    R.color.soft_red
                )
            } else if (!isShowsMember && globalFeatureManager.isMyPoshShowsNewTagEnabled) {
                ButtonItem.UserSettingsButtonItem.BadgeData(
                    StringResOnly(R.string.new_str_all_caps),
                    R.color.red
                )
            } else {
                null
            }
            // The entry is added only inside this branch. With no host tags and the menu flag off,
            // the shows entry is absent and the list goes straight to the purchases group.
            list += ButtonItem.UserSettingsButtonItem(
                title = StringResOnly(R.string.my_posh_shows),
                eventName = "my_shows",
                trackingName = "myPoshShowsMenuButton",
                badgeData = badge,
                interaction = interaction
            )
        }

        list += UserSettingsSpacer
        // The purchases and sales entries pass an empty mutable map, not null, as their fragment
        // data.
        list += ButtonItem.UserSettingsButtonItem(
            title = StringResOnly(R.string.my_purchases),
            eventName = "my_purchase",
            trackingName = "myPurchasesMenuButton",
            interaction = UserSettingsInteraction.LaunchInteraction(
                fragmentToLaunch = MyPurchasesFragment::class.java,
                fragmentData = hashMapOf()
            )
        )

        // Payments uses its own interaction instead of a fragment launch; handleButtonInteraction
        // turns it into LaunchManagePayments with this domain code.
        list += ButtonItem.UserSettingsButtonItem(
            title = StringResOnly(R.string.my_payments),
            trackingName = "myPaymentsMenuButton",
            eventName = "my_payment_methods_tapped",
            interaction = UserSettingsInteraction.ManagePayments(
                domainCode = session.homeDomain
            )
        )

        list += ButtonItem.UserSettingsButtonItem(
            title = StringResOnly(R.string.my_addresses),
            eventName = "my_addresses",
            trackingName = "myAddressMenuButton",
            interaction = UserSettingsInteraction.LaunchInteraction(
                fragmentToLaunch = MyAddressFragment::class.java,
                fragmentData = null
            )
        )

        list += UserSettingsSpacer

        list += ButtonItem.UserSettingsButtonItem(
            title = StringResOnly(R.string.my_sales),
            eventName = "my_sales",
            trackingName = "mySalesMenuButton",
            interaction = UserSettingsInteraction.LaunchInteraction(
                fragmentToLaunch = MySalesFragment::class.java,
                fragmentData = hashMapOf()
            )
        )

        // Opens the same account page as the toolbar item.
        list += ButtonItem.UserSettingsButtonItem(
            title = StringResOnly(R.string.my_balance),
            eventName = "my_balance",
            trackingName = "myBalanceMenuButton",
            interaction = UserSettingsInteraction.LaunchInteraction(
                fragmentToLaunch = MappPageFragment::class.java,
                fragmentData = mapOf("URL" to "$web/mapp/users/$userId/account_list?pageName=USER_ACCOUNT-account_list")
            )
        )

        list += ButtonItem.UserSettingsButtonItem(
            title = StringResOnly(R.string.my_posh_stats),
            eventName = "posh_stats",
            trackingName = "myClosetStatsMenuButton",
            interaction = UserSettingsInteraction.LaunchInteraction(
                fragmentToLaunch = MappPageFragment::class.java,
                fragmentData = mapOf("URL" to "$web/mapp/users/$userId/closet_stats")
            )
        )

        // The seller tools path is formatted with the user id through %s and then appended to the
        // web base.
        list += ButtonItem.UserSettingsButtonItem(
            title = StringResOnly(R.string.my_seller_tools),
            eventName = "my_seller_tools",
            trackingName = "retailToolsMenuButton",
            interaction = UserSettingsInteraction.LaunchInteraction(
                fragmentToLaunch = MappPageFragment::class.java,
                fragmentData = mapOf("URL" to "$web${
                    String.format("/mapp/users/%s/seller_tools/?pageName=SELLER_TOOLS&pageType=new", userId)
                }"),
            )
        )

        list += ButtonItem.UserSettingsButtonItem(
            title = StringResOnly(R.string.my_shoppers),
            eventName = "my_customers",
            trackingName = "myShoppersMenuButton",
            interaction = UserSettingsInteraction.LaunchInteraction(
                fragmentToLaunch = MyShoppersDashboardFragment::class.java,
                fragmentData = null
            )
        )

        list += UserSettingsSpacer
        // The QR code entry is added only when the feature manager's host name allow list reports
        // host names. Otherwise this group begins with the sharing settings entry.
        if (globalFeatureManager.qrCodeHostnameAllowList().hasHostNames()) {
            list += ButtonItem.UserSettingsButtonItem(
                title = StringResOnly(R.string.closet_qr_code),
                trackingName = "qrCodeButton",
                interaction = UserSettingsInteraction.LaunchInteraction(
                    fragmentToLaunch = MyQrCodeFragment::class.java,
                    fragmentData = null
                )
            )
        }

        list += ButtonItem.UserSettingsButtonItem(
            title = StringResOnly(R.string.sharing_settings),
            eventName = "share_settings",
            trackingName = "sharingSettingsMenuButton",
            interaction = UserSettingsInteraction.LaunchInteraction(
                fragmentToLaunch = ShareSettingFragment::class.java,
                fragmentData = null
            )
        )

        list += ButtonItem.UserSettingsButtonItem(
            title = StringResOnly(R.string.notifications),
            eventName = "notification_settings",
            trackingName = "notificationsMenuButton",
            interaction = UserSettingsInteraction.LaunchInteraction(
                fragmentToLaunch = MappPageFragment::class.java,
                fragmentData = mapOf("URL" to "$web/mapp/users/$userId/notification_settings")
            )
        )

        // Tapping this entry only emits a Logout UI event. The logout call itself runs in logout,
        // which init also calls directly for a signed-out session.
        list += ButtonItem.UserSettingsButtonItem(
            title = StringResOnly(R.string.logout),
            trackingName = "logoutMenuButton",
            eventName = "logout",
            interaction = UserSettingsInteraction.Logout
        )

        list += UserSettingsSpacer

        list += ButtonItem.UserSettingsButtonItem(
            title = StringResOnly(R.string.dravador_support_center),
            eventName = "support_center",
            trackingName = "supportCenterMenuButton",
            interaction = UserSettingsInteraction.LaunchInteraction(
                MappPageFragment::class.java,
                mapOf("URL" to "$web/mapp/support_center")
            )
        )

        list += ButtonItem.UserSettingsButtonItem(
            title = StringResOnly(R.string.frequently_asked_questions),
            eventName = "faq",
            trackingName = "faqMenuButton",
            interaction = UserSettingsInteraction.LaunchInteraction(
                MappPageFragment::class.java,
                mapOf("URL" to "$web/mapp/faqs")
            )
        )

        // Unlike the other web entries, the status entry takes its full URL from the environment
        // instead of building it from the web base.
        list += ButtonItem.UserSettingsButtonItem(
            title = StringResOnly(R.string.system_status),
            eventName = "dravador_status",
            trackingName = "dravadorStatusMenuButton",
            interaction = UserSettingsInteraction.LaunchInteraction(
                MappPageFragment::class.java,
                mapOf("URL" to environment.statusUrl)
            )
        )

        list += ButtonItem.UserSettingsButtonItem(
            title = StringResOnly(R.string.about_dravador),
            eventName = "about_dravador",
            trackingName = "aboutMenuButton",
            interaction = UserSettingsInteraction.LaunchInteraction(
                AboutFragment::class.java,
                null
            )
        )

        list += ButtonItem.UserSettingsButtonItem(
            title = StringResOnly(R.string.privacy_policy),
            eventName = "privacy_policy",
            trackingName = "privacyPolicyMenuButton",
            interaction = UserSettingsInteraction.LaunchInteraction(
                MappPageFragment::class.java,
                mapOf("URL" to "$web/mapp/privacy_policy")
            )
        )

        // Assigns on the main thread, because viewModelScope uses the main dispatcher. This is the
        // only place the menu list is published.
        _buttonsList.value = list
    }

    /**
     * Offers the host eligibility popup only to eligible users who are not hosts and whose seen
     * flag is not set; everyone else returns early. The seen flag is written before the pause and
     * the event. If the scope is cancelled during the pause, the popup is therefore not offered
     * later either.
     */
    private suspend fun showPoshShowHostCertificationPopup() {
        val isShowHost = sessionStore.loggedInUser().tags.isShowHost
        val isShowHostEligible = sessionStore.loggedInUser().tags.isShowHostEligible
        val isPoshShowsHostEligiblePopupSeen = sessionStore.userSessionFlags().isPoshShowsHostEligiblePopupSeen
        if (isShowHost || !isShowHostEligible || isPoshShowsHostEligiblePopupSeen) {
            return
        }
        sessionStore.updateIsPoshShowsHostEligiblePopupSeen(true)
        delay(300)// short pause before showing the popup
        // The dialog is told which popup to show through the popup type under the "POPUP_TYPE"
        // key.
        offerUiEvent(
            UserSettingsUiEvent.LaunchDialog(
                GeneralPopup::class.java,
                mapOf(
                    "POPUP_TYPE" to GeneralPopupType.HOST_ELIGIBILITY_NOTIFICATION
                ),
                1629906678
            )
        )
    }

    // Starts the update flow and maps each result to an update button state.
    // The flow collection is launched in viewModelScope.
    fun checkForInAppUpdate() {
        // Guards against duplicate collectors: a call made while the previous collection is still
        // running does nothing. A collection that has ended, either normally or after an error
        // swallowed by catch, counts as completed, so the next call starts a fresh request.
        if (updateJob == null || updateJob?.isCompleted == true) {
            // requestUpdateFlow, from the Play Core Kotlin extensions, emits a new AppUpdateResult
            // whenever the update status changes. Each result is mapped to a complete
            // UpdateButtonItem that replaces the previous one.
            updateJob = appUpdateManager.requestUpdateFlow()
                .onEach { result ->
                    when (result) {
                        is AppUpdateResult.NotAvailable -> {
                            // With no update, the button shows the no-updates title with progress
                            // visible and the action disabled. Taps on it map to Progress, which
                            // handleButtonInteraction ignores.
                            updateState = UpdateState.Unavailable
                            _updateButton.value =
                                UpdateButtonItem(
                                    updateTitle = StringResOnly(R.string.no_updates),
                                    buttonLabel = StringResOnly(R.string.update_app_button),
                                    showUpdateIcon = false,
                                    showProgress = true,
                                    isUpdateEnabled = false,
                                    eventName = "update_app",
                                    trackingName = "appUpdateMenuButton",
                                    interaction = UserSettingsInteraction.Progress
                                )
                        }

                        is AppUpdateResult.Available -> {
                            // Only flexible updates are offered. An Available result that does not
                            // allow the flexible type leaves both updateState and the button as
                            // they were.
                            if (result.updateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                                // The update info is kept both in the state and inside the Update
                                // interaction, which handleButtonInteraction passes on in the
                                // UpdateAvailable event when the button is tapped.
                                updateState = UpdateState.Available(result.updateInfo)
                                _updateButton.value =
                                    UpdateButtonItem(
                                        updateTitle = StringResOnly(R.string.dont_miss_out),
                                        buttonLabel = StringResOnly(R.string.update_app_button),
                                        showUpdateIcon = true,
                                        showProgress = false,
                                        isUpdateEnabled = true,
                                        eventName = "update_app",
                                        trackingName = "appUpdateMenuButton",
                                        interaction = UserSettingsInteraction.Update(
                                            result.updateInfo
                                        )
                                    )
                            }
                        }

                        is AppUpdateResult.InProgress -> if (result.installState.installStatus() == InstallStatus.PENDING ||
                            result.installState.installStatus() == InstallStatus.DOWNLOADING ||
                            result.installState.installStatus() == InstallStatus.INSTALLING
                        ) {
                            // Pending, downloading and installing all show the same updating state
                            // with progress visible. The button is enabled, but its tap maps to
                            // Progress, so it does nothing.
                            updateState = UpdateState.Downloading
                            _updateButton.value =
                                UpdateButtonItem(
                                    updateTitle = StringResOnly(R.string.updating),
                                    buttonLabel = StringResOnly(R.string.update_app_button),
                                    showUpdateIcon = false,
                                    showProgress = true,
                                    isUpdateEnabled = true,
                                    eventName = "update_app",
                                    trackingName = "appUpdateMenuButton",
                                    interaction = UserSettingsInteraction.Progress
                                )
                        } else if (result.installState.installStatus() == InstallStatus.FAILED) {
                            // The install error code from the install state is logged before the
                            // screen is told the update failed.
                            Timber.e("InstallState.installErrorCode(): ${result.installState.installErrorCode()}")
                            offerUiEvent(UserSettingsUiEvent.UpdateFailed)

                            // After a failed install, the button falls back to the no-updates
                            // look, identical to the NotAvailable case.
                            updateState = UpdateState.Unavailable
                            _updateButton.value =
                                UpdateButtonItem(
                                    updateTitle = StringResOnly(R.string.no_updates),
                                    buttonLabel = StringResOnly(R.string.update_app_button),
                                    showUpdateIcon = false,
                                    showProgress = true,
                                    isUpdateEnabled = false,
                                    eventName = "update_app",
                                    trackingName = "appUpdateMenuButton",
                                    interaction = UserSettingsInteraction.Progress
                                )
                        } else {
                            // Any other install status, such as a cancelled one, is also shown as
                            // no update available.
                            updateState = UpdateState.Unavailable
                            _updateButton.value =
                                UpdateButtonItem(
                                    updateTitle = StringResOnly(R.string.no_updates),
                                    buttonLabel = StringResOnly(R.string.update_app_button),
                                    showUpdateIcon = false,
                                    showProgress = true,
                                    isUpdateEnabled = false,
                                    eventName = "update_app",
                                    trackingName = "appUpdateMenuButton",
                                    interaction = UserSettingsInteraction.Progress
                                )
                        }

                        is AppUpdateResult.Downloaded -> {
                            // Once the update has downloaded, the button switches to a restart
                            // prompt. Its tap maps to Restart, which handleButtonInteraction turns
                            // into UpdateCompleted.
                            updateState = UpdateState.Downloaded
                            // Prompt for a restart.
                            _updateButton.value =
                                UpdateButtonItem(
                                    updateTitle = StringResOnly(R.string.restart_now_to_complete),
                                    buttonLabel = StringResOnly(R.string.restart_now),
                                    showUpdateIcon = true,
                                    showProgress = false,
                                    isUpdateEnabled = true,
                                    eventName = "relaunch_app",
                                    trackingName = "appUpdateMenuButton",
                                    interaction = UserSettingsInteraction.Restart
                                )
                        }
                    }
                }.catch { error ->
                    Timber.e(error, "On App Update error")
                }
                .onCompletion { completionError ->
                    Timber.v("Update check completion")
                }.launchIn(viewModelScope)
        }
    }

    /**
     * Cancels any running collection and clears its handle, so the guard in checkForInAppUpdate
     * starts a new request right away.
     */
    fun retryAppUpdate() {
        updateJob?.cancel()
        updateJob = null
        checkForInAppUpdate()
    }

    /**
     * Only the positive button opens the user's own livestreams; a null interaction or any other
     * button leaves the screen as it is.
     */
    fun onHostCertificationPopupResult(interaction: GeneralPopupInteraction?) {
        if (interaction == GeneralPopupInteraction.ButtonPositive) {
            offerUiEvent(
                UserSettingsUiEvent.LaunchFragment(
                    fragmentToLaunch = AllLivestreamsFragment::class.java,
                    fragmentData = mapOf(
                        "KEY_MODE" to AllLivestreamsFragment.Mode.MY_LIVESTREAMS
                    )
                )
            )
        }
    }
}
