/*
 * Models an action's lifecycle as a sealed set: started, finished with an ActionResult, or failed.
 */
package com.dravador.listing.editor.v2.models

sealed class ActionEvent {
    data class Performing(
        val action: Action,
    ) : ActionEvent()

    /**
     * Only KickQueue actions can report failure through this variant.
     */
    data class Error(
        val action: Action.KickQueue,
        val exception: Exception,
    ) : ActionEvent()

    data class Result(
        val result: ActionResult,
        val action: Action,
    ) : ActionEvent()
}
