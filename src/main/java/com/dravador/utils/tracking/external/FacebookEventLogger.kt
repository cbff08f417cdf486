/*
 * Logs tracking events to Facebook App Events and sets or clears the user data the Facebook SDK
 * attaches to those events. execute and setUserDataForAppEvents do nothing when the session's
 * do-not-sell flag is set, while clearUserData ignores that flag.
 */
package com.dravador.utils.tracking.external

import android.app.Application
import android.os.Bundle
import com.facebook.appevents.AppEventsLogger
import com.dravador.app.R
import com.dravador.application.PMApplicationSession
import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import java.util.Locale
import javax.inject.Inject

@SingleIn(AppComponent::class)
class FacebookEventLogger @Inject constructor(private val application: Application) {

    fun execute(eventMap: Map<String, *>) {
        if (eventMap.containsKey("eventName")) {
            val eventName = eventMap["eventName"].toString()
            if (!PMApplicationSession.GetPMSession().userDoNotSellFlag) {
                val bundle = Bundle()
                var value: Double? = null
                for (key in eventMap.keys) {
                    if (key != "eventName" && eventMap[key] != null && eventMap[key].toString() != "") {
                        if (key == "value") {
                            value = eventMap[key].toString().toDouble()
                        } else {
                            bundle.putString(key, eventMap[key].toString())
                        }
                    }
                }
                if (eventName.isNotEmpty()) {
                    // A new logger bound to the app id from resources is created for every event.
                    val fbLogger = AppEventsLogger.newLogger(
                        application, application.getString(R.string.fb_application_id)
                    )
                    if (value != null) {
                        fbLogger.logEvent(eventName, value, bundle)
                    } else {
                        fbLogger.logEvent(eventName, bundle)
                    }
                }
            }
        }
    }

    fun clearUserData() {
        AppEventsLogger.clearUserData()
    }

    fun setUserDataForAppEvents() {
        val session = PMApplicationSession.GetPMSession()
        val userLocation = session.userLocation
        val doNotSell = session.userDoNotSellFlag
        if (doNotSell) {
            return
        }
        val locale = Locale.getDefault()
        // Only the exact texts "male" or "female" map to a value ("m" or "f"); anything else,
        // including other letter casing, sends null.
        val gender = session.gender?.let { session ->
            when (session) {
                "male", "female" -> session.first().toString()
                else -> null
            }
        }
        val email = session.email?.lowercase(locale)
        val firstName = session.firstName?.lowercase(locale)
        val lastName = session.lastName?.lowercase(locale)
        // City is lowercased with its spaces removed, so "San Jose" becomes "sanjose"; email,
        // names and state are only lowercased with the default locale.
        val city = userLocation?.city?.replace(" ", "")?.lowercase(locale)
        val state = userLocation?.state?.lowercase(locale)
        AppEventsLogger.setUserData(
            email,
            firstName,
            lastName,
            null,
            null,
            gender,
            city,
            state,
            userLocation?.zip,
            null
        )
    }
}
