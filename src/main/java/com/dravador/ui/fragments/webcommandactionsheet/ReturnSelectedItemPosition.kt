/*
 * A UiEvent that carries the section index and row index of a chosen row.
 */
package com.dravador.ui.fragments.webcommandactionsheet

import com.dravador.core.viewmodel.UiEvent

data class ReturnSelectedItemPosition(
    val section: Int,
    val row: Int,
) : UiEvent
