/*
 * A Timber tree that reports to Crashlytics: every message at or above the environment's log level
 * goes to the crash log, and a throwable logged with it is recorded as a non-fatal exception.
 * Messages below the level are dropped.
 */
package com.dravador.logging

import com.dravador.di.qualifier.LogLevel
import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.squareup.anvil.annotations.ContributesMultibinding
import timber.log.Timber
import javax.inject.Inject

@SingleIn(AppComponent::class)
@ContributesMultibinding(AppComponent::class)
class FirebaseTree @Inject constructor(
    @LogLevel private val logLevel: Int,
    private val firebaseCrashlytics: FirebaseCrashlytics,
) : Timber.Tree() {

    override fun isLoggable(tag: String?, priority: Int): Boolean = priority >= logLevel

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        firebaseCrashlytics.log(if (tag != null) "$tag: $message" else message)
        if (t != null) {
            firebaseCrashlytics.recordException(t)
        }
    }
}
