/*
 * Converts ImageMediaContent to ImageContent and back by copying the single default value
 * unchanged.
 */
@file:JvmName("ImageMediaContentKt")

package com.dravador.data_model.models.story.media

import com.dravador.models.media.content.ImageContent

fun ImageMediaContent.toNew() = ImageContent(default = default)

fun ImageContent.toOld() = ImageMediaContent(default = default)
