/*
 * Listing video with server status, optional media and overlays; only id names its JSON key.
 */
package com.dravador.listing.editor.video.models

import com.google.gson.annotations.SerializedName
import com.dravador.data_model.models.Media
import com.dravador.data_model.models.video.Overlay

data class Video(@SerializedName("id") val id: String, val status: ListingVideoServerStatus, val media: Media?, val overlay: List<Overlay>?)
