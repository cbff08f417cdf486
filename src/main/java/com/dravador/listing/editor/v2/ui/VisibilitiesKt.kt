/*
 * Maps each listing editor mode to its Visibilities for the given home domain. Every mode shows
 * country of origin only when the home domain requires it. New, copy, RePosh and list-similar
 * skeletons show neither copy nor delete. Drafts add delete. Edit mode always shows copy, and once
 * anything has sold it locks catalog and quantity and hides delete.
 */
@file:JvmName("VisibilitiesKt")

package com.dravador.listing.editor.v2.ui

import com.dravador.models.domains.Domain
import com.dravador.models.listing.inventory.sold

fun ListingEditor.Mode.visibilities(homeDomain: Domain) = when (this) {
  ListingEditor.Mode.New, is ListingEditor.Mode.Skeleton.Copy, is ListingEditor.Mode.Skeleton.RePosh, is ListingEditor.Mode.Skeleton.ListSimilar -> {
    Visibilities(
      disableCatalogEdit = false,
      disableQuantityEdit = false,
      showCountryOfOrigin = homeDomain.isCountryOfOriginRequired,
      showCopy = false,
      showDelete = false,
    )
  }
  is ListingEditor.Mode.Skeleton.Draft -> Visibilities(
    disableCatalogEdit = false,
    disableQuantityEdit = false,
    showCountryOfOrigin = homeDomain.isCountryOfOriginRequired,
    showCopy = false,
    showDelete = true,
  )
  is ListingEditor.Mode.Edit -> {
    // A missing inventory counts as 0 sold. For example, with 2 sold, catalog and quantity edits
    // are disabled and delete is hidden, while copy stays visible.
    val sold: Boolean = (this.listing.inventory?.sold ?: 0) > 0
    Visibilities(
      disableCatalogEdit = sold,
      disableQuantityEdit = sold,
      showCountryOfOrigin = homeDomain.isCountryOfOriginRequired,
      showCopy = true,
      showDelete = !sold,
    )
  }
}
