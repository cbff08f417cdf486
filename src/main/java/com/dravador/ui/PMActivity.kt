/*
 * The base of the app's activities. It builds the activity's dependency graph, holds one
 * container of page fragments (PMFragment) with the shared tool bar above it, and opens pages:
 * into the container, for a result (the result goes back to the calling page's onActivityResult),
 * as dialogs, or in a new PMContainerActivity. Back goes to the top page first (handleBack), then
 * pops it; the last page closes the activity. It is the LegacyLauncher the navigator uses, the
 * ContainerProvider of its pages and the LegacyToolbarHandler of pages with their own tool bar.
 */
package com.dravador.ui

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import com.dravador.app.R
import com.dravador.application.PMApplication
import com.dravador.application.di.ActivityComponent
import com.dravador.application.di.ActivityComponentImpl
import com.dravador.application.di.ActivityModule
import com.dravador.controllers.PMController
import com.dravador.navigation.ContainerProvider
import com.dravador.navigation.navigator.LegacyLauncher
import com.dravador.stories.creation.ui.StoriesCreationFragment
import com.dravador.toolbar.LegacyToolbarHandler
import com.dravador.ui.customviews.PMToolbar
import com.dravador.ui.fragments.PMFragment
import com.dravador.ui.loading.MarketSwitchLoadingDialog
import com.dravador.utils.DeepLinkLaunchInfo
import timber.log.Timber
import java.util.UUID

open class PMActivity : AppCompatActivity(), LegacyLauncher, ContainerProvider, LegacyToolbarHandler {

    /** The activity's graph: application objects plus those bound to this activity. */
    val activityComponent: ActivityComponent by lazy(LazyThreadSafetyMode.NONE) {
        val applicationComponent = (application as PMApplication).applicationComponent
        ActivityComponentImpl(
            activityModule,
            applicationComponent,
            applicationComponent.activityShadowComponent().create(this),
        )
    }

    private val activityModule by lazy(LazyThreadSafetyMode.NONE) {
        ActivityModule(this, (application as PMApplication).applicationComponent)
    }

    /**
     * The external account pages (OAuth, Google and Facebook sign-in) answer the activity: once a
     * page has linked through the activity's connection manager, the manager takes the results of
     * its connectors.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (activityModule.hasExternalServiceConnectionManager()) {
            activityModule.externalServiceConnectionManager.handleResults(requestCode, resultCode, data)
        }
    }

    private var inForeground = false

    /** True until the first feed of this launch has loaded (the feed clears it). */
    var appFirstLaunch = true

    /** True between onResume and onPause. */
    fun isActivityInForeground(): Boolean = inForeground

