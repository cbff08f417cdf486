/*
 * Whether a featured host's camera is on, with the string the chat channel sends for it.
 */
package com.dravador.models.livestream

enum class CameraState(val server: String) {
    ON("on"),
    OFF("off")
}
