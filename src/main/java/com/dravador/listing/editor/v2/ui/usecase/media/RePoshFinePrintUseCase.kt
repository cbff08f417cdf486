/*
 * Maps each image list to a plural fine-print resource that counts the remote images carrying a
 * creator user name, or to null when none do.
 */
package com.dravador.listing.editor.v2.ui.usecase.media

import com.dravador.app.R
import com.dravador.core.string.PluralResArgs
import com.dravador.listing.editor.v2.ui.media.MediaState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class RePoshFinePrintUseCase(
    private val images: Flow<List<MediaState.Image>>
) {

    operator fun invoke(): Flow<PluralResArgs?> =
        images.map { images ->
            images.count { it is MediaState.Image.Remote && it.creatorUserName != null }
                .takeIf { it > 0 }?.let {
                    PluralResArgs(
                        R.plurals.reposh_fine_print,
                        it
                    )
                }
        }
}
