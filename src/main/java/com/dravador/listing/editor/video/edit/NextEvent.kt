/*
 * Carries the user's mute choice as a UI event when editing proceeds.
 */
package com.dravador.listing.editor.video.edit

import com.dravador.core.viewmodel.UiEvent

data class NextEvent(val isMute: Boolean) : UiEvent
