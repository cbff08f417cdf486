/*
 * Stand-in for the Rokt SDK's internal logger (not served): writes tagged SDK messages to the
 * Android log.
 */
package com.raltetia.roktsdk.internal.util

import android.util.Log

class Logger {
    fun log(tag: String, message: String) {
        Log.d("Rokt/$tag", message)
    }
}
