package com.dravador.search.filters.helper

import android.content.Context
import com.dravador.network.payload.search.FiltersPayload
import com.dravador.network.payload.search.SizeFilterPayload
import com.dravador.repository.catalog.CatalogRepository
import com.dravador.utils.meta_data.AvailabilityMetaData
import com.dravador.utils.meta_data.ListingSortOptions

class FilterConverter(val catalogRepository: CatalogRepository,
                      val context: Context) {
    val availabilityMetaData = AvailabilityMetaData(context)
    val listingSortOptions = ListingSortOptions(context)

    /**
     * The returned model already has its filter items populated, because createFilterItems runs
     * before it is handed back.
     */
    suspend fun convertPayloadToDataModel(filtersPayload: FiltersPayload): FilterDataModel {
        return FilterDataModel(context, catalogRepository, filtersPayload, availabilityMetaData,
                listingSortOptions).apply { createFilterItems() }
    }

    fun convertDataModelPayload(model: FilterDataModel): FiltersPayload {
        val items = model.filterItems
        val payloadBuilder = FiltersPayload.Builder()
        // The model must hold a SortBy item, or first throws NoSuchElementException. It is read
        // before the loop because the sort goes into build, not a setter.
        val sortBy = items.first { it is FilterDataModel.FilterItem.SortBy } as FilterDataModel.FilterItem.SortBy
        items.forEach {
            when (it) {
                is FilterDataModel.FilterItem.Brand -> payloadBuilder.setBrand(listOf(it.display))
                is FilterDataModel.FilterItem.CategoryFilter -> {
                    payloadBuilder.setDepartment(listOf(it.department.display))
                    it.category?.run { payloadBuilder.setSubCategory(listOf(this.display)) }
                    it.subCategory?.run { payloadBuilder.setSubCategory(listOf(this.display)) }
                }
                is FilterDataModel.FilterItem.Color -> payloadBuilder.setColor(it.colorList.map { it.name })
                is FilterDataModel.FilterItem.Condition -> payloadBuilder.setCondition(listOf(it.display))
                is FilterDataModel.FilterItem.PriceRange -> payloadBuilder.setPriceAmountRangePayload(it.priceAmountRangePayload.map { it.toNewRange() })
                is FilterDataModel.FilterItem.Shipping -> payloadBuilder.setShippingDiscountType(listOf(it.shippingDiscount))
                is FilterDataModel.FilterItem.Availability -> payloadBuilder.setInventoryStatus(listOf(it.display))
                is FilterDataModel.FilterItem.Size -> payloadBuilder.setSizePayload(SizeFilterPayload(it.sizes?.map { it.id }, it.mysizeEnabled))
            }
        }
        return payloadBuilder.build(sortBy.displayName)
    }
}
