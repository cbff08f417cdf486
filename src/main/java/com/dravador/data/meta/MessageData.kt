/*
 * The text of an informational feed message: the title shown, e.g. on an empty offers card.
 */
package com.dravador.data.meta

data class MessageData(
    val title: String?
)
