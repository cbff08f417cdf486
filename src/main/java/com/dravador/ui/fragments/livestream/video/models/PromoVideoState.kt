/*
 * Parcelable state machine for the promo video flow, where each state's plus takes a
 * PromoVideoActionResult and returns the next state. The expected order is Init, VideoIdsCreated,
 * ShowUpdated, WorkerEnqueued, Completed, and the video list is carried from ShowUpdated into
 * WorkerEnqueued. An out-of-order result throws IllegalStateException, and Kicked returns the
 * current state unchanged.
 */
package com.dravador.ui.fragments.livestream.video.models

import android.os.Parcelable
import com.dravador.listing.editor.v2.ui.media.MediaState
import kotlinx.parcelize.Parcelize

sealed class PromoVideoState: Parcelable{
    abstract operator fun plus(actionResult: PromoVideoActionResult): PromoVideoState

    @Parcelize
    object Init: PromoVideoState(){
        /**
         * Any result, even Kicked or Completed, moves Init to VideoIdsCreated, and no payload such
         * as showDetails is kept.
         */
        override fun plus(actionResult: PromoVideoActionResult): PromoVideoState {
            return VideoIdsCreated
        }
    }

    @Parcelize
    object VideoIdsCreated: PromoVideoState() {
        override fun plus(actionResult: PromoVideoActionResult): PromoVideoState {
            // Only ShowUpdated advances, and its videos become the state's videos.
            return when(actionResult){
                is PromoVideoActionResult.ShowUpdated -> ShowUpdated(videos = actionResult.videos)
                is PromoVideoActionResult.Kicked -> this
                else -> throw IllegalStateException("An expected action result $actionResult $this")
            }
        }
    }

    @Parcelize
    data class ShowUpdated(val videos: List<MediaState.Video>): PromoVideoState() {
        override fun plus(actionResult: PromoVideoActionResult): PromoVideoState {
            return when(actionResult){
                is PromoVideoActionResult.WorkerEnqueued -> WorkerEnqueued(videos = videos)
                is PromoVideoActionResult.Kicked -> this
                else -> throw IllegalStateException("An expected action result $actionResult $this")
            }
        }

    }

    @Parcelize
    data class WorkerEnqueued(val videos: List<MediaState.Video>): PromoVideoState(){
        override fun plus(actionResult: PromoVideoActionResult): PromoVideoState {
            // Completed drops the videos, so the final state holds no data.
            return when(actionResult){
                    is PromoVideoActionResult.Completed -> Completed
                    is PromoVideoActionResult.Kicked -> this
                    else -> throw IllegalStateException("An expected action result $actionResult $this")
            }
        }
    }

    @Parcelize
    object Completed: PromoVideoState(){
        override fun plus(actionResult: PromoVideoActionResult): PromoVideoState {
            // Terminal, so anything but Kicked throws.
            return when(actionResult){
               is PromoVideoActionResult.Kicked -> this
               else -> throw IllegalStateException("We cannot call a result after its completed $actionResult")
            }
        }
    }

    @Parcelize
    data class Failed(val prevState: PromoVideoState): PromoVideoState(){
        /**
         * Returns prevState without applying the result, so Failed(ShowUpdated(v)) +
         * WorkerEnqueued yields ShowUpdated(v), not WorkerEnqueued.
         */
        override fun plus(actionResult: PromoVideoActionResult): PromoVideoState {
            return prevState
        }
    }
}
