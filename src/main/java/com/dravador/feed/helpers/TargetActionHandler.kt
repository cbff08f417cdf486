/*
 * Handles action targets from feed items: a route whose URI host is "action" and whose path is
 * "/hide_bundle" dismisses the named bundle through the repository in a coroutine launched in the
 * given scope.
 */
package com.dravador.feed.helpers

import android.net.Uri

import com.dravador.data_model.models.news.Target
import com.dravador.repository.v2.bundle.BundleRepository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class TargetActionHandler(
    private val bundleRepository: BundleRepository,
    private val scope: CoroutineScope
) {
    companion object {
        const val ACTION = "action"
        const val HIDE_BUNDLE = "/hide_bundle"
    }

    fun handleAction(target: Target) {
        val uri = Uri.parse(target.route)
        if (uri.host == ACTION) {
            when (uri.path) {
                HIDE_BUNDLE -> {
                    (target.data["bundle_id"] as String?)?.let { id ->
                        scope.launch {
                            // failures while dismissing are ignored
                            runCatching {
                                bundleRepository.dismissBundle(id, target.params.params)
                            }
                        }
                    }
                }
            }
        }
    }
}
