/*
 * Marker UI event that the view model offers to request screen tracking.
 */
package com.dravador.listing.editor.capture.container

import com.dravador.core.viewmodel.UiEvent

object TrackScreenUiEvent : UiEvent
