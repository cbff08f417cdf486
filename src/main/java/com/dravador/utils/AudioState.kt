/*
 * The sound setting shared by every video player in a session (listing videos, stories), so that
 * muting one mutes those that come after it.
 */
package com.dravador.utils

interface AudioState {
    var muteState: Boolean
}

/** Starts muted, so no video plays sound until the user turns it on. */
class AudioStateImpl : AudioState {
    @Volatile
    override var muteState: Boolean = true
}
