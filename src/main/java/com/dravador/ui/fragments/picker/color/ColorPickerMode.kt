/*
 * How the color picker is used: SINGLE_COLOR returns the one color tapped (or none for "all
 * colors"), MULTI_COLOR returns up to two colors when Done is tapped, and SEARCH_SINGLE_COLOR opens
 * a search for the tapped color. Passed to the picker under "COLOR_PICKER_MODE".
 */
package com.dravador.ui.fragments.picker.color

enum class ColorPickerMode {
    SINGLE_COLOR,
    MULTI_COLOR,
    SEARCH_SINGLE_COLOR
}
