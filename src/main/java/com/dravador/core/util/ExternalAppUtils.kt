/*
 * Other apps the payment screens rely on, as an injected object: whether Venmo or the Android
 * System WebView (which the RazorPay checkout page runs in) is installed, and opening the
 * WebView's store page so the user can install or turn it on.
 */
package com.dravador.core.util

import android.app.Application
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import javax.inject.Inject

class ExternalAppUtils @Inject constructor(private val application: Application) {

    fun isVenmoInstalled(): Boolean = isInstalled(VENMO_PACKAGE)

    fun isWebViewInstalled(): Boolean = isInstalled(WEBVIEW_PACKAGE)

    /** Opens the WebView's page in the store app, or on the store's web site without one. */
    fun launchGoogleWebView(context: Context) {
        try {
            context.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$WEBVIEW_PACKAGE"))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        } catch (e: ActivityNotFoundException) {
            context.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$WEBVIEW_PACKAGE"))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }

    private fun isInstalled(packageName: String): Boolean =
        try {
            application.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }

    private companion object {
        const val VENMO_PACKAGE = "com.venmo"
        const val WEBVIEW_PACKAGE = "com.google.android.webview"
    }
}
