/*
 * Logs the set of active stream ids, then passes them to handleStreams as a list.
 */
package com.dravador.ui.fragments.livestream.viewmodel

import timber.log.Timber

internal fun LiveShowViewModel.handleActiveStreams(activeStreams: Set<Int>) {
    Timber.d("getActiveStreams $activeStreams")
    handleStreams(activeStreams.toList())
}
