/*
 * Defines the overlay variants a story can draw and converts a data-layer Overlay into one of
 * them. Each variant exposes content type, size, center and rotation angle. Brand and user
 * overlays are resolved by matching the overlay id against the tagged lists passed in, while text
 * overlays need no lookup. Any failure is logged and turned into null instead of being thrown.
 */
package com.dravador.stories.consumption.model

import com.dravador.data_model.models.Brand
import com.dravador.data_model.models.inner_models.UserReference
import com.dravador.data_model.models.video.Overlay
import com.dravador.data_model.models.video.overlay.OverlayCenter
import com.dravador.data_model.models.video.overlay.OverlayContentType
import com.dravador.data_model.models.video.overlay.OverlaySize
import timber.log.Timber

sealed class OverlayUiModel {
    abstract val type: OverlayContentType
    abstract val size: OverlaySize
    abstract val center: OverlayCenter
    abstract val angle: Float
}

/**
 * Returns null for a brand or user overlay with a null tag list, a null id, or no list entry with
 * that id. first throws NoSuchElementException on no match, and the catch absorbs it too.
 */
fun Overlay.toOverlayUiModel(
    taggedBrands: List<Brand>?,
    taggedUsers: List<UserReference>?
): OverlayUiModel? {
    return try {
        // The when has no else branch, so it must cover every OverlayContentType value to compile.
        when (this.type) {
            OverlayContentType.BRAND  -> {
                if (taggedBrands == null)
                    throw IllegalArgumentException("We have a brand overlay but don't have tagged brands.")
                BrandOverlayUiModel(
                    id = this.id ?: throw IllegalArgumentException("Type is brand so it should have an id"),
                    brand = taggedBrands.first { this.id == it.id },
                    size = this.size,
                    center = this.center,
                    angle = this.angle
                )
            }
            OverlayContentType.USER   -> {
                if (taggedUsers == null)
                    throw IllegalArgumentException("We have a user overlay but don't have tagged users.")
                UserOverlayUiModel(
                    id = this.id ?: throw IllegalArgumentException("Type is user so it should have an id"),
                    user = taggedUsers.first { this.id == it.userId },
                    size = this.size,
                    center = this.center,
                    angle = this.angle
                )
            }
            // Only size, center and angle are copied, so this branch does no lookup.
            OverlayContentType.TEXT   -> {
                TextOverlayUiModel(
                    size = this.size,
                    center = this.center,
                    angle = this.angle
                )
            }
        }
    } catch (e: Exception){
        Timber.e(e, "Error converting overlay")
        null
    }
}
