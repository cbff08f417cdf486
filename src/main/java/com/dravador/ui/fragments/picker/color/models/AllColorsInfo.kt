package com.dravador.ui.fragments.picker.color.models

/**
 * Model class to hold information for the all colors element
 */
data class AllColorsInfo(override val isSelected: Boolean) : BaseColorInfo()
