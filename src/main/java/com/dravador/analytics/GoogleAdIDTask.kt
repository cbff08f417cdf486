/*
 * Fetches the device advertising ID on a background thread and passes it to the callback on the
 * main thread, giving null when the lookup throws or ad tracking is limited.
 */
package com.dravador.analytics

import android.app.Application
import android.os.AsyncTask
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import timber.log.Timber

class GoogleAdIDTask(
    val context: Application,
    val callback: (String?) -> Unit = {}
) : AsyncTask<Void, Void, String?>() {
    override fun doInBackground(vararg params: Void?) : String? {
        var returnValue: String? = null
        try {
            val idInfo = AdvertisingIdClient.getAdvertisingIdInfo(context)
            // Users who limit ad tracking get null instead of their ID.
            if (!idInfo.isLimitAdTrackingEnabled) {
                returnValue = idInfo.id
            }
        } catch (e: Exception) {
            Timber.log(101, e)
        }
        return returnValue
    }

    override fun onPostExecute(result: String?) {
        super.onPostExecute(result)
        callback(result)
    }
}
