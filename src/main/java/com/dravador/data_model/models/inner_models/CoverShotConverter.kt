package com.dravador.data_model.models.inner_models

import android.net.Uri
import com.dravador.models.listing.image.DefaultType
import com.dravador.models.listing.image.ListingImage

fun ListingImage.toCoverShot() = CoverShot(
    id,
    uri.toString(),
    uriSmall.toString(),
    uriLarge?.toString(),
    creatorUsername
)

/**
 * uriLarge stays null when urlLarge is null, matching the nullable uriLarge in toCoverShot. The
 * default type is matched by name, ignoring case; an unknown one gives none.
 */
fun CoverShot.toListingImage() = ListingImage(
    id= id,
    uri= Uri.parse(url),
    uriSmall= Uri.parse(urlSmall),
    uriLarge= if(urlLarge==null) null else Uri.parse(urlLarge),
    creatorUsername= creatorUserName,
    defaultType = DefaultType.values().firstOrNull { it.name.equals(defaultType, ignoreCase = true) }
)
