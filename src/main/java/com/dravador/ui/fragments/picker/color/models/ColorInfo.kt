package com.dravador.ui.fragments.picker.color.models

import com.dravador.data_model.models.PoshColor

/**
 * Model class to hold information for a single color element
 */
data class ColorInfo(val color: PoshColor, override val isSelected: Boolean) : BaseColorInfo()
