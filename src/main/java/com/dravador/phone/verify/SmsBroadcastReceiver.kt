/*
 * Handles the SMS Retriever broadcast. On success it starts the consent activity carried in the
 * extras from the given fragment, so the result comes back to that fragment. A timeout is only
 * logged, and any other status or action is ignored.
 */
package com.dravador.phone.verify

import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import timber.log.Timber

class SmsBroadcastReceiver(val fragment: Fragment) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        if (intent?.action == SmsRetriever.SMS_RETRIEVED_ACTION) {
            val extras = intent.extras
            // A missing extra or one that is not a Status gives null, which matches no branch, so
            // the broadcast is dropped.
            val status = extras?.get(SmsRetriever.EXTRA_STATUS) as? Status
            when (status?.statusCode) {
                CommonStatusCodes.SUCCESS -> {
                    // A status was found, so the extras are present here
                    val consentIntent = extras!!.getParcelable<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT)
                    try {
                        // The fragment starts the activity, not the context, so the fragment's
                        // result callback receives it under request code 248.
                        fragment.startActivityForResult(consentIntent, 248)
                    } catch (e: ActivityNotFoundException) {
                        // If no activity can handle the consent intent, the failure is logged and
                        // nothing else happens.
                        Timber.e(e)
                    }
                }
                CommonStatusCodes.TIMEOUT -> {
                    Timber.e("Sms timed out")
                }
            }
        }
    }
}
