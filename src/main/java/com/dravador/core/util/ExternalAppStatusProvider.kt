/*
 * Which other apps this device has: the social apps the share screens offer, Venmo and the UPI
 * payment apps checkout offers, and whether Google Pay is ready (from GooglePayAvailabilityTracker).
 * Each answer is read from the package manager when asked, so an app installed meanwhile counts.
 */
package com.dravador.core.util

import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri

class ExternalAppStatusProvider(
    private val application: Application,
    private val googlePayAvailabilityTracker: GooglePayAvailabilityTracker
) {

    val isFacebookInstalled: Boolean get() = isInstalled("com.facebook.katana")
    val isFacebookMessengerInstalled: Boolean get() = isInstalled("com.facebook.orca")
    val isTwitterAppInstalled: Boolean get() = isInstalled("com.twitter.android")
    val isTumblrAppInstalled: Boolean get() = isInstalled("com.tumblr")
    val isPinterestAppInstalled: Boolean get() = isInstalled("com.pinterest")
    val isWhatsappInstalled: Boolean get() = isInstalled("com.whatsapp")

    fun isSnapchatInstalled(): Boolean = isInstalled("com.snapchat.android")

    fun isInstagramInstalled(): Boolean = isInstalled("com.instagram.android")

    fun isVenmoInstalled(): Boolean = isInstalled("com.venmo")

    fun isGooglePayReady(): Boolean = googlePayAvailabilityTracker.isGooglePayReady

    /** Packages of the apps that can open a UPI payment link ("upi://pay"). */
    fun installedUpiAppPackages(): Set<String> =
        application.packageManager
            .queryIntentActivities(Intent(Intent.ACTION_VIEW, Uri.parse("upi://pay")), 0)
            .map { it.activityInfo.packageName }
            .toSet()

    private fun isInstalled(packageName: String): Boolean =
        try {
            application.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
}
