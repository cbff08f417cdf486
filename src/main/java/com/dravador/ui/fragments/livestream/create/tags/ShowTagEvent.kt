/*
 * UI events for the tag screen, covering list visibility, returning the chosen tags, the tag limit
 * and re-enabling adding. The UpdateSubtext family drives the hint line: invalid-character and
 * length warnings, or back to the default hint.
 */
package com.dravador.ui.fragments.livestream.create.tags

import com.dravador.core.viewmodel.UiEvent

sealed class ShowTagEvent : UiEvent {
  data class ToggleListVisibility(val isVisible: Boolean) : ShowTagEvent()
  data class ReturnResults(val tags: ArrayList<String>) : ShowTagEvent()
  object TagLimitReached : ShowTagEvent()
  object EnableAdding : ShowTagEvent()

  sealed class UpdateSubtext : ShowTagEvent() {
    object InvalidCharacter : UpdateSubtext()
    object MaxCharactersReached : UpdateSubtext()
    object MinCharactersReached : UpdateSubtext()
    object ResetHint : UpdateSubtext()
  }
}
