/*
 * Publishes the app's launcher shortcuts as dynamic shortcuts. Sell and news are always built, and
 * closet and likes are added when the session has a user id. Each shortcut opens an ACTION_VIEW
 * intent on a deep link made from the environment's scheme and a string resource. The work runs in
 * a coroutine on the application scope, started from init. removeUserDynamicShortcuts deletes only
 * the two user-specific ones by id.
 */
package com.dravador.ui.shortcuts

import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import android.net.Uri
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.core.content.pm.ShortcutManagerCompat
import com.dravador.app.R
import com.dravador.application.PMApplicationSession
import com.dravador.application.initializers.Initializer
import com.dravador.environment.Environment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class Shortcuts(
    private val context: Context,
    private val environment: Environment,
    private val session: PMApplicationSession,
    private val applicationScope: CoroutineScope
) : Initializer {

    // Listed among the application's initializers, so building it publishes the shortcuts.
    init {
        setup()
    }

    companion object {
        /**
         * These ids identify the shortcuts to the system; removeUserDynamicShortcuts depends on
         * the closet and likes ids matching the ones used in setup.
         */
        private const val MY_CLOSET_SHORTCUT_ID = "my_closet_shortcut_id"
        private const val MY_LIKES_SHORTCUT_ID = "my_likes_shortcut_id"
        private const val SELL_SHORTCUT_ID = "sell_shortcut_id"
        private const val NEWS_SHORTCUT_ID = "news_shortcut_id"
    }

    fun setup() {
        applicationScope.launch {
            // ShortcutManager only exists from Android 7.1, so on older devices the coroutine does
            // nothing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {

                val deepLinkScheme = environment.deepLinkScheme
                // This can return null, in which case no shortcut is published at all.
                val shortcutManager = ContextCompat.getSystemService(context, ShortcutManager::class.java)

                val newsDeepLink = context.getString(R.string.deepLink_news)
                val newsShortCut = ShortcutInfo.Builder(context, NEWS_SHORTCUT_ID)
                    .setShortLabel(context.getString(R.string.news))
                    .setLongLabel(context.getString(R.string.news))
                    .setIcon(Icon.createWithResource(context, R.drawable.icon_tab_bar_news_feed))
                    .setIntent(Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("$deepLinkScheme://$newsDeepLink")
                    )).build()

                val sellDeepLink = context.getString(R.string.deepLink_sellTab)
                val sellShortCut = ShortcutInfo.Builder(context, SELL_SHORTCUT_ID)
                    .setShortLabel(context.getString(R.string.sell))
                    .setLongLabel(context.getString(R.string.sell))
                    .setIcon(Icon.createWithResource(context, R.drawable.icon_tab_bar_sell))
                    .setIntent(Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("$deepLinkScheme://$sellDeepLink")
                    )).build()

                // List order matters because truncation below keeps the first entries, so sell and
                // news outlast the user shortcuts.
                val shortcuts = mutableListOf(sellShortCut, newsShortCut)

                // Read once when the coroutine runs; a null id publishes only sell and news.
                val userId = session.userId

                if (shortcutManager != null) {
                    if (userId != null) {
                        val likesDeepLink = context.getString(R.string.deepLink_my_likes)
                        val likesShortcut = ShortcutInfo.Builder(context, MY_LIKES_SHORTCUT_ID)
                            .setShortLabel(context.getString(R.string.my_likes))
                            .setLongLabel(context.getString(R.string.my_likes))
                            .setIcon(Icon.createWithResource(context, R.drawable.icon_like))
                            .setIntent(Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("$deepLinkScheme://$likesDeepLink")
                            )).build()


                        val userDeepLink = context.getString(R.string.deepLink_users)
                        val myClosetShortCut = ShortcutInfo.Builder(context, MY_CLOSET_SHORTCUT_ID)
                            .setShortLabel(context.getString(R.string.my_closet))
                            .setLongLabel(context.getString(R.string.my_closet))
                            .setIcon(Icon.createWithResource(context, R.drawable.icon_tab_bar_account))
                            .setIntent(Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("$deepLinkScheme://$userDeepLink/$userId")
                            )).build()

                        shortcuts.add(myClosetShortCut)
                        shortcuts.add(likesShortcut)
                    }

                    // With four shortcuts and a limit of 3, subList(0, 3) keeps sell, news and
                    // closet and drops likes, the last one added.
                    val maxShortcuts = shortcutManager.maxShortcutCountPerActivity
                    if (shortcuts.size <= maxShortcuts) {
                        // Setting dynamicShortcuts replaces the whole dynamic set, so a later run
                        // without a user also clears earlier user shortcuts.
                        shortcutManager.dynamicShortcuts = shortcuts
                    } else {
                        shortcutManager.dynamicShortcuts = shortcuts.subList(0, maxShortcuts)
                    }
                }
            }
        }
    }

    /**
     * Runs synchronously on the caller's thread, not on the application scope, and leaves sell and
     * news in place.
     */
    fun removeUserDynamicShortcuts() {
        val shortcutIds = listOf(MY_CLOSET_SHORTCUT_ID, MY_LIKES_SHORTCUT_ID)
        ShortcutManagerCompat.removeDynamicShortcuts(context, shortcutIds)
    }
}
