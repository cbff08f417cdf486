package com.dravador.analytics

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import com.dravador.application.PMApplicationSession

/**
 * Google AID must be looked up in the background using an Async Task.
 * This helper first looks up the value stored in Shared Preferences
 * and returns it. Then, new values found in the background are set or
 * removed if DNS flag is true.
 */
class GoogleAidTaskHelper(val context: Application) {

    companion object {
        const val AID_KEY = "google_aid"
        const val AID_PREFERENCE_KEY = "google_preference_aid"
    }

    private val preferences: SharedPreferences = context.getSharedPreferences(
        AID_PREFERENCE_KEY,
        Context.MODE_PRIVATE
    )

    private val editor = preferences.edit()

    fun lookupGoogleAid(): String? {
        val session = PMApplicationSession.GetPMSession()
        if (session.userDoNotSellFlag) {
            updatePreferenceValue(null)
        } else {
            GoogleAdIDTask(context) { result: String? ->
                updatePreferenceValue(result)
            }.execute()
        }

        // Returns the value saved by an earlier lookup, because the task started above saves its
        // result later. After the do-not-sell removal, apply() has already cleared the in-memory
        // value, so this returns null.
        return preferences.getString(AID_KEY, null)
    }

    fun getGoogleAid(callback: (String?) -> Unit) {
        GoogleAdIDTask(context) { result: String? ->
            updatePreferenceValue(result)
            callback(result)
        }.execute()

    }

    /**
     * A null result, from limited tracking or a failed lookup, clears the saved id.
     */
    private fun updatePreferenceValue(result: String?) = if (result != null) {
        editor.putString(AID_KEY, result).apply()
    } else {
        editor.remove(AID_KEY).apply()
    }
}
