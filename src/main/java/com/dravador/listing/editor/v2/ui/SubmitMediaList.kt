/*
 * Passes each given media list straight to the media adapter's submitList, with no filtering or
 * mapping.
 */
package com.dravador.listing.editor.v2.ui

import com.dravador.listing.editor.v2.ui.media.MediaAdapter
import com.dravador.listing.editor.v2.ui.media.MediaUi

private class SubmitMediaList(private val mediaAdapter: MediaAdapter) {

    suspend operator fun invoke(
        mediaList: List<MediaUi>,
    ) {
        mediaAdapter.submitList(mediaList)
    }

}
