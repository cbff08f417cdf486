/*
 * Kinds of list rows: section headers and ordinary items.
 */
package com.dravador.ui.customviews

enum class ListItemType {
    HEADER, LISTITEM
}
