/*
 * Maps a Comment by position into NewComment, converting createdAt to a zoned date-time along the
 * way.
 */
package com.dravador.data_model.models.inner_models

import com.dravador.local.data.store.adapters.common.toZoneDateTime
import com.dravador.models.listing.social.comment.Comment as NewComment

fun Comment.toNew() = NewComment(
    id, comment, createdAt.toZoneDateTime(), creator_id, creator_username, commenterDisplayHandle, creator_full_name, creator_picture_url
)
