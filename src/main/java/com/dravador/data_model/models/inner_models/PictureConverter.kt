package com.dravador.data_model.models.inner_models

import androidx.core.net.toUri
import com.dravador.models.listing.image.ListingImage
import com.dravador.models.media.content.ThumbnailContent

/**
 * A null url_large gives a null uriLarge, and a missing id an empty one. url and urlSmall are
 * always converted.
 */
fun Picture.toListingImage(): ListingImage {
    return ListingImage(
        id = id.orEmpty(),
        uri = url.toUri(),
        uriSmall = urlSmall.toUri(),
        uriLarge = url_large?.toUri(),
        creatorUsername = creatorUserName,
        defaultType = defaultType
    )
}

fun ListingImage.toPicture(): Picture {
    return Picture(
        id = id,
        url_small = uriSmall.toString(),
        url_large = uriLarge?.toString().orEmpty(),
        url = uri.toString(),
        creator_username = creatorUsername,
        defaultType = defaultType
    )
}

/**
 * Only the small and large URLs carry over, an absent one as empty. id, url and creator are not
 * set here.
 */
fun ThumbnailContent.toPicture(): Picture {
    return Picture(
        url_small = uriSmall?.toString().orEmpty(),
        url_large = uriLarge?.toString().orEmpty()
    )
}

fun Picture.toThumbnailContent() = ThumbnailContent(
    uriSmall = urlSmall.toUri(),
    uriLarge = url_large.toUri()
)
