/*
 * Passes a future's outcome to a suspended coroutine: get blocks, so run belongs after the future
 * completes, then resumes with the value or fails.
 */
package com.dravador.listing.editor.v2.ui.capture

import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

class FutureAwaitRunnable(
    private val cancellableContinuation: CancellableContinuation<Any?>,
    private val future: ListenableFuture<*>
): Runnable {
    override fun run() {
        try {
            val result = future.get()
            cancellableContinuation.resume(result)
        } catch (t: Throwable) {
            // get wraps failures in ExecutionException, so the cause is unwrapped, and a
            // cancellation cancels the continuation instead of throwing into it.
            val cause = t.cause ?: t
            if (t is CancellationException) {
                cancellableContinuation.cancel(cause)
            } else {
                cancellableContinuation.resumeWithException(cause)
            }
        }
    }
}
