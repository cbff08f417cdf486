package com.dravador.ui.fragments.imagefilters

import java.io.File

/**
 * One preview item: its image file, its filter, and whether it is currently selected.
 */
data class ImageFilterOption(
    val file: File,
    val type: ImageFilterType,
    val isSelected: Boolean
)
