/*
 * Creates and holds the state of the bundle tabs. It reads the launch arguments from the saved
 * state handle, builds a fixed map from tab position to argument bundle, and picks the starting
 * tab. The fragment then queries it for tab count, per-tab arguments, titles, analytics names and
 * the selected index. It writes the index back into the handle whenever the page changes.
 */
package com.dravador.bundles

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.dravador.application.PMApplicationSession
import com.dravador.bundles.PoshBundleContainerFragment.MODE
import com.dravador.core.string.Format
import com.dravador.core.string.StringResArgs
import com.dravador.core.string.StringResOnly
import com.dravador.resources.R

class PoshBundleContainerViewModelFactory(
        private val userId: String,
        owner: SavedStateRegistryOwner,
        defaultArgs: Bundle? = null) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        // userId is the owner of the bundles being viewed, while the second argument is always the
        // signed-in user, and the two are compared for the screen name.
        return PoshBundleContainerViewModel(userId, PMApplicationSession.GetPMSession().requireUserId(), handle) as T
    }
}

class PoshBundleContainerViewModel(
        val userId: String,
        val currentUserId: String,
        val handle: SavedStateHandle
): ViewModel() {

    private val userName: String? =  handle.get<String>("USER_NAME")
    private val defaultTab: String? = handle.get<String>("DEFAULT_TAB")
    private val sellOnly : Boolean = handle.get<Boolean>("SELL_ONLY") ?: false
    private var storedTabIndex = handle.get<Int>("TAB_INDEX") ?: -1
    /**
     * Keys run from 0 to size minus 1, one or two entries, and are never changed after init.
     */
    private val tabMap : HashMap<Int, Bundle> =  HashMap()

    init {
        if (sellOnly) {
            // Only the sell tab
            val args = getSellBundle()
            tabMap[0] = args
        } else {
            // Two tabs
            tabMap[0] = getShopTab()
            tabMap[1] = getSellBundle()
        }
        // A saved index of zero or more wins, and otherwise DEFAULT_TAB "seller" in any case selects the
        // sell tab on a two-tab screen. For example, no TAB_INDEX gives -1, and with sellOnly
        // false and DEFAULT_TAB "Seller" the index becomes 1.
        storedTabIndex =
                if (storedTabIndex >= 0)
                    storedTabIndex
                else if (!sellOnly && "SELLER".equals(defaultTab, ignoreCase = true))
                    1
                else 0
    }

    fun setCurrentTabIndex(position: Int) {
        storedTabIndex = position
        // Writing into the handle lets the chosen tab survive process recreation through
        // TAB_INDEX.
        handle["TAB_INDEX"] = position
    }

    fun getCurrentTabIndex(): Int {
        return if (storedTabIndex < 0) 0 else storedTabIndex
    }
    fun getTabArgs(position : Int) : Bundle {
        // Throws when asked for a position with no tab, such as 1 on a sell-only screen.
        return requireNotNull(tabMap[position])
    }

    fun getTabCount() = tabMap.size

    private fun getSellBundle(): Bundle {
        val args = Bundle()
        args.putInt("TITLE", R.string.sell)
        args.putSerializable("MODE", MODE.SELL)
        args.putBoolean("SELL_ONLY", sellOnly)
        // The filter is enabled only when both tabs are shown.
        args.putBoolean("ENABLE_FILTER", !sellOnly)
        args.putString("USER_ID", userId)
        args.putString("USER_NAME", userName)
        return args
    }

    private fun getShopTab(): Bundle {
        val args = Bundle()
        args.putInt("TITLE", R.string.shop)
        args.putSerializable("MODE", MODE.BUY)
        args.putString("USER_ID", userId)
        args.putBoolean("SELL_ONLY", sellOnly)
        args.putBoolean("ENABLE_FILTER", !sellOnly)
        args.putString("USER_NAME", userName)
        return args
    }

    fun getToolBarTitle() : Format {
        return if (sellOnly) {
            // A sell-only screen needs USER_NAME for the title, and requireNotNull throws if it is
            // absent.
            StringResArgs(R.string.user_name_bundles_template, *arrayOf(requireNotNull(userName)))
        } else {
            StringResOnly(R.string.my_bundles)
        }
    }

    fun getTabAnalyticsName() : String? {
        // Returns null on a sell-only screen or when the stored index is neither 0 nor 1.
        if (!sellOnly) {
            if (storedTabIndex == 0) {
                return PoshBundleContainerFragment.ANALYTICS_SHOP_TAB_NAME
            } else if (storedTabIndex == 1) {
                return PoshBundleContainerFragment.ANALYTICS_SELL_TAB_NAME
            }
        }
        return null
    }

    fun getTrackingScreenName() : String {
        return if (userId == currentUserId) "my_bundles" else "seller_bundles"
    }

    fun getTabTitle(position : Int) : Format {
        return StringResOnly(getTabArgs(position).getInt("TITLE"))
    }
}
