/*
 * Pairs an icon image with the message data it shows.
 */
package com.dravador.utils.meta_data

import com.dravador.data_model.models.news.Icon
import com.dravador.data.meta.MessageData

data class InfoMessage(
    val image: Icon,
    val text: MessageData
)