    private val handler = Handler(Looper.getMainLooper())

    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            onBackPressCallback()
        }
    }

    /** The shared tool bar, where the layout has one. */
    open val toolbar: PMToolbar?
        get() = findViewById(R.id.pmCommonToolbar)

    override val clazzLoader: ClassLoader
        get() = classLoader

    override val fragmentContainerId: Int
        get() = R.id.mainLayout

    override val topLevelFragmentManager: FragmentManager
        get() = supportFragmentManager

    override val pMFragmentManager: FragmentManager
        get() = supportFragmentManager

    override fun closeContainer() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onBackPressedDispatcher.addCallback(this, backCallback)
        activityComponent.legacyResultsHandler.register()
    }

    override fun onResume() {
        super.onResume()
        inForeground = true
    }

    override fun onPause() {
        inForeground = false
        super.onPause()
    }

    // ---- the page container

    /** The page on top of the container. */
    open val topFragment: PMFragment?
        get() = pMFragmentManager.findFragmentById(fragmentContainerId) as? PMFragment

    /** True while pages can still be added (the state is not saved yet). */
    fun isFragmentContainerAvailable(): Boolean = !supportFragmentManager.isStateSaved && !isFinishing

    /** True once the activity has saved its state, after which no fragment transaction may run. */
    fun has_onSaveInstanceState_beenCalled(): Boolean = supportFragmentManager.isStateSaved

    /** Whether this activity was started for a result (its pages answer through setResult). */
    fun isStartedForResult(): Boolean = callingActivity != null

    /**
     * Whether the page is the first page of this activity's container; also while a page it
     * opened is still on top, as when that page hands it a result before it closes.
     */
    fun isRootFragment(fragment: Fragment): Boolean =
        fragment.parentFragment == null && !fragment.showsDialogSafe() &&
            (pMFragmentManager.backStackEntryCount == 0 || rootPage?.get() === fragment)

    /** The page added first to the container (the one under the back stack). */
    private var rootPage: java.lang.ref.WeakReference<Fragment>? = null

    private fun Fragment.showsDialogSafe(): Boolean = (this as? DialogFragment)?.showsDialog == true

    /** Finds a page by its identifier, among the pages, their child pages and dialogs. */
    fun findFragmentByIdentifier(id: UUID): PMFragment? {
        for (fragment in supportFragmentManager.fragments) {
            if (fragment is PMFragment) {
                if (fragment.identifier == id) return fragment
                fragment.findChildByIdentifier(id)?.let { return it }
            }
        }
        // a page that the answering page replaced waits on the back stack, out of the added fragments
        return pagesById[id]?.get()?.takeIf { it.activity === this }
    }

    /** This activity's pages by identifier, also those on the back stack; a page registers as it is created. */
    private val pagesById = HashMap<UUID, java.lang.ref.WeakReference<PMFragment>>()

    fun registerPage(page: PMFragment) {
        pagesById[page.identifier] = java.lang.ref.WeakReference(page)
    }

    private fun newPage(clazz: Class<*>, dataForFragment: Bundle?, data: Any?): Fragment {
        val fragment = supportFragmentManager.fragmentFactory.instantiate(classLoader, clazz.name)
        fragment.arguments = dataForFragment
        if (fragment is PMFragment) {
            fragment.setFragmentData(data)
        }
        return fragment
    }

    private fun addPage(
        fragment: Fragment,
        enterAnimation: Int = Int.MIN_VALUE,
        exitAnimation: Int = Int.MIN_VALUE,
        popEnterAnimation: Int = Int.MIN_VALUE,
        popExitAnimation: Int = Int.MIN_VALUE,
    ) {
        if (!isFragmentContainerAvailable()) {
            Timber.w("Page ${fragment.javaClass.simpleName} not opened: the activity's state is saved")
            return
        }
        val below = pMFragmentManager.findFragmentById(fragmentContainerId)
        val first = below == null
        val transaction = pMFragmentManager.beginTransaction()
        val page = fragment as? PMFragment
        if (enterAnimation == Int.MIN_VALUE && page != null && page.fragmentEntryAnimation != 0) {
            // A page that names its own animations comes in with them.
            transaction.setCustomAnimations(page.fragmentEntryAnimation, page.fragmentExitAnimation)
        } else if (enterAnimation != Int.MIN_VALUE && exitAnimation != Int.MIN_VALUE) {
            if (popEnterAnimation != Int.MIN_VALUE && popExitAnimation != Int.MIN_VALUE) {
                transaction.setCustomAnimations(enterAnimation, exitAnimation, popEnterAnimation, popExitAnimation)
            } else {
                transaction.setCustomAnimations(enterAnimation, exitAnimation)
            }
        }
        if (below is StoriesCreationFragment && below.view != null) {
            // The story editor holds its texts and tags only in its view: a page it opens (a tag picker) goes over
            // it, which stays hidden and paused beneath with its view, and comes back as it was.
            transaction.hide(below).setMaxLifecycle(below, Lifecycle.State.STARTED)
                .add(fragmentContainerId, fragment, fragment.javaClass.name)
        } else {
            transaction.replace(fragmentContainerId, fragment, fragment.javaClass.name)
        }
        if (!first) {
            transaction.addToBackStack(fragment.javaClass.name)
        } else {
            rootPage = java.lang.ref.WeakReference(fragment)
        }
        transaction.commit()
    }

    // ---- LegacyLauncher

    override fun launchFragment(dataForFragment: Bundle?, clazz: Class<*>, data: Any?) {
        addPage(newPage(clazz, dataForFragment, data))
    }

    /** As launchFragment, after the current message (e.g. once a dialog has closed); no class opens nothing. */
    fun launchFragmentDelayed(dataForFragment: Bundle?, clazz: Class<*>?, data: Any?) {
        clazz ?: return
        handler.post { launchFragment(dataForFragment, clazz, data) }
    }

    override fun launchFragmentForResult(
        dataForFragment: Bundle?,
        clazz: Class<*>,
        data: Any?,
        from: UUID?,
        requestCode: Int,
        enterAnimation: Int,
        exitAnimation: Int,
        popEnterAnimation: Int,
        popExitAnimation: Int,
    ) {
        val fragment = newPage(clazz, dataForFragment, data)
        (fragment as? PMFragment)?.setPMTargetFragment(from, requestCode)
        addPage(fragment, enterAnimation, exitAnimation, popEnterAnimation, popExitAnimation)
    }

    /** Opens a page whose result goes to parent's onActivityResult under requestCode. */
    fun launchFragmentForResult(
        data: Bundle?,
        nextFragClass: Class<*>,
        flowDataObject: Any? = null,
        parent: Fragment?,
        requestCode: Int,
    ) {
        launchFragmentForResult(
            data, nextFragClass, flowDataObject, (parent as? PMFragment)?.identifier, requestCode,
            Int.MIN_VALUE, Int.MIN_VALUE, Int.MIN_VALUE, Int.MIN_VALUE
        )
    }

    fun launchFragmentDelayedForResult(
        data: Bundle?,
        nextFragClass: Class<*>,
        flowDataObject: Any?,
        parent: Fragment?,
        requestCode: Int,
    ) {
        handler.post { launchFragmentForResult(data, nextFragClass, flowDataObject, parent, requestCode) }
    }

    override fun launchAsDialog(
        dataForFragment: Bundle?,
        clazz: Class<*>,
        data: Any?,
        from: UUID?,
        requestCode: Int,
        dialogType: PMFragment.FRAGMENT_DIALOG_TYPE,
        expanded: Boolean,
    ) {
        showAsDialog(dataForFragment, clazz, data, from, requestCode, dialogType, expanded)
    }

    /** Opens the page as a dialog and returns it; null when no page can be added now. */
    private fun showAsDialog(
        dataForFragment: Bundle?,
        clazz: Class<*>,
        data: Any?,
        from: UUID?,
        requestCode: Int,
        dialogType: PMFragment.FRAGMENT_DIALOG_TYPE,
        expanded: Boolean,
    ): Fragment? {
        if (!isFragmentContainerAvailable()) return null
        val fragment = newPage(clazz, dataForFragment, data)
        if (fragment is PMFragment) {
            fragment.setPMTargetFragment(from, requestCode)
            fragment.dialogType = if (expanded && dialogType == PMFragment.FRAGMENT_DIALOG_TYPE.FRAGMENT_DIALOG_TYPE_ACTION_SHEET) {
                PMFragment.FRAGMENT_DIALOG_TYPE.FRAGMENT_DIALOG_TYPE_FULLSCREEN
            } else {
                dialogType
            }
        }
        if (fragment is DialogFragment) {
            fragment.showsDialog = true
            fragment.show(supportFragmentManager, clazz.name)
        } else {
            addPage(fragment)
        }
        return fragment
    }

    /**
     * Opens a page as a dialog and returns it (null when no page can be added now); its result
     * goes to parent's onActivityResult under requestCode.
     */
    @JvmOverloads
    fun launchAsDialog(
        payload: Bundle? = null,
        clazz: Class<*>,
        executionAfterFlow: Any? = null,
        parent: Fragment?,
        requestCode: Int,
        dialogType: PMFragment.FRAGMENT_DIALOG_TYPE = PMFragment.FRAGMENT_DIALOG_TYPE.FRAGMENT_DIALOG_TYPE_DEFAULT,
        expanded: Boolean = false,
    ): PMFragment? =
        showAsDialog(payload, clazz, executionAfterFlow, (parent as? PMFragment)?.identifier, requestCode, dialogType, expanded) as? PMFragment

    /** A dialog page with its own window animation style. */
    @JvmOverloads
    fun launchDialogFragmentForResult(
        data: Bundle?,
        clazz: Class<*>,
        flowDataObject: Any?,
        parent: Fragment?,
        requestCode: Int,
        animationStyle: Int = 0,
    ) {
        if (!isFragmentContainerAvailable()) return
        val fragment = newPage(clazz, data, flowDataObject)
        (fragment as? PMFragment)?.setPMTargetFragment((parent as? PMFragment)?.identifier, requestCode)
        if (fragment is DialogFragment) {
            fragment.showsDialog = true
            if (animationStyle != 0) {
                fragment.lifecycle.addObserver(object : androidx.lifecycle.DefaultLifecycleObserver {
                    override fun onStart(owner: androidx.lifecycle.LifecycleOwner) {
                        fragment.dialog?.window?.setWindowAnimations(animationStyle)
                    }
                })
            }
            fragment.show(supportFragmentManager, clazz.name)
        } else {
            addPage(fragment)
        }
    }

    /**
     * Opens a dialog page inside the page container instead of its own window, with the given
     * enter, exit, pop enter and pop exit animations (Int.MIN_VALUE leaves them out); its result
     * goes to parent's onActivityResult under requestCode.
     */
    fun launchDialogAsFragment(
        data: Bundle?,
        clazz: Class<*>,
        flowDataObject: Any?,
        parent: Fragment?,
        requestCode: Int,
        enterAnimation: Int,
        exitAnimation: Int,
        popEnterAnimation: Int,
        popExitAnimation: Int,
    ) {
        if (!isFragmentContainerAvailable()) return
        val fragment = newPage(clazz, data, flowDataObject)
        (fragment as? PMFragment)?.setPMTargetFragment((parent as? PMFragment)?.identifier, requestCode)
        (fragment as? DialogFragment)?.showsDialog = false
        addPage(fragment, enterAnimation, exitAnimation, popEnterAnimation, popExitAnimation)
    }

    private fun containerIntent(dataForFragment: Bundle?, clazz: Class<*>, data: Any?, activityClass: Class<*>?): Intent =
        PMContainerActivity.newIntent(this, clazz, dataForFragment, data, activityClass ?: PMContainerActivity::class.java)

    override fun launchFragmentInNewActivityForResult(
        dataForFragment: Bundle?,
        clazz: Class<*>,
        data: Any?,
        from: UUID?,
        requestCode: Int,
    ) {
        val intent = containerIntent(dataForFragment, clazz, data, null)
        val caller = from?.let { findFragmentByIdentifier(it) }
        if (caller != null && caller.isAdded) {
            caller.startActivityForResult(intent, requestCode)
        } else {
            startActivityForResult(intent, requestCode)
        }
    }

    /** Opens the page in a new activity; its result comes to parent's onActivityResult. */
    fun launchFragmentInNewActivityForResult(
        data: Bundle?,
        clazz: Class<*>,
        flowDataObject: Any? = null,
        parent: Fragment?,
        requestCode: Int,
    ) {
        val intent = containerIntent(data, clazz, flowDataObject, null)
        if (parent != null && parent.isAdded) {
            parent.startActivityForResult(intent, requestCode)
        } else {
            startActivityForResult(intent, requestCode)
        }
    }

    /** Opens the page in a new activity; its result comes to this activity's onActivityResult. */
    fun launchFragmentInNewActivityForResult(data: Bundle?, clazz: Class<*>, caller: Activity?, requestCode: Int) {
        (caller ?: this).startActivityForResult(containerIntent(data, clazz, null, null), requestCode)
    }

    /** Opens the page in a new activity (a PMContainerActivity unless another is named). */
    fun launchFragmentInNewActivity(data: Bundle?, targetFragmentClass: Class<*>, customPMActivity: Class<*>?) {
        startActivity(containerIntent(data, targetFragmentClass, null, customPMActivity))
    }

    override fun launchFragmentInActivity(dataForFragment: Bundle?, clazz: Class<*>, activityClass: Class<*>) {
        startActivity(containerIntent(dataForFragment, clazz, null, activityClass))
    }

    override fun startActivityFor(intent: Intent) {
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Timber.w(e, "No activity for $intent")
        }
    }

    /** Starts an outside app for a result that comes back to the fragment. */
    fun launchExternalApp(fragment: Fragment, intent: Intent, requestCode: Int) {
        try {
            fragment.startActivityForResult(intent, requestCode)
        } catch (e: ActivityNotFoundException) {
            Timber.w(e, "No app for $intent")
        }
    }

    /** Opens what a deep link describes: a page here, a dialog, a new activity or an outside app. */
    open fun launchFragmentFromDeepLink(info: DeepLinkLaunchInfo) {
        val clazz: Class<*>? = info.fragmentClass
        when (info.mode) {
            DeepLinkLaunchInfo.LaunchMode.AS_DIALOG -> if (clazz != null) {
                launchAsDialog(info.bundle, clazz, info.data, null as UUID?, Int.MIN_VALUE, PMFragment.FRAGMENT_DIALOG_TYPE.FRAGMENT_DIALOG_TYPE_DEFAULT, false)
            }
            DeepLinkLaunchInfo.LaunchMode.AS_ACTIVITY -> if (clazz != null) {
                startActivity(containerIntent(info.bundle, clazz, info.data, info.launchActivity))
            }
            DeepLinkLaunchInfo.LaunchMode.AS_EXTERNAL_APP,
            DeepLinkLaunchInfo.LaunchMode.AS_CHROME_CUSTOM_TAB -> {
                val url = info.destination_url ?: info.url
                if (url != null) startActivityFor(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            }
            else -> if (clazz != null) launchFragment(info.bundle, clazz, info.data)
        }
    }

    /**
     * Opens an app link: it is handed to this app's deep link entry (the activity whose intent
     * filter takes the link); newTask starts it in a task of its own.
     */
    fun launchDeeplink(url: String?, newTask: Boolean) {
        if (url.isNullOrEmpty()) return
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).setPackage(packageName)
        if (newTask) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivityFor(intent)
    }

    /** Runs a message on the main thread after its delay (its callback, or handleDelayedMessage). */
    fun sendDelayedMessage(message: Message) {
        val copy = Message.obtain(message)
        handler.postDelayed({ handleDelayedMessage(copy) }, 0)
    }

    protected open fun handleDelayedMessage(message: Message) {
        message.callback?.run()
    }

    // ---- flow controllers

    /** The flow controller registered under the tag, when it is of the given class. */
    fun getController(tag: String, clazz: Class<*>): PMController? =
        supportFragmentManager.findFragmentByTag(tag)?.takeIf { clazz.isInstance(it) } as PMController?

    /** Registers a new controller of the class under the tag and returns it. */
    fun launchController(clazz: Class<*>, tag: String): PMController {
        val controller = supportFragmentManager.fragmentFactory.instantiate(classLoader, clazz.name) as PMController
        supportFragmentManager.beginTransaction().add(controller, tag).commitNowAllowingStateLoss()
        return controller
    }

    // ---- market switch

    /**
     * Moves the app to another market: the market switch dialog switches, starts the app's content
     * over and then opens the destination link. Without a market (after a block, say) the
     * content starts over at once and the destination link is opened.
     */
    fun switchBaseMarket(marketId: String?, destinationUrl: String?) {
        if (marketId == null) {
            refeshAppContent()
            if (!destinationUrl.isNullOrBlank()) launchDeeplink(destinationUrl, true)
            return
        }
        launchAsDialog(
            bundleOf(
                MarketSwitchLoadingDialog.ARGS_MARKET to marketId,
                MarketSwitchLoadingDialog.ARGS_DEFERRED_DEEP_LINK to destinationUrl,
            ),
            MarketSwitchLoadingDialog::class.java, null, null as UUID?, Int.MIN_VALUE,
            PMFragment.FRAGMENT_DIALOG_TYPE.FRAGMENT_DIALOG_TYPE_DEFAULT, false
        )
    }

    /** Starts the app's content over: the tabs on a fresh task, as after a market switch. */
    fun refeshAppContent() {
        startActivity(
            Intent(this, MainActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
    }

    // ---- closing pages

    /** Closes the page: a dialog is dismissed, a page is popped (the last one closes the activity). */
    open fun finishFragment(fragment: Fragment) {
        if (fragment is DialogFragment && fragment.showsDialog) {
            fragment.dismissAllowingStateLoss()
            return
        }
        val manager = fragment.parentFragmentManager
        if (manager.backStackEntryCount > 0 && manager.findFragmentById(fragmentContainerId) === fragment) {
            manager.popBackStack()
        } else if (manager === pMFragmentManager && manager.backStackEntryCount == 0 &&
            manager.findFragmentById(fragmentContainerId) === fragment) {
            closeContainer()
        } else if (manager === pMFragmentManager && !fragment.isAdded && fragment is PMFragment) {
            // A page under the top one, told to close by the page it opened (a result handed back
            // before that page closes): it closes once it is back on top.
            handler.post { if (!manager.isStateSaved) { manager.executePendingTransactions(); if (fragment.isAdded) finishFragment(fragment) } }
        } else if (!manager.isStateSaved) {
            manager.beginTransaction().remove(fragment).commit()
        }
    }

    /** Pops the top page. */
    fun popTopFragment() {
        topFragment?.let { finishFragment(it) }
    }

    /**
     * Back: the top page may take it; otherwise it is popped, and the last closes the activity. A
     * container page (a sub flow) pops its own pages first, and its first page closes the container.
     */
    open fun onBackPressCallback() {
        (pMFragmentManager.findFragmentById(fragmentContainerId) as? ContainerProvider)?.let {
            if (it.pMFragmentManager.backStackEntryCount > 0) it.pMFragmentManager.popBackStack() else it.closeContainer()
            return
        }
        val top = topFragment
        if (top != null && (top.handleBack() || !top.enableDefaultBackPress())) return
        if (pMFragmentManager.backStackEntryCount > 0) {
            pMFragmentManager.popBackStack()
        } else {
            backCallback.isEnabled = false
            onBackPressedDispatcher.onBackPressed()
            backCallback.isEnabled = true
        }
    }

    // ---- tool bar and tab bar

    /** Gives the page a fresh tool bar: shown, no title, no right-hand buttons and a back arrow that goes back. */
    open fun resetToolbar() {
        val bar = toolbar ?: return
        bar.visibility = View.VISIBLE
        bar.title = null
        bar.logo = null
        bar.customView?.let { bar.removeView(it) }
        bar.showLeftButton()
        bar.setLeftButtonOnClickListener(null)
        bar.nextActionButton.visibility = View.GONE
        bar.hideCustomRightImageButton()
    }

    override fun hideLegacyToolbar() {
        toolbar?.visibility = View.GONE
    }

    override fun showLegacyToolbar() {
        toolbar?.visibility = View.VISIBLE
    }

    /** Activities with a tab bar show or hide it for the page on top. */
    open fun applyTabBarVisibility(mode: PMFragment.TAB_BAR_VISIBILITY) {
        findViewById<View>(R.id.mainTabsLayout)?.visibility =
            if (mode == PMFragment.TAB_BAR_VISIBILITY.HIDE) View.GONE else View.VISIBLE
    }
}
