/*
 * The contract for tagging listings. Only removeTag must be implemented; addTag does nothing by
 * default and isTagged returns false by default.
 */
package com.dravador.stories.overlay.utils

import com.dravador.data_model.models.ListingSummary

interface TagListingCallback {
    fun removeTag(listing: ListingSummary)
    fun addTag(listing: ListingSummary) {}
    fun isTagged(listing: ListingSummary): Boolean = false
}
