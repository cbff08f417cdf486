/*
 * Banner message with optional actor, target and background colour string.
 */
package com.dravador.data_model.models.news

data class BannerItem(
    val message: String,
    val actor: Information ? = null,
    val target: Target? = null,
    val bgColor: String? = null
)
