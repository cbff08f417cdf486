/*
 * Turns a search filters payload into an ordered list of filter items, using the catalog
 * repository and metadata lookups to turn ids into display data. createFilterItems suspends for
 * those lookups and must run before filterItems returns anything. Each call appends to the same
 * internal list, so a second call duplicates every entry. Items always come out in a fixed order:
 * domain, market, sort, category, brand, size, color, price, shipping, condition and type, then
 * availability. The nested result types are Parcelable, so the list can be written to a Parcel.
 */
package com.dravador.search.filters.helper

import android.content.Context
import android.os.Parcelable
import com.dravador.utils.meta_data.AvailabilityMetaData
import com.dravador.data.meta.ListingSortOptions
import com.dravador.data.meta.NWTOptionsMetaData
import com.dravador.data_model.models.MetaItem
import com.dravador.data_model.models.PMSizeItem
import com.dravador.data_model.models.PoshColor
import com.dravador.models.payload.search.FiltersPayload
import com.dravador.repository.catalog.CatalogRepository
import com.dravador.resources.R
import com.dravador.utils.fromSizeToPMSizeItem
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

data class FilterDataModel(
    private val context: Context,
    private val catalogRepository: CatalogRepository,
    private val filtersPayload: FiltersPayload,
    private val availabilityMetaData: AvailabilityMetaData,
    val listingSortOptions: ListingSortOptions
) {
    /**
     * Only createFilterItems appends to this list, and nothing ever clears it.
     */
    private val filters = mutableListOf<FilterItem>()
    /**
     * Returns a copy, so callers cannot change the internal list and do not see later appends.
     */
    val filterItems: List<FilterItem>
        get() = filters.toList()

    suspend fun createFilterItems(domain: String?, market: String?) {
        domain?.let {
            filters += FilterItem.Domain(it)
        }
        market?.let {
            filters += FilterItem.Market(it)
        }
        // Always added, even when sortBy is null. The raw sort value goes in the first field and
        // its resolved label in the second.
        filters += FilterItem.SortBy(
            filtersPayload.sortBy, listingSortOptions.getLabel(filtersPayload.sortBy)
        )
        // Only the first department id is used. If the repository cannot resolve it, no category
        // filter is added, even when a category or subcategory is set.
        filtersPayload.department?.takeIf { it.isNotEmpty() }?.let {
            catalogRepository.getDepartmentById(it.first())?.let { department ->
                val dept =
                    Department(id = department.id, display = department.name)
                // Category and subcategory are each looked up by their first id alone, with no
                // check against the department. An id that does not resolve leaves that field
                // null.
                val cat = if (!filtersPayload.category.isNullOrEmpty()) {
                    catalogRepository.getCategoryFromId(filtersPayload.category!!.first())
                        ?.let {
                            Category(
                                id = it.id,
                                display = it.canonicalName
                            )
                        }
                } else null

                val subCategory = if (!filtersPayload.subCategory.isNullOrEmpty()) {
                    catalogRepository.getSubCategoryFromId(filtersPayload.subCategory!!.first())
                        ?.let { subCategory ->
                            SubCategory(
                                id = subCategory.id, display = subCategory.name
                            )
                        }
                } else null

                filters += FilterItem.CategoryFilter(dept, cat, subCategory)
            }
        }
        filtersPayload.brand?.let {
            // Only the first brand becomes a filter item.
            if (it.isNotEmpty()) filters += FilterItem.Brand(it.first())
        }
        // The let block returns Unit, which is never null, so the run branch runs only when the
        // include list is null or empty. A Size item is therefore always added.
        filtersPayload.sizePayload?.include?.takeIf { it.isNotEmpty() }?.let<List<String>, Unit> {
            val list = mutableListOf<PMSizeItem>()
            // Size ids that do not resolve are dropped. A non-empty include list can still yield
            // an empty list, which differs from the null used when there is no include list.
            it.forEach { sizeId ->
                catalogRepository.getSizeItemFromSizeId(sizeId)?.let {
                    list += it.fromSizeToPMSizeItem()
                }
            }
            filters += FilterItem.Size(
                filtersPayload.sizePayload?.mySizeV2.toBoolean(), list
            )
        } ?: run {
            filters += FilterItem.Size(
                filtersPayload.sizePayload?.mySizeV2.toBoolean(), null
            )
        }
        filtersPayload.color?.takeIf { it.isNotEmpty() }?.let {
            val list = mutableListOf<PoshColor?>()
            // Colors are resolved by name. A name that is not found adds null, and those nulls are
            // removed below, so the Color item can hold an empty list.
            it.forEach { color ->
                list += catalogRepository.getColorFromName(color)?.let { color ->
                    PoshColor(
                        name = color.name,
                        rgb = color.rgb,
                        messageId = color.messageId
                    )
                }
            }
            filters += FilterItem.Color(list.filterNotNull())
        }
        filtersPayload.priceAmountRangePayload?.takeIf { it.isNotEmpty() }?.let {
            // Each payload range is converted with toOldRange before it is stored.
            filters += FilterItem.PriceRange(it.map { range -> range.toOldRange() })
        }
        filtersPayload.shippingDiscountType?.let {
            if (it.isNotEmpty()) filters += FilterItem.Shipping(it.first())
        }


        filtersPayload.condition?.takeIf { it.isNotEmpty() }?.let {
            // A single condition is passed through unchanged, and several conditions pass null.
            // For example, ["a"] passes "a" while ["a","b"] passes null. A Condition item is added
            // only when the metadata lookup returns one.
            val isNwtOnly = if (it.size <= 1) it.first() else null
            NWTOptionsMetaData.getConditionMetaItemForFilters(isNwtOnly)?.let { conditionMetaItem ->
                filters += FilterItem.Condition(
                    display = conditionMetaItem.display,
                    id = conditionMetaItem.id,
                    trackingLabel = conditionMetaItem.trackingLabel
                )
            }

            // The Type item comes from the same condition list. More than one entry maps to
            // "resale", a single "ret" or "wlsl" maps to itself, and any other single value maps
            // to "none".
            val typeItem = when {
                it.size > 1 -> MetaItem("resale", context.getString(R.string.closet))
                it.first() == "ret" -> MetaItem("ret", context.getString(R.string.boutique))
                it.first() == "wlsl" -> MetaItem("wlsl", context.getString(R.string.wholesale))
                else -> MetaItem("none", context.getString(R.string.all_types))
            }
            filters += FilterItem.Type(display = typeItem.display, id = typeItem.id)
        }
        filtersPayload.inventoryStatus?.takeIf { it.isNotEmpty() }?.let {
            // Several inventory statuses are first collapsed into one availability key.
            val availability = getAvailability(it)
            availabilityMetaData.getAvailabilityMetaItem(availability).let { metaItem ->
                filters += FilterItem.Availability(
                    display = metaItem.display,
                    id = metaItem.id,
                    trackingLabel = metaItem.trackingLabel
                )
            }
        }
    }

    companion object {
        /**
         * Requires a non-empty list, because first() throws on an empty one; the caller guards
         * this with takeIf. With two or more entries that include both "available" and
         * "coming_soon", it returns "available_coming_soon". Otherwise it returns the first entry,
         * so ["x","available"] gives "x".
         */
        fun getAvailability(inventoryStatus: List<String>): String {
            return if (inventoryStatus.size > 1) {
                val hasAvailable = inventoryStatus.contains("available")
                val hasComingSoon = inventoryStatus.contains("coming_soon")
                if (hasAvailable && hasComingSoon) "available_coming_soon" else inventoryStatus.first()
            } else {
                inventoryStatus.first()
            }
        }
    }

    @Parcelize
    sealed class FilterItem : Parcelable {
        @Parcelize
        data class Domain(val id: String) : FilterItem()

        @Parcelize
        data class Market(val id: String) : FilterItem()

        @Parcelize
        data class SortBy(val displayName: String?, val label: String) : FilterItem()

        @Parcelize
        data class CategoryFilter(
            val department: Department,
            val category: Category?,
            val subCategory: SubCategory?
        ) : FilterItem()


        @Parcelize
        data class Brand(val display: String) : FilterItem()

        @Parcelize
        data class Size(
            val mySizeEnabled: Boolean,
            val sizes: List<@RawValue PMSizeItem>? = null
        ) : FilterItem()


        @Parcelize
        data class Color(val colorList: List<PoshColor>) : FilterItem()

        @Parcelize
        data class PriceRange(val priceAmountRangePayload: List<@RawValue com.dravador.data_model.models.price.PriceRange>):
            FilterItem()

        @Parcelize
        data class Shipping(val shippingDiscount: String) : FilterItem()

        @Parcelize
        data class Type(val display: String, val id: String) : FilterItem()

        @Parcelize
        data class Availability(
            val display: String, val id: String, val trackingLabel: String?
        ) : FilterItem()

        @Parcelize
        data class Condition(
            val display: String, val id: String, val trackingLabel: String?
        ) : FilterItem()
    }


    @Parcelize
    data class Department(
        val id: String,
        val display: String
    ) : Parcelable
    @Parcelize
    data class Category(
        val id: String,
        val display: String
    ) : Parcelable

    @Parcelize
    data class SubCategory(
        val id: String,
        val display: String
    ) : Parcelable
}
