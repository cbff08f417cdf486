/*
 * Defines four constants naming brightness, contrast, vibrance and sharpness adjustments.
 */
package com.dravador.ui.fragments.imagefilters

enum class AdjustType { BRIGHTNESS, CONTRAST, VIBRANCE, SHARPNESS }
