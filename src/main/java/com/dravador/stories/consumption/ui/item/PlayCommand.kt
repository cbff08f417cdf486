/*
 * Sealed set of playback commands, each aimed at the item at a given position; Play and Pause can
 * flag a dialog-driven change, and Loading carries its state.
 */
package com.dravador.stories.consumption.ui.item

sealed class PlayCommand {

    abstract val position: Int

    data class Start(override val position: Int) : PlayCommand()
    data class Play(override val position: Int, val isForDialog: Boolean = false) : PlayCommand()
    data class Pause(override val position: Int, val isForDialog: Boolean = false) : PlayCommand()
    data class Stop(override val position: Int) : PlayCommand()
    data class Loading(override val position: Int, val isLoading: Boolean) : PlayCommand()
}
