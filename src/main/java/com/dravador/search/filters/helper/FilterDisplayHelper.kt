/*
 * Turns one filter of a saved search into the text shown under it in the saved-searches list:
 * the domain's display name, the market's label, the category path, the price ranges, sizes
 * (with "My size" first when it is on), brand, condition, colors, shipping, availability and
 * type. Parts of one filter are joined with the separator the caller gives (the catalogue
 * separator for a category path, a comma for the rest); a filter with no part to show (a size
 * filter with no size and My size off) gives no text.
 */
package com.dravador.search.filters.helper

import com.dravador.core.string.Format
import com.dravador.core.string.StringOnly
import com.dravador.core.string.StringResOnly
import com.dravador.core.string.Strings
import com.dravador.data_model.models.Domain
import com.dravador.resources.R
import com.dravador.utils.cache.DomainListCacheHelper
import com.dravador.utils.getSizeSetForDisplay

class FilterDisplayHelper(
    private val domainListDbCache: DomainListCacheHelper,
    private val localExperienceLabel: (experience: String?) -> String,
    private val localViewingDomain: Domain?,
    private val globalViewingDomain: Domain?
) {

    fun getDisplay(item: FilterDataModel.FilterItem, separator: Format): Format? {
        val parts: List<Format> = when (item) {
            is FilterDataModel.FilterItem.Domain ->
                listOf(StringOnly(domainListDbCache.getDomain(item.id)?.displayName ?: item.id))
            is FilterDataModel.FilterItem.Market -> listOf(StringOnly(localExperienceLabel(item.id)))
            is FilterDataModel.FilterItem.SortBy -> listOf(StringOnly(item.displayName ?: item.label))
            is FilterDataModel.FilterItem.CategoryFilter -> listOfNotNull(
                item.department.display,
                item.category?.display,
                item.subCategory?.display
            ).map { StringOnly(it) }
            is FilterDataModel.FilterItem.Brand -> listOf(StringOnly(item.display))
            is FilterDataModel.FilterItem.Size -> {
                val sizes = item.sizes.orEmpty().map {
                    StringOnly(it.getSizeSetForDisplay(localViewingDomain, globalViewingDomain))
                }
                if (item.mySizeEnabled) listOf(StringResOnly(R.string.my_size)) + sizes else sizes
            }
            is FilterDataModel.FilterItem.Color -> item.colorList.map { StringOnly(it.name) }
            is FilterDataModel.FilterItem.PriceRange -> item.priceAmountRangePayload.map { StringOnly(it.displayName) }
            is FilterDataModel.FilterItem.Shipping -> listOf(
                when (item.shippingDiscount) {
                    "free" -> StringResOnly(R.string.free_shipping_option)
                    "discounted" -> StringResOnly(R.string.discounted_shipping_option)
                    else -> StringOnly(item.shippingDiscount)
                }
            )
            is FilterDataModel.FilterItem.Type -> listOf(StringOnly(item.display))
            is FilterDataModel.FilterItem.Availability -> listOf(StringOnly(item.display))
            is FilterDataModel.FilterItem.Condition -> listOf(StringOnly(item.display))
        }
        return parts.takeIf { it.isNotEmpty() }?.let { Strings(it, separator) }
    }
}
