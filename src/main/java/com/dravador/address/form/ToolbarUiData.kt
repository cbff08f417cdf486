/*
 * Holds the toolbar title and next-action button label as Format values.
 */
package com.dravador.address.form

import com.dravador.core.string.Format

data class ToolbarUiData(val pageTitle: Format, val nextActionButtonLabel: Format)
