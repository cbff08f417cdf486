/*
 * Other apps on the device: whether Venmo, Snapchat or Instagram is installed, opening the app's
 * store page or Instagram (its store page where it is missing), and pointing a custom tab at Chrome
 * where Chrome is there.
 */
package com.dravador.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import com.dravador.application.PMApplication

object ExternalAppUtils {

    private const val VENMO_PACKAGE = "com.venmo"
    private const val SNAPCHAT_PACKAGE = "com.snapchat.android"
    private const val INSTAGRAM_PACKAGE = "com.instagram.android"
    private const val CHROME_PACKAGE = "com.android.chrome"

    @JvmStatic
    fun isVenmoInstalled(): Boolean = isInstalled(PMApplication.getContext(), VENMO_PACKAGE)

    @JvmStatic
    fun isSnapchatInstalled(): Boolean = isInstalled(PMApplication.getContext(), SNAPCHAT_PACKAGE)

    @JvmStatic
    fun isInstagramInstalled(): Boolean = isInstalled(PMApplication.getContext(), INSTAGRAM_PACKAGE)

    /** Opens this app's page in the store app, or on the store's web site where there is no store app. */
    @JvmStatic
    fun launchDravadorPlayStore(context: Context) {
        launchStorePage(context, context.packageName)
    }

    /** Opens Instagram, or its store page where it is not installed. */
    @JvmStatic
    fun launchInstagram(context: Context) {
        val intent = context.packageManager.getLaunchIntentForPackage(INSTAGRAM_PACKAGE)
        if (intent != null) {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } else {
            launchStorePage(context, INSTAGRAM_PACKAGE)
        }
    }

    /** Has the intent open in Chrome where Chrome is installed; else it stays for any browser. */
    @JvmStatic
    fun addChromePackageToIntent(activity: Activity, intent: Intent) {
        if (isInstalled(activity, CHROME_PACKAGE)) {
            intent.setPackage(CHROME_PACKAGE)
        }
    }

    private fun launchStorePage(context: Context, packageName: String) {
        val storeIntent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(storeIntent)
        } catch (e: ActivityNotFoundException) {
            context.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }

    private fun isInstalled(context: Context, packageName: String): Boolean =
        try {
            context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
}
