/*
 * Cancels the held future when invoked and ignores the cause; false means a running task is not
 * interrupted.
 */
package com.dravador.listing.editor.v2.ui.capture

import com.google.common.util.concurrent.ListenableFuture

class FutureCancelHandler constructor(private val future: ListenableFuture<Any?>) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        future.cancel(false)
    }
}
