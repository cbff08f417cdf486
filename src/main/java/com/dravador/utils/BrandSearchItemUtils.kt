/*
 * A brand the brand picker picked, as the older pickers and filters hold a choice: a MetaItem of
 * its id and name (a brand typed in has no id), and back.
 */
package com.dravador.utils

import com.dravador.data_model.models.MetaItem
import com.dravador.models.listing.brand.BrandSearchItem

fun BrandSearchItem.toMetaItem(): MetaItem = MetaItem(brandId, brandName)

/** The brand-search item of a picked brand's MetaItem, handed to the brand screens as a Parcelable. */
fun MetaItem.toBrandSearchItem(): BrandSearchItem = BrandSearchItem(id, display ?: "")
