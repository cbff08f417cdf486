/*
 * Applies the promo video preview result to the current show: delete removes the promo video,
 * replace swaps in the new one, and other results are ignored.
 */
package com.dravador.ui.fragments.livestream.viewmodel

import com.dravador.listing.editor.v2.ui.preview.VideoPreviewResult
import com.dravador.ui.fragments.livestream.video.models.Action

internal suspend fun LiveShowViewModel.handleVideoPreviewResult(
    result: VideoPreviewResult
) {
    // Throws IllegalArgumentException when no show is loaded.
    val details = requireNotNull(show)
    when (result) {
        is VideoPreviewResult.Delete -> {
            handlePromoVideoDeletion(details)
        }
        is VideoPreviewResult.Replace -> {
            // Clears the action state and pending promo tasks first, then makes the replacement
            // the only promo video and requests new video ids for it.
            videoActionStateMapper.setState(null)
            cancelPromoVideoTasks()
            setPromoVideos(listOf(result.video))
            onPromoVideoAction(
                Action.TransientAction.CreateVideoIds(
                    details,
                    videoFormModel
                )
            )
        }
        else -> Unit
    }
}
