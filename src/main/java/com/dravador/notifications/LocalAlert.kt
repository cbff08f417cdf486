/*
 * Shows a non-cancelable alert over the app's current top activity that invites the user to join a
 * party. showPartyAlert acts only when that activity is in the foreground. It builds the localized
 * title and the subtitle, which embeds the bundle's PARTY_TITLE, then hands off to showAlert. In
 * showAlert, the positive button opens PartyV2Fragment with the bundle, or switches MainActivity
 * to tab 3 when there is no bundle.
 */
package com.dravador.notifications

import android.app.AlertDialog
import android.os.Bundle
import android.text.TextUtils
import com.dravador.app.R
import com.dravador.application.PMApplication
import com.dravador.ui.MainActivity
import com.dravador.ui.PMActivity
import com.dravador.ui.fragments.PartyV2Fragment

object LocalAlert {
    fun showPartyAlert(partyBundle: Bundle) {
        val topActivity = PMApplication.getApplicationObject().topActivity as PMActivity
        if (topActivity.isActivityInForeground()) {
            val partyTitle = partyBundle.getString("PARTY_TITLE")
            val partyAction = topActivity.getString(R.string.posh_party_join)
            val partyTitleText = topActivity.getString(R.string.posh_party_title)
            val partySubTitle = topActivity.getString(R.string.posh_party_subtitle, partyTitle)
            showAlert(topActivity, partyBundle, partyTitleText, partySubTitle, partyAction)
        }
    }

    @JvmStatic
    fun showAlert(topActivity: PMActivity, bundle: Bundle?, title: String?,
                  subTitle: String, partyAction: String) {
        val builder = AlertDialog.Builder(topActivity)
        // A null or empty title leaves the dialog without a title bar text.
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title)
        }
                // Because the dialog is not cancelable, back or an outside touch will not dismiss
                // it, so only the two buttons close it.
                builder.setMessage(subTitle).setCancelable(false).setPositiveButton(
                        partyAction
                ) { _, _ ->
                    if (bundle != null) {
                        topActivity.launchFragment(bundle, PartyV2Fragment::class.java, null)
                    } else {
                        (topActivity as MainActivity).gotoTab(3)
                    }
                }
                .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.cancel() }
        val alert = builder.create()
        alert.show()
    }
}
