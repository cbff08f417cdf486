/*
 * Submits a new list to a ListAdapter from a coroutine and runs onCommitted once the list is
 * applied (its diff done and the rows updated). When the coroutine is cancelled first (the view
 * is gone), onCommitted does not run, so it never touches a destroyed view.
 */
package com.dravador.core.util

import androidx.recyclerview.widget.ListAdapter
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun <T> ListAdapter<T, *>.submitListSafe(list: List<T>?, onCommitted: () -> Unit) {
    suspendCancellableCoroutine { continuation ->
        submitList(list) {
            if (continuation.isActive) continuation.resume(Unit)
        }
    }
    onCommitted()
}
