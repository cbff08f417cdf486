/*
 * Converts between VideoMediaContent and VideoContent by copying both URLs; only the names differ,
 * with videoUrl360p pairing with videoUrl360 and videoUrl720p with videoUrl720.
 */
@file:JvmName("VideoMediaContentKt")

package com.dravador.data_model.models.story.media

import com.dravador.models.media.content.VideoContent

fun VideoMediaContent.toNew() = VideoContent(videoUrl360 = videoUrl360p, videoUrl720 = videoUrl720p)

fun VideoContent.toOld() = VideoMediaContent(videoUrl360p = videoUrl360, videoUrl720p = videoUrl720)
