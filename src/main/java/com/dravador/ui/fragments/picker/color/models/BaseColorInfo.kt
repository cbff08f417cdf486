package com.dravador.ui.fragments.picker.color.models

/**
 * Base class to hold information for display colors
 */
sealed class BaseColorInfo {
  /**
   * Sealed, so a display color is either AllColorsInfo or a ColorInfo.
   */
  abstract val isSelected: Boolean
}
