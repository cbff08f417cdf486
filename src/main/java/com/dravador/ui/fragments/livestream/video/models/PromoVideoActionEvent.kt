/*
 * What PromoVideoActionManager reports about each queued step: that it started, its result, or
 * the failure with the KickQueue action that retries it.
 */
package com.dravador.ui.fragments.livestream.video.models

sealed class PromoVideoActionEvent {
    data class Performing(val action: Action) : PromoVideoActionEvent()

    data class Error(
        val action: Action.KickQueue,
        val exception: Exception
    ) : PromoVideoActionEvent()

    data class Result(
        val result: PromoVideoActionResult,
        val action: Action
    ) : PromoVideoActionEvent()
}
