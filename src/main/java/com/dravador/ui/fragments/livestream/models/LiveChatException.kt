/*
 * A chat error with a numeric code and description, as a LiveStreamException.
 */
package com.dravador.ui.fragments.livestream.models

data class LiveChatException(val error: Int, val desc: String) :
    LiveStreamException(error, desc)
