/*
 * The launcher activity and the home of the bottom tabs (feed, shop, sell, news, account): a
 * container activity (its pages, side drawer and banner) whose layout adds the tab bar.
 * Without a signed-in user it opens the splash screen in a container activity for a result; the
 * splash picks the landing screen, whose sign-in ends that activity with RESULT_OK, and the tabs
 * then open on the feed. A deep link in the intent's data (from a widget or a launcher shortcut) or
 * in a tapped notification's bundle is routed through the app's deep link processor once a user is
 * signed in, and the server is told why the app became active. The settings hub's log-out
 * (INITIATE_LOGOUT, once the session is gone) starts the app over at its landing screen.
 */
package com.dravador.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import com.dravador.app.databinding.ActivityMainBinding
import com.dravador.app.databinding.InAppNotificationBinding
import com.dravador.application.PMApplication
import com.dravador.data_model.models.ActiveUserInfo
import com.dravador.deeplink.DeeplinkProcessor
import com.dravador.deeplink.result.DeeplinkAction
import com.dravador.deeplink.result.DeeplinkResult
import com.dravador.listing.editor.v2.ui.ListingEditor
import com.dravador.listing.editor.v2.ui.ListingEditorFragment
import com.dravador.listing.video.ListingVideoDialogViewModel
import com.dravador.models.user.session.UserSessionInfo
import com.dravador.navigation.pages.CreateListingPageData
import com.dravador.navigation.pages.PageData
import com.dravador.notifications.PMNotificationListener
import com.dravador.notifications.PMNotificationManager
import com.dravador.splash.SplashFragment
import com.dravador.ui.customviews.PMDrawerLayout
import com.dravador.ui.activities.MainActivityViewModel
import com.dravador.ui.fragments.ShopFragmentV2
import com.dravador.ui.fragments.feed.FeedFragmentV2
import com.dravador.news.NewsFeedFragment
import com.dravador.ui.fragments.useraccount.UserAccountFragment
import com.dravador.utils.PMConstants
import java.util.UUID
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class MainActivity : PMContainerActivity() {

    private lateinit var mainBinding: ActivityMainBinding

    override val drawerLayout: PMDrawerLayout
        get() = mainBinding.drawerLayout

    override val inAppNotificationLayout: InAppNotificationBinding
        get() = mainBinding.inAppNotificationLayout

    private val viewModel: MainActivityViewModel by viewModels {
        MainActivityViewModel.Factory(activityComponent, this, intent.extras)
    }

    /** Offers to retry the listing videos whose upload failed (its dialog takes this same view model). */
    private val listingVideoDialogViewModel: ListingVideoDialogViewModel by viewModels {
        ListingVideoDialogViewModel.Factory(activityComponent)
    }

    /** The selected tab, a DeeplinkAction.TabSwitchIndex value; -1 before the tabs show. */
    var currentTab = -1
        private set

    private val signIn = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) showTabs() else finish()
    }

    /** A market picked in the market drawer (CHANGE_EXPERIENCE) moves the app to that market. */
    private val experienceListener = PMNotificationListener { changed ->
        val data = changed.getBundleExtra(PMNotificationManager.RESULT)
        switchBaseMarket(data?.getString("MARKET"), data?.getString("DEEPLNK_URL"))
    }

    private val logoutListener = PMNotificationListener {
        PMNotificationManager.fireNotification("com.dravador.intents.LOGOUT_COMPLETE")
        startActivity(Intent(this, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        PMNotificationManager.getNotificationManager().registerForEvent("com.dravador.intents.INITIATE_LOGOUT", logoutListener)
        PMNotificationManager.getNotificationManager().registerForEvent("com.dravador.intents.CHANGE_EXPERIENCE", experienceListener)
        with(mainBinding.mainTabsLayout) {
            feedTab.setOnClickListener { gotoTab(DeeplinkAction.TabSwitchIndex.FEED.value) }
            shopTab.setOnClickListener { gotoTab(DeeplinkAction.TabSwitchIndex.SHOP.value) }
            sellTab.setOnClickListener { gotoTab(DeeplinkAction.TabSwitchIndex.SELL.value) }
            newsTab.setOnClickListener { gotoTab(DeeplinkAction.TabSwitchIndex.NEWS.value) }
            userTab.setOnClickListener { gotoTab(DeeplinkAction.TabSwitchIndex.ACCOUNT.value) }
        }
        // The app has started: the user state summary, and the sync it drives, may run from now on.
        // Its scheduler (made here if the initializers have not made it yet) listens for this.
        (application as PMApplication).applicationComponent.userStateSummaryScheduler
        PMNotificationManager.fireNotification("com.dravador.intents.APP_STARTED")
        setupListingVideoErrorDialog(listingVideoDialogViewModel)
        if (savedInstanceState == null) {
            lifecycleScope.launch {
                if (activityComponent.sessionStore.getSessionInfo().first() is UserSessionInfo) {
                    showTabs()
                } else {
                    signIn.launch(PMContainerActivity.newIntent(this@MainActivity, SplashFragment::class.java, null, null))
                }
            }
        } else {
            currentTab = savedInstanceState.getInt(KEY_CURRENT_TAB, -1)
            with(mainBinding.mainTabsLayout) {
                feedTab.isSelected = currentTab == DeeplinkAction.TabSwitchIndex.FEED.value
                shopTab.isSelected = currentTab == DeeplinkAction.TabSwitchIndex.SHOP.value
                newsTab.isSelected = currentTab == DeeplinkAction.TabSwitchIndex.NEWS.value
                userTab.isSelected = currentTab == DeeplinkAction.TabSwitchIndex.ACCOUNT.value
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_CURRENT_TAB, currentTab)
    }

    override fun onDestroy() {
        PMNotificationManager.getNotificationManager().unRegisterForEvent("com.dravador.intents.INITIATE_LOGOUT", logoutListener)
        PMNotificationManager.getNotificationManager().unRegisterForEvent("com.dravador.intents.CHANGE_EXPERIENCE", experienceListener)
        super.onDestroy()
    }

    /** The container's layout with the tab bar below the pages. */
    override fun setContentLayout() {
        mainBinding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(mainBinding.root)
    }

    /** The first page of the tabs is the app's root: with nothing under it to go back to, its tool bar has no back arrow. */
    override fun resetToolbar() {
        super.resetToolbar()
        if (pMFragmentManager.backStackEntryCount == 0) toolbar?.hideLeftButton()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        if (currentTab >= 0) {
            if (intent.hasExtra(KEY_TAB)) gotoTab(intent.getIntExtra(KEY_TAB, DeeplinkAction.TabSwitchIndex.FEED.value))
            if (intent.data != null || intent.hasExtra(PMConstants.NOTIFICATION_BUNDLE)) reportActive(intent)
            openDeeplink(intent)
        }
    }

    private fun showTabs() {
        gotoTab(DeeplinkAction.TabSwitchIndex.FEED.value)
        // the feed is in place before the link's page, which then goes on the back stack above it
        supportFragmentManager.executePendingTransactions()
        reportActive(intent)
        openDeeplink(intent)
    }

    /**
     * Tells the server why the app became active: a tapped push notification (the bundle its
     * notification put in the intent), a deep link, or a plain launch (no type).
     */
    private fun reportActive(intent: Intent) {
        val push = intent.getBundleExtra(PMConstants.NOTIFICATION_BUNDLE)
        viewModel.becameActive(ActiveUserInfo().apply {
            if (push != null) {
                type = push.getString("NOTIFICATION_TYPE")
                push_ntf = ActiveUserInfo.PushNotificationInfo().apply {
                    type = push.getString("PUSH_MESSAGE_TYPE")
                    id = push.getInt("ID")
                    aps = ActiveUserInfo.Aps().apply {
                        alert = push.getString("PUSH_MESSAGE")
                        type = push.getString("PUSH_MESSAGE_TYPE")
                        badge = push.getString("BADGE")?.toIntOrNull() ?: 0
                    }
                }
            } else if (intent.data != null) {
                type = "deep_link"
                deep_link = ActiveUserInfo.DeepLinkInfo().apply { deep_link = intent.dataString }
            }
        })
    }

    /** Selects the tab at the index and shows its page; the sell tab opens the listing editor. */
    fun gotoTab(index: Int) {
        if (index == DeeplinkAction.TabSwitchIndex.SELL.value) {
            activityComponent.interModuleNavigator().navigateTo(CreateListingPageData(from = UUID.randomUUID()))
            return
        }
        val page = when (index) {
            DeeplinkAction.TabSwitchIndex.SHOP.value -> ShopFragmentV2::class.java
            DeeplinkAction.TabSwitchIndex.NEWS.value -> NewsFeedFragment::class.java
            DeeplinkAction.TabSwitchIndex.ACCOUNT.value -> UserAccountFragment::class.java
            else -> FeedFragmentV2::class.java
        }
        currentTab = index
        with(mainBinding.mainTabsLayout) {
            feedTab.isSelected = index == DeeplinkAction.TabSwitchIndex.FEED.value
            shopTab.isSelected = index == DeeplinkAction.TabSwitchIndex.SHOP.value
            newsTab.isSelected = index == DeeplinkAction.TabSwitchIndex.NEWS.value
            userTab.isSelected = index == DeeplinkAction.TabSwitchIndex.ACCOUNT.value
        }
        if (!isFragmentContainerAvailable()) return
        // the tab's page is the container's root (no back stack under it, so its tool bar has no back arrow)
        supportFragmentManager.popBackStackImmediate(null, androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE)
        supportFragmentManager.findFragmentById(fragmentContainerId)?.let { supportFragmentManager.beginTransaction().remove(it).commitNow() }
        launchFragment(null, page, null)
    }

    /**
     * The listing editor closed itself to start over in another mode (Reincarnate): it opens again,
     * in that mode, in a new activity.
     */
    fun newListingReincarnated(mode: ListingEditor.Mode) {
        launchFragmentInNewActivityForResult(
            bundleOf(ListingEditor.KEY_MODE to mode), ListingEditorFragment::class.java, null, null as Fragment?, REQUEST_LISTING_EDITOR
        )
    }

    /** A listing was just published: its seller's closet is on the account tab. */
    fun newListingCompleted() {
        gotoTab(DeeplinkAction.TabSwitchIndex.ACCOUNT.value)
    }

    /** Opens the intent's link: its data, else the deep link of the notification that was tapped. */
    private fun openDeeplink(intent: Intent) {
        val uri = intent.data
            ?: intent.getBundleExtra(PMConstants.NOTIFICATION_BUNDLE)?.getString("DEEP_LINK")?.let { Uri.parse(it) }
            ?: return
        intent.data = null
        intent.removeExtra(PMConstants.NOTIFICATION_BUNDLE)
        val processor: DeeplinkProcessor = activityComponent.deeplinkProcessor
        lifecycleScope.launch {
            val found = runCatching { processor.getDeeplinkResult(uri, UUID.randomUUID()) }
            // A link no handler takes goes the container's way: the older deep link utilities (a web link opens in the browser).
            if (found.exceptionOrNull() is DeeplinkProcessor.DeeplinkNotFoundException) with(activityComponent) {
                handleDeeplinkViaDeeplinkProcessor(uri, lifecycleScope, processor, interModuleNavigator(), environment, sessionStore, logoutManager, deeplinkChecker)
            }
            when (val result = found.getOrNull()) {
                is DeeplinkResult.PageData -> activityComponent.interModuleNavigator().navigateTo(result.pageData as PageData)
                is DeeplinkResult.Action -> (result.action as? DeeplinkAction.TabSwitch)?.let {
                    gotoTab(it.tabSwitchIndex.value)
                    result.postActionPageData?.let { activityComponent.interModuleNavigator().navigateTo(it) }
                    Unit
                } ?: with(activityComponent) {
                    // The other actions (the market list, a market switch, log-in and log-out) as a container runs them,
                    // once the tab's pages, the market drawer's among them, are in place.
                    lifecycle.withResumed { supportFragmentManager.executePendingTransactions() }
                    handleActions(result, lifecycleScope, processor, interModuleNavigator(), environment, sessionStore, logoutManager, deeplinkChecker)
                }
                else -> Unit
            }
        }
    }

    companion object {
        /** The tab (a DeeplinkAction.TabSwitchIndex value) an intent to this activity selects. */
        const val KEY_TAB = "KEY_TAB"

        /** The selected tab kept across a recreation of the activity. */
        private const val KEY_CURRENT_TAB = "KEY_CURRENT_TAB"

        /** The request code of the listing editor opened from here (as the listing details use it). */
        private const val REQUEST_LISTING_EDITOR = 162
    }
}
