/*
 * Sealed pair of singleton states, so a when over them needs no else branch.
 */
package com.dravador.stories.creation.ui

sealed class CancelUiModel {
  object Loading : CancelUiModel()
  object Cancel : CancelUiModel()
}
