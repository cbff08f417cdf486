/*
 * Sends generic event maps to the Facebook app events logger and manages the hashed user data it
 * attaches. execute() turns "value" into the numeric sum and every other usable entry into a
 * string param. setUserDataForAppEvents() normalizes session profile fields, and clearUserData()
 * removes them; both user data and events are skipped while the do-not-sell flag is set.
 */
package com.dravador.utils.event_tracking.external

import android.app.Application
import android.os.Bundle
import com.facebook.appevents.AppEventsLogger
import com.dravador.app.R
import com.dravador.application.PMApplicationSession
import java.util.Locale

class FacebookEventLogger(val context: Application) {

    fun execute(map: Map<String, Any>) {
        if (!map.containsKey("eventName"))
            return

        val eventName = map["eventName"].toString()
        var value: Double? = null
        val params = Bundle()

        // Here the do-not-sell check comes after the eventName check; when the flag is set nothing
        // is logged.
        if (!PMApplicationSession.GetPMSession().userDoNotSellFlag) {
            for (key in map.keys) {
                if (key == "eventName" ||
                    map[key] == null ||
                    map[key].toString() == "")
                    continue

                if (key == "value")
                    // "value" becomes the event's value to sum, not a param; non-numeric text
                    // throws NumberFormatException.
                    value = map[key].toString().toDouble()
                else
                    params.putString(key, map[key].toString())
            }

            if (eventName.isNotEmpty()) {
                // A new logger is created on each call, using the application id from string
                // resources.
                val logger = AppEventsLogger.newLogger(context, context.getString(R.string.fb_application_id))

                if (value != null) logger.logEvent(eventName, value, params)
                else logger.logEvent(eventName, params)
            }
        }
    }

    fun clearUserData() {
        AppEventsLogger.clearUserData()
    }

    fun setUserDataForAppEvents() {
        val session = PMApplicationSession.GetPMSession()
        val userLocation = session.userLocation
        val doNotSellFlag = session.userDoNotSellFlag

        if (doNotSellFlag) return

        val locale = Locale.getDefault()
        val email = session.email?.lowercase(locale)
        val firstName = session.firstName?.lowercase(locale)
        val lastName = session.lastName?.lowercase(locale)
        val country = null
        val gender = session.gender

        val phoneNumber = null
        var genderVal: String? = null
        // The match is case-sensitive: "male" gives "m", "female" gives "f", and anything else,
        // including "Male" or null, gives null.
        if (gender.equals("male"))
            genderVal = "m"
        else if (gender.equals("female"))
            genderVal = "f"

        val zip = userLocation?.zip
        // Spaces are removed before lowercasing, so "San Jose" becomes "sanjose".
        val city = userLocation?.city?.replace(" ", "")?.lowercase(locale)
        val state = userLocation?.state?.lowercase(locale)
        val dateOfBirth = null

        AppEventsLogger.setUserData(email, firstName, lastName, phoneNumber, /*date of birth*/ dateOfBirth,
            genderVal, city, state, zip, country)
    }
}
