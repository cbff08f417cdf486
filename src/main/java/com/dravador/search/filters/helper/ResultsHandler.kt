/*
 * Turns the result Bundle returned from a filter screen into an updated SearchLaunchMode and
 * passes it to the caller's updateFilterPayload callback. handleResults decodes the optional
 * "DATA_SELECTED" JSON into a MetaItem once, then branches on the request code of each
 * FiltersViewModel.FilterType. Each branch builds new payloads with copy, sometimes also the
 * queryAndFacetFiltersPayload, depending on the search trigger. Category results go through
 * handleCategoryResult, and brand triggers are recognised by isBrandTrigger. The only state held
 * is the Gson instance used for every JSON decode.
 */
package com.dravador.search.filters.helper

import android.os.Bundle
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dravador.data_model.models.MetaItem
import com.dravador.data_model.models.PMSizeItem
import com.dravador.data_model.models.PoshColor
import com.dravador.data_model.models.price.PriceRange
import com.dravador.network.payload.facets.FacetPayload
import com.dravador.models.payload.search.FiltersPayload
import com.dravador.search.filters.FiltersViewModel
import com.dravador.search.results.model.SearchLaunchMode
import java.lang.reflect.Type

class ResultsHandler(
    val gson: Gson
) {

    /**
     * A request code that matches no branch does nothing, and each branch calls the callback at
     * most once. The first callback argument is a market to switch to, and only the MASTER_FILTER
     * and CATEGORY results pass a non-null one. The SIZE branch can skip the callback, and so can
     * the PRICE branch.
     */
    fun handleResults(
        requestCode: Int,
        data: Bundle?,
        searchLaunchMode: SearchLaunchMode,
        updateFilterPayload: (String?, SearchLaunchMode) -> Unit,
    ) {
        // This is null when data is null or the key is missing. The decoded MetaItem is shared by
        // the SORT, CATEGORY, BRAND, SIZE, CONDITION, AVAILABILITY and TYPE branches.
        val selectedListTypeData = data?.getString("DATA_SELECTED")?.let {
            gson.fromJson(it, MetaItem::class.java)
        }
        val filtersPayload = searchLaunchMode.facetPayload.filtersPayload
        val searchTrigger = searchLaunchMode.searchTrigger

        when (requestCode) {
            FiltersViewModel.FilterType.MASTER_FILTER.requestCode -> {
                // A missing "FILTERS_CHANGED" parcelable makes requireNotNull throw
                // IllegalArgumentException. When present, it replaces the whole FacetPayload
                // rather than being merged into it.
                val newFacetPayload = requireNotNull(data?.getParcelable<FacetPayload>(
                    "FILTERS_CHANGED"))
                val marketToSwitch = data?.getString("MARKET_TO_SWITCH_TO")
                updateFilterPayload(marketToSwitch, searchLaunchMode.copy(facetPayload = newFacetPayload))
            }
            FiltersViewModel.FilterType.SORT.requestCode -> {
                // No selection, or a null id, keeps the current sortBy. A blank id such as "" or "
                // " clears it, and any other id becomes the new sort.
                val sortedBy = when {
                    selectedListTypeData == null || selectedListTypeData.id == null -> filtersPayload.sortBy
                    selectedListTypeData.id.isBlank() -> null
                    else -> selectedListTypeData.id
                }
                val updatedFiltersPayload = filtersPayload.copy(sortBy = sortedBy)
                // The chosen sort is written both to filtersPayload.sortBy and to the facet
                // payload's own sortBy, so the two stay equal.
                updateFilterPayload(null, searchLaunchMode.copy(facetPayload = searchLaunchMode.facetPayload.copy(filtersPayload = updatedFiltersPayload, sortBy = sortedBy)))
            }
            FiltersViewModel.FilterType.CATEGORY.requestCode -> {
                handleCategoryResult(data, selectedListTypeData, filtersPayload, searchTrigger, searchLaunchMode, updateFilterPayload)
            }
            FiltersViewModel.FilterType.BRAND.requestCode -> {
                val facetPayload = searchLaunchMode.facetPayload
                // The brand filter stores the selection's display text, not its id, as a
                // one-element list. No selection clears the brand.
                val selectedBrands = selectedListTypeData?.let {
                    listOf(it.display)
                }
                val updatedFiltersPayload = filtersPayload.copy(brand = selectedBrands)
                // The query-and-facet payload gets the brand only for the triggers "br", "brj" or
                // "brpd". For any other trigger it is passed on unchanged, and a null payload
                // stays null.
                val updatedQueryAndFacetPayload = if (isBrandTrigger(searchTrigger))
                    facetPayload.queryAndFacetFiltersPayload?.copy(brand = selectedBrands)
                else facetPayload.queryAndFacetFiltersPayload
                updateFilterPayload(null, searchLaunchMode.copy(facetPayload = searchLaunchMode.facetPayload.copy(filtersPayload = updatedFiltersPayload, queryAndFacetFiltersPayload = updatedQueryAndFacetPayload)))
            }
            FiltersViewModel.FilterType.SIZE.requestCode -> {
                // Bundle.getBoolean returns false for a missing key, so an absent flag counts as
                // not changed.
                val sizeChangedThroughClearButton = data?.getBoolean("SIZE_CHANGED") ?: false
                val mySizeSwitchState =data?.getBoolean("MYSIZE_SWITCH_STATE", false) ?: false
                // mySizeV2 is stored as a String, and toBoolean gives true only for "true"
                // ignoring case. For example, "TRUE" becomes true and "yes" becomes false.
                val originalMySize = filtersPayload.sizePayload.mySizeV2.toBoolean()
                val department = data?.getString("SELECTED_DEPARTMENT")?.let { listOf(it) }
                // The selection's id replaces the category. Without a selection, the current
                // category list is kept.
                val category = selectedListTypeData?.let { listOf(it.id) }
                    ?: filtersPayload.category
                // Nothing is sent unless the clear-button flag is set or the switch differs from
                // the stored value. For example, stored "false" with the switch on triggers an
                // update. Otherwise the department and category read above are dropped.
                if (sizeChangedThroughClearButton || mySizeSwitchState != originalMySize) {
                    // A missing "SIZE_LIST" keeps the current include list. A present one is
                    // reduced to the ids of the decoded PMSizeItems.
                    val include = data?.getString("SIZE_LIST")?.let {
                        val listType: Type = object : TypeToken<List<PMSizeItem?>?>() {}.type
                        val selectedSizes = gson.fromJson<List<PMSizeItem>?>(it, listType)
                        selectedSizes?.map { size -> size.id }
                    } ?: filtersPayload.sizePayload.include
                    // The department is always replaced here, and becomes null when
                    // "SELECTED_DEPARTMENT" is absent.
                    val updatedFiltersPayload = filtersPayload.copy(sizePayload = filtersPayload.sizePayload.copy(include = include, mySizeV2 = mySizeSwitchState.toString()), category = category, department = department)
                    updateFilterPayload(null, searchLaunchMode.copy(facetPayload = searchLaunchMode.facetPayload.copy(filtersPayload = updatedFiltersPayload)))
                }
            }
            FiltersViewModel.FilterType.COLOR.requestCode -> {
                val colorChanged = data?.getBoolean("COLOR_CHANGED", false) ?: false
                val facetPayload = searchLaunchMode.facetPayload
                // Colors are matched by PoshColor name. A missing "COLOR_LIST" gives null.
                val colors = data?.getString("COLOR_LIST")?.let {
                    val listType: Type = object : TypeToken<List<PoshColor?>?>() {}.type
                    gson.fromJson<List<PoshColor>?>(it, listType)?.map { color -> color.name }
                }
                // The colors are applied only when the flag is set and the list is non-empty. For
                // example, COLOR_CHANGED true with "[]" falls to the else branch and clears color.
                if (colorChanged && !colors.isNullOrEmpty()) {
                    val updatedFiltersPayload = filtersPayload.copy(color = colors)
                    // Only the "clr" trigger mirrors the colors into the query-and-facet payload.
                    val updatedQueryAndFacetPayload = if (searchTrigger == "clr") (facetPayload.queryAndFacetFiltersPayload?.copy(color = colors))
                    else facetPayload.queryAndFacetFiltersPayload
                    updateFilterPayload(null, searchLaunchMode.copy(facetPayload = searchLaunchMode.facetPayload.copy(filtersPayload = updatedFiltersPayload, queryAndFacetFiltersPayload = updatedQueryAndFacetPayload)))
                } else {
                    val updatedFiltersPayload = filtersPayload.copy(color = null)
                    // Unlike the update path, clearing removes color from the query-and-facet
                    // payload whatever the trigger is.
                    val updatedQueryAndFacetPayload = facetPayload.queryAndFacetFiltersPayload?.copy(color = null)
                    updateFilterPayload(null, searchLaunchMode.copy(facetPayload = searchLaunchMode.facetPayload.copy(filtersPayload = updatedFiltersPayload, queryAndFacetFiltersPayload = updatedQueryAndFacetPayload)))
                }
            }
            FiltersViewModel.FilterType.PRICE.requestCode -> {
                // Without "PRICE_LIST" no callback happens. An empty JSON list sets an empty range
                // list instead of keeping the old ranges.
                data?.getString("PRICE_LIST")?.let {
                    val listType: Type = object : TypeToken<List<PriceRange?>?>() {}.type
                    val selectedPriceRanges: List<PriceRange> = gson.fromJson(it, listType)
                    // Each decoded PriceRange is converted with toNewRange before it is stored in
                    // priceAmountRangePayload.
                    val priceRanges = selectedPriceRanges.map { priceRange -> priceRange.toNewRange() }
                    val updatedFiltersPayload = filtersPayload.copy(priceAmountRangePayload = priceRanges)
                    updateFilterPayload(null, searchLaunchMode.copy(facetPayload = searchLaunchMode.facetPayload.copy(filtersPayload = updatedFiltersPayload)))
                }
            }
            FiltersViewModel.FilterType.SHIPPING.requestCode -> {
                // A missing value or "all" clears the shipping filter. Any other string becomes a
                // one-element list.
                val shippingDiscount = data?.getString("SHIPPING_DISCOUNT")
                val updatedFiltersPayload = filtersPayload.copy(
                    shippingDiscountType = when (shippingDiscount) {
                        "all" , null -> null
                        else -> listOf(shippingDiscount)
                    }
                )
                updateFilterPayload(null, searchLaunchMode.copy(facetPayload = searchLaunchMode.facetPayload.copy(filtersPayload = updatedFiltersPayload)))
            }
            FiltersViewModel.FilterType.CONDITION.requestCode -> {
                // "not_nwt" and no selection both clear the condition. Any other selection becomes
                // a one-element list of its id.
                val condition = when (selectedListTypeData?.id) {
                    "not_nwt" -> null
                    else -> selectedListTypeData?.let { listOf(it.id) }
                }
                val updatedFiltersPayload = filtersPayload.copy(condition = condition)
                updateFilterPayload(null, searchLaunchMode.copy(facetPayload = searchLaunchMode.facetPayload.copy(filtersPayload = updatedFiltersPayload)))
            }
            FiltersViewModel.FilterType.AVAILABILITY.requestCode -> {
                // No selection or "all_items" clears inventoryStatus. "available_coming_soon"
                // expands to two statuses, and a null or unknown id falls back to ["available"].
                val availabilityList = when {
                    selectedListTypeData == null || selectedListTypeData.id == "all_items" -> null
                    else -> {
                        when (selectedListTypeData.id) {
                            "available" -> listOf(selectedListTypeData.id)
                            "available_coming_soon" -> listOf("available", "coming_soon")
                            "coming_soon" -> listOf(selectedListTypeData.id)
                            "sold_out" -> listOf(selectedListTypeData.id)
                            "all_items" -> listOf(selectedListTypeData.id)
                            null -> listOf("available")
                            else -> listOf("available")
                        }
                    }
                }
                val updatedFiltersPayload = filtersPayload.copy(inventoryStatus = availabilityList)
                updateFilterPayload(null, searchLaunchMode.copy(facetPayload = searchLaunchMode.facetPayload.copy(filtersPayload = updatedFiltersPayload)))
            }
            FiltersViewModel.FilterType.TYPE.requestCode -> {
                // The TYPE result writes the same condition field as the CONDITION result, so
                // whichever arrives last wins. "resale" expands to both "not_nwt" and "nwt", and
                // any other id clears it.
                var conditions = when (selectedListTypeData?.id) {
                    "resale" -> listOf("not_nwt", "nwt")
                    "wlsl" -> listOf(selectedListTypeData.id)
                    "ret" -> listOf(selectedListTypeData.id)
                    else -> null
                }
                val updatedFiltersPayload = filtersPayload.copy(condition = conditions)
                updateFilterPayload(null, searchLaunchMode.copy(facetPayload = searchLaunchMode.facetPayload.copy(filtersPayload = updatedFiltersPayload)))
            }
        }
    }

    /**
     * Both paths take the department from "SELECTED_DEPARTMENT" and forward "MARKET_TO_SWITCH_TO"
     * to the callback. The selected category arrives already decoded from "DATA_SELECTED".
     */
    private fun handleCategoryResult(
        data: Bundle?,
        selectedCategoryListData: MetaItem?,
        filtersPayload: FiltersPayload,
        searchTrigger: String?,
        searchLaunchMode: SearchLaunchMode,
        updateFilterPayload: (String?, SearchLaunchMode) -> Unit,
    ) {
        val selectedDepartment = data?.getString("SELECTED_DEPARTMENT")
        val marketToSwitchTo = data?.getString("MARKET_TO_SWITCH_TO", null)
        val facetPayload = searchLaunchMode.facetPayload
        if (selectedCategoryListData == null) { // user clicked on "All Categories" so remove all the category and sub category filters from the payload
            // The size include list is cleared on every category result, while mySizeV2 is left as
            // it is.
            val sizePayload = filtersPayload.sizePayload.copy(include = null)
            val updatedFiltersPayload = filtersPayload.copy(
                department = selectedDepartment?.let { listOf(it) },
                subCategory = null,
                category = null,
                sizePayload = sizePayload
            )
            // Only the "ct" trigger copies the new department, category and subcategory into the
            // query-and-facet payload. Other triggers keep it unchanged.
            val updatedQueryAndFacetPayload = when (searchTrigger) {
                "ct" -> facetPayload.queryAndFacetFiltersPayload?.copy(
                    department = updatedFiltersPayload.department,
                    category = updatedFiltersPayload.category,
                    subCategory = updatedFiltersPayload.subCategory,
                )

                else -> facetPayload.queryAndFacetFiltersPayload
            }
            updateFilterPayload(marketToSwitchTo, searchLaunchMode.copy(facetPayload = facetPayload.copy(filtersPayload = updatedFiltersPayload, queryAndFacetFiltersPayload = updatedQueryAndFacetPayload)))
        } else { // user clicked on a specific category under the "department".
            // "TAGS_LIST" holds the chosen subcategories as MetaItem JSON. If it is missing,
            // subCategory is cleared.
            val selectedTagListData = data?.getString("TAGS_LIST")?.let {
                val listType: Type = object : TypeToken<List<MetaItem?>?>() {}.type
                gson.fromJson<List<MetaItem>?>(it, listType)
            }
            // The category filter always holds exactly the one selected id.
            val category = selectedCategoryListData.let { listOf(it.id) }
            val sizePayload = filtersPayload.sizePayload.copy(include = null)
            val updatedFiltersPayload = filtersPayload.copy(
                department = selectedDepartment?.let { listOf(it) },
                subCategory = selectedTagListData?.map { it.id },
                category = category,
                sizePayload = sizePayload)
            val updatedQueryAndFacetPayload = when (searchTrigger) {
                "ct" -> facetPayload.queryAndFacetFiltersPayload?.copy(
                    department = updatedFiltersPayload.department,
                    category = updatedFiltersPayload.category,
                    subCategory = updatedFiltersPayload.subCategory
                )

                else -> facetPayload.queryAndFacetFiltersPayload
            }
            updateFilterPayload(marketToSwitchTo, searchLaunchMode.copy(facetPayload = facetPayload.copy(filtersPayload = updatedFiltersPayload, queryAndFacetFiltersPayload = updatedQueryAndFacetPayload)))
        }
    }

    /**
     * The match is exact and case-sensitive, so a null or any other trigger gives false.
     */
    private fun isBrandTrigger(searchTrigger: String?): Boolean =
        searchTrigger == "br" || searchTrigger == "brj" || searchTrigger == "brpd"
}
