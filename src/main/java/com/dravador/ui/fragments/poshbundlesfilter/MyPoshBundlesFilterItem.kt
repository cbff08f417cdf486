/*
 * One selectable bundle filter row: its id, label and selection flag.
 */
package com.dravador.ui.fragments.poshbundlesfilter

import com.dravador.core.string.Format

data class MyPoshBundlesFilterItem(
    val id: String,
    val displayString: Format,
    var isSelected: Boolean
)
