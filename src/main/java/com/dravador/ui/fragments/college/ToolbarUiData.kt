/*
 * Pairs the page title with the done-button label as formatted strings.
 */
package com.dravador.ui.fragments.college

import com.dravador.core.string.Format

data class ToolbarUiData(val pageTitle: Format, val doneActionButtonLabel: Format)
