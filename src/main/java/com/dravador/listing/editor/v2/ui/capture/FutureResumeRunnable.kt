/*
 * Completes a suspended coroutine with the outcome of a ListenableFuture. future.get blocks until
 * the future finishes, so running this early ties up the calling thread.
 */
package com.dravador.listing.editor.v2.ui.capture

import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class FutureResumeRunnable constructor(
    private val cancellableContinuation: CancellableContinuation<Any?>,
    private val future: ListenableFuture<Any?>
) : Runnable {

    override fun run() {
        try {
            cancellableContinuation.resume(future.get())
        } catch (e: Throwable) {
            // An ExecutionException wraps the real failure, so its cause is passed on; an
            // exception with no cause is passed as itself.
            val cause = e.cause ?: e
            // A cancelled future cancels the continuation instead of resuming it with an error.
            if (e is CancellationException) {
                cancellableContinuation.cancel(cause)
            }
            else {
                cancellableContinuation.resumeWithException(cause)
            }
        }
    }
}
