/*
 * Timber debug tree that puts the calling thread's name in braces before each message, for example
 * "{main} Loaded".
 */
package com.dravador.logging

import timber.log.Timber

class LoggingTree : Timber.DebugTree() {
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        val threadName = Thread.currentThread().name
        super.log(priority, tag, "{$threadName} $message", t)
    }
}
