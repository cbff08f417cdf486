/*
 * Converts between this Video model and ListingVideo, mapping status, media and each overlay
 * through their own converters while null media or overlays stay null.
 */
@file:JvmName("VideoKt")

package com.dravador.listing.editor.video.models

import com.dravador.data_model.models.toNew
import com.dravador.data_model.models.toOld
import com.dravador.data_model.models.video.toNew
import com.dravador.data_model.models.video.toOld
import com.dravador.models.listing.video.ListingVideo

fun Video.toNew(): ListingVideo = ListingVideo(id, status.toNew(), media?.toNew(), overlay?.map { it.toNew() })

fun ListingVideo.toOld(): Video = Video(id, status.toOld(), media?.toOld(), overlays?.map { it.toOld() })
