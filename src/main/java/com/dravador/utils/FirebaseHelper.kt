/*
 * Sets up the default FirebaseApp from the app's resources (google-services values) when the
 * application graph first needs it, so the Firebase loggers and traces have an app to report to.
 * Where the resources hold no Firebase options, Firebase stays off.
 */
package com.dravador.utils

import android.app.Application
import com.google.firebase.FirebaseApp

class FirebaseHelper(application: Application) {

    val firebaseApp: FirebaseApp? =
        FirebaseApp.getApps(application).firstOrNull() ?: FirebaseApp.initializeApp(application)
}
