/*
 * An orders list item holding a string-resource description of the current selection.
 */
package com.dravador.my.orders.models

import com.dravador.core.string.StringResOnly

data class SelectionDescriptionUiModel(val selectionDescription: StringResOnly)
    : OrdersBaseUiModel()
