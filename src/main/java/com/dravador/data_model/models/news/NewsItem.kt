/*
 * News entry with required message and read flag; all other fields default to null.
 */
package com.dravador.data_model.models.news

data class NewsItem(
    val id:String ?= null,
    val actor: Information ? = null,
    val message: String,
    val isRead: Boolean,
    val icon: Icon? = null,
    val target: Target? = null,
    val createdAt: String ?= null,
    val content: Information? = null
)
