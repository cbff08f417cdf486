/*
 * Holds the result request codes and a bundle key for the promo video screens, plus the UI states
 * for a promo video upload. Every state supplies a background colour and a message for the upload
 * banner.
 */
package com.dravador.ui.fragments.livestream.video

import com.dravador.core.string.Format
import com.dravador.core.string.StringResOnly
import com.dravador.core.viewmodel.UiState
import com.dravador.resources.R

object PromoVideo {
    /**
     * These three codes go to launchFragmentForResult, so each screen's result can be matched to
     * the screen that produced it.
     */
    const val MEDIA_CAPTURE = 1627590622
    const val VIDEO_EDIT = 1627518422
    const val VIDEO_PREVIEW = 1627515352
    const val KEY_VIDEOS = "KEY_VIDEOS"

    sealed interface PromoVideoUploadUiState : UiState {
        val bgColor: Int
        val message: Format

        /**
         * Both values have defaults, so Uploading() alone yields the standard uploading banner.
         */
        data class Uploading(
            override val message: Format = StringResOnly(R.string.uploading_promo_video),
            override val bgColor: Int = R.color.black500
        ) : PromoVideoUploadUiState

        /**
         * Both error cases share this colour and message through getters, so they differ only in
         * whether a retry action is carried.
         */
        sealed interface Error : PromoVideoUploadUiState {
            override val bgColor: Int get() = R.color.stories_error_background
            override val message: Format get() = StringResOnly(R.string.oops_promo_video_failed)

            data class Action(
                val retryAction: com.dravador.ui.fragments.livestream.video.models.Action
            ) : Error

            /**
             * Worker carries no retry action, unlike Action.
             */
            object Worker : Error
        }
    }

}
