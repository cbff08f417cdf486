/*
 * Converts search filters both ways between the FiltersPayload sent with a search and the
 * FilterDataModel the filter screen works with. Turning a payload into a model builds the model
 * and fills its filter items, using domain and market. Turning a model back walks those items and
 * sets the matching payload builder field for each. The availability and sort metadata are created
 * once from the context and shared by every model this converter builds.
 */
package com.dravador.search.filters.helper

import android.content.Context
import com.dravador.data.meta.ListingSortOptions
import com.dravador.models.payload.search.FiltersPayload
import com.dravador.models.payload.search.SizeFilterPayload
import com.dravador.repository.catalog.CatalogRepository
import com.dravador.utils.meta_data.AvailabilityMetaData

class FilterConverter(val catalogRepository: CatalogRepository,
                      val context: Context) {
    val availabilityMetaData = AvailabilityMetaData(context)
    val listingSortOptions = ListingSortOptions(context)

    suspend fun convertPayloadToDataModel(
        filtersPayload: FiltersPayload,
        domain: String? = null,
        market: String? = null
    ): FilterDataModel {
        // createFilterItems runs inside apply, so the caller only ever receives a model whose
        // filterItems are already filled.
        return FilterDataModel(context, catalogRepository, filtersPayload, availabilityMetaData,
                listingSortOptions).apply { createFilterItems(domain, market) }
    }

    fun convertDataModelPayload(model: FilterDataModel): FiltersPayload {
        val items = model.filterItems
        val payloadBuilder = FiltersPayload.Builder()
        // Requires a SortBy item: first throws NoSuchElementException when none is present, and
        // because the match is by type the cast after it cannot fail.
        val sortBy = items.first { it is FilterDataModel.FilterItem.SortBy } as FilterDataModel.FilterItem.SortBy
        items.forEach {
            when (it) {
                is FilterDataModel.FilterItem.Brand -> payloadBuilder.setBrand(listOf(it.display))
                is FilterDataModel.FilterItem.CategoryFilter -> {
                    // The department is always set, while category and subCategory are set only
                    // when non-null, each wrapped as a one-element list.
                    payloadBuilder.setDepartment(listOf(it.department.display))
                    it.category?.run { payloadBuilder.setCategory(listOf(this.display)) }
                    it.subCategory?.run { payloadBuilder.setSubCategory(listOf(this.display)) }
                }
                is FilterDataModel.FilterItem.Color -> payloadBuilder.setColor(it.colorList.map { it.name })
                is FilterDataModel.FilterItem.Condition -> payloadBuilder.setCondition(listOf(it.display))
                is FilterDataModel.FilterItem.PriceRange -> payloadBuilder.setPriceAmountRangePayload(it.priceAmountRangePayload.map { it.toNewRange() })
                is FilterDataModel.FilterItem.Shipping -> payloadBuilder.setShippingDiscountType(listOf(it.shippingDiscount))
                is FilterDataModel.FilterItem.Availability -> payloadBuilder.setInventoryStatus(listOf(it.display))
                is FilterDataModel.FilterItem.Size -> payloadBuilder.setSizePayload(SizeFilterPayload(it.sizes?.map { it.id }, it.mySizeEnabled.toString()))
                // Domain and market travel beside the filters in the search request, the sort goes
                // into build below, and the type is read from the conditions.
                is FilterDataModel.FilterItem.Domain, is FilterDataModel.FilterItem.Market,
                is FilterDataModel.FilterItem.SortBy, is FilterDataModel.FilterItem.Type -> Unit
            }
        }
        // The sort travels as its display name, given to build rather than set as a field.
        return payloadBuilder.build(sortBy.displayName)
    }
}
