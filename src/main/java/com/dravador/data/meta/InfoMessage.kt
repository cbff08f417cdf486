/*
 * Pairs an icon with message data for an informational message.
 */
package com.dravador.data.meta

import com.dravador.data_model.models.news.Icon

data class InfoMessage(
    val image: Icon,
    val text: MessageData
)
