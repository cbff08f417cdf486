/*
 * Converts the nested Comment into the listing social Comment model, turning createdAt into a
 * date-time with toZoneDateTime.
 */
@file:JvmName("CommentConverterKt")

package com.dravador.data.models.nested

import com.dravador.data_model.models.inner_models.Comment
import com.dravador.local.data.store.adapters.common.toZoneDateTime

/**
 * The arguments are positional, so their order must match the target constructor's parameters.
 */
fun Comment.toNew() = com.dravador.models.listing.social.comment.Comment(
    id,
    comment,
    createdAt.toZoneDateTime(),
    creator_id,
    creator_username,
    commenterDisplayHandle,
    creator_full_name,
    creator_picture_url
)
