/*
 * Maps a Like to the new Like by position, converting created_at to a zoned date-time only when it
 * is present.
 */
package com.dravador.data_model.models.inner_models

import com.dravador.local.data.store.adapters.common.toZoneDateTime

fun Like.toNew(): com.dravador.models.listing.social.like.Like {
    return com.dravador.models.listing.social.like.Like(
        id,
        created_at?.toZoneDateTime(),
        creator_display_handle,
        creator_id
    )
}
