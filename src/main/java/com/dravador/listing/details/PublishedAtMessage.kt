/*
 * The header's "Listed ..." line of a listing: when it was first published (its creation when it
 * has no publication date), as the time formatter words a past moment.
 */
package com.dravador.listing.details

import com.dravador.app.R
import com.dravador.data_model.models.ListingSummary
import com.dravador.utils.DateUtils
import com.dravador.utils.TextFormatter
import com.dravador.utils.time.toZonedDateTime

/** Empty when the listing carries no date the app can read. */
fun TextFormatter.getPublishedAtMessageString(listing: ListingSummary): String {
    val published = DateUtils.getDateFromString(listing.firstPublishedAt ?: listing.createdAt) ?: return ""
    val ago = timeFormatter.pastDateTime(published.toZonedDateTime()) ?: return ""
    return context.getString(R.string.listing_published_at, ago)
}
