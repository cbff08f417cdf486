/*
 * Turns a tapped search filter into a Launcher event that says which picker to open and what it
 * should start with. handleFilterClick branches on the FilterType and reads the filter item
 * currently applied, either from the FilterData or, for sort and size, from the FilterDataModel.
 * It builds the picker's state from facets, metadata or the catalog repository. It then passes
 * that state, with the type's requestCode, to offerUiEvent, which is the class's only output. The
 * size picker is the only branch that runs in coroutineScope, so its event arrives after
 * handleFilterClick has returned.
 */
package com.dravador.search.filters.helper

import com.google.gson.reflect.TypeToken
import com.dravador.data_model.models.CategoryContainerInfo
import com.dravador.data_model.models.MetaItem
import com.dravador.data_model.models.PMSizeItem
import com.dravador.data.models.SizeSet
import com.dravador.data_model.models.price.PriceRange
import com.dravador.data_model.models.toOld
import com.dravador.db.catalog.sizes.SizesSizeSetDataModel
import com.dravador.models.domains.Domain
import com.dravador.models.facets.Facets
import com.dravador.repository.catalog.CatalogRepository
import com.dravador.search.filters.FiltersViewModel.FilterData
import com.dravador.search.filters.FiltersViewModel.FilterData.IndividualFilter
import com.dravador.search.filters.FiltersViewModel.FilterType
import com.dravador.search.filters.FiltersViewModel.Launcher
import com.dravador.search.filters.helper.FilterDataModel.FilterItem
import com.dravador.search.results.model.SearchLaunchMode
import com.dravador.ui.fragments.MetaItemListViewFragment
import com.dravador.utils.FacetsHelper
import com.dravador.utils.ListingsFilterUtils
import com.dravador.utils.fromSizeToPMSizeItem
import com.dravador.utils.json.gson
import com.dravador.utils.meta_data.AvailabilityMetaData
import com.dravador.utils.meta_data.BrandsMetaItemPickerInfo
import com.dravador.utils.meta_data.MetaItemPickerInfo
import com.dravador.utils.meta_data.MySizePickerInfo
import com.dravador.utils.meta_data.NWTOptionsMetaData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchHandler(
	internal val homeDomain: Domain,
	internal val categoryRepository: CatalogRepository,
	private val coroutineScope: CoroutineScope,
	private val searchTrigger: String,
	private val facetsData: Facets,
	private val availabilityMeta: AvailabilityMetaData,
	private val filterConverter: FilterConverter,
	internal val offerUiEvent: (Launcher) -> Unit,
) {

	/**
	 * Built once at construction from the old-format facets; the color, brand and size pickers
	 * read facet lists from this helper, while the category and master pickers take facetsData
	 * itself.
	 */
	internal val facetsHelper = FacetsHelper(facetsData.toOld())

	fun handleFilterClick(
		launchMode: SearchLaunchMode,
		filterData: FilterData,
		filterDataModel: FilterDataModel
	) {
		// Every branch except SORT, MASTER_FILTER and COLOR casts filterData to IndividualFilter;
		// COLOR takes the master page's ColorFilter too. Unlisted types end in IllegalStateException.
		when (filterData.filterType) {
			FilterType.CATEGORY -> launchCategoryFilter(filterData)
			FilterType.SIZE -> launchSizesFilter(filterData, filterDataModel)
			FilterType.TYPE -> launchTypeFilter(filterData)
			FilterType.AVAILABILITY -> launchAvailabilityFilter(filterData)
			FilterType.CONDITION -> launchConditionFilter(filterData)
			FilterType.SHIPPING -> {
				// The nullable cast lets a missing filter item through as a null discount, but a
				// non-null item of another FilterItem type throws ClassCastException.
				val shippingDiscountVal =
					(filterData as IndividualFilter).filterItem as FilterItem.Shipping?
				offerUiEvent(
					Launcher.LaunchShippingDiscountFilter(
						shippingDiscountVal?.shippingDiscount,
						filterData.filterType.requestCode
					)
				)
			}
			FilterType.PRICE -> {
				val filterRange =
					(filterData as IndividualFilter).filterItem as FilterItem.PriceRange?
				val priceRangePayload = gson.toJson(
					filterRange?.priceAmountRangePayload ?: emptyList<PriceRange>(),
					object : TypeToken<List<PriceRange>>() {}.type
				)

				offerUiEvent(
					Launcher.LaunchPriceFilter(
						priceRangePayload,
						filterData.filterType.requestCode
					)
				)
			}
			FilterType.COLOR -> {
				// The master filter page may send a ColorFilter instead of an IndividualFilter, so
				// both shapes are unwrapped before the cast.
				val filterColor = (if (filterData is FilterData.ColorFilter) filterData.filterItem
					else (filterData as IndividualFilter).filterItem) as FilterItem.Color?
				val colors = facetsHelper.colorFacetList ?: emptyList()
				val selectedColor = filterColor?.colorList ?: emptyList()
				offerUiEvent(
					Launcher.LaunchColorFilter(
						colors,
						selectedColor,
						filterData.filterType.requestCode
					)
				)
			}
			FilterType.BRAND -> {
				launchBrandFilter(filterData)
			}
			FilterType.SORT -> {
				val sortOptions = MetaItemPickerInfo()

				// The sort choice comes from the whole filter model, not from filterData; if there
				// are several, the first SortBy item wins.
				val currentSelectedSort = filterDataModel.filterItems.firstOrNull { filterItem ->
					filterItem is FilterItem.SortBy
				}

				sortOptions.allItems = filterConverter.listingSortOptions.getSortOptions()
				// If no SortBy item is applied, currentSelection stays null.
				sortOptions.currentSelection =
					(currentSelectedSort?.let { it as? FilterItem.SortBy })?.let {
						MetaItem(
							it.displayName,
							it.label
						)
					}
				offerUiEvent(
					Launcher.LaunchSortFilter(
						sortOptions,
						filterData.filterType.requestCode
					)
				)
			}
			FilterType.MASTER_FILTER -> {
				offerUiEvent(
					Launcher.LaunchMasterFilter(
						filterData.filterType.requestCode,
						facetsData,
						launchMode
					)
				)
			}
			else -> error("unknown state")
		}
	}

	private fun launchConditionFilter(filterData: FilterData) {

		val filterNWT = (filterData as IndividualFilter).filterItem as FilterItem.Condition?

		val metaPickerInfo = MetaItemPickerInfo()
		metaPickerInfo.allItems = NWTOptionsMetaData.getConditionMetaItemsForFilters()
		// If no condition filter is applied, the default is the item with id "not_nwt"; if that
		// item is missing too, the selection is null.
		metaPickerInfo.currentSelection =
			filterNWT?.let { MetaItem(filterNWT.id, filterNWT.display, filterNWT.trackingLabel) }
				?: metaPickerInfo.allItems.firstOrNull() { it.id == "not_nwt" }

		offerUiEvent(
			Launcher.LaunchConditionFilter(
				metaPickerInfo,
				filterData.filterType.requestCode
			)
		)
	}

	private fun launchAvailabilityFilter(filterData: FilterData) {
		val filterAvailability = (filterData as IndividualFilter).filterItem as FilterItem.Availability?

		val metaPickerInfo = MetaItemPickerInfo()
		metaPickerInfo.allItems = availabilityMeta.availabilityList
		// Fallback order: the applied availability, then the "all_items" entry, then the "none"
		// entry, then null.
		metaPickerInfo.currentSelection =
			filterAvailability?.let {
				MetaItem(
					filterAvailability.id,
					filterAvailability.display,
					filterAvailability.trackingLabel
				)
			}
				?: metaPickerInfo.allItems.firstOrNull { it.id == "all_items" }
				?: metaPickerInfo.allItems.firstOrNull { it.id == "none" }

		offerUiEvent(
			Launcher.LaunchAvailabilityFilter(
				metaPickerInfo,
				filterData.filterType.requestCode
			)
		)
	}

	private fun launchTypeFilter(filterData: FilterData) {

		val filterType = (filterData as IndividualFilter).filterItem as FilterItem.Type?

		val metaPickerInfo = MetaItemPickerInfo()
		metaPickerInfo.allItems = NWTOptionsMetaData.getTypeItemsForFilters()
		// An applied type is matched by id against allItems, so the picker gets the list's own
		// instance; an unknown id yields null.
		metaPickerInfo.currentSelection = if (filterType != null) {
			metaPickerInfo.allItems.firstOrNull { it.id == filterType.id }
		} else {
			// first throws NoSuchElementException if the type list has no "none" entry.
			metaPickerInfo.allItems.first {
				it.id == "none"
			}
		}

		offerUiEvent(Launcher.LaunchTypeFilter(metaPickerInfo, filterData.filterType.requestCode))
	}

	private fun launchSizesFilter(filterData: FilterData, filterDataModel: FilterDataModel) {

		coroutineScope.launch {
			val sheetInfo = MySizePickerInfo()


			// The size sets depend on the category applied elsewhere in the model, so it is read
			// from filterDataModel rather than filterData.
			val currentCategorySelected = filterDataModel.filterItems.firstOrNull { filter ->
				filter is FilterItem.CategoryFilter
			}

			val currentCategory = currentCategorySelected?.let {
				(it as? FilterItem.CategoryFilter)?.category
			}

			val currentDepartment = currentCategorySelected?.let {
				(it as? FilterItem.CategoryFilter)?.department
			}

			// With no category applied, the repository is not queried and sheetInfo.sizeSets keeps
			// its default value.
			val sizesForCurrentCategoryAndDept = currentCategory?.let {
				categoryRepository.getAllSizeSetsAndSizesForCategory(
					currentCategory.id,
					homeDomain.defaultSizeSystem
				)
			}

			val currentSizeSelected =
				(filterData as IndividualFilter).filterItem as FilterItem.Size?
			currentSizeSelected?.sizes?.let {
				sheetInfo.selectedItems.addAll(it)
			}

			sheetInfo.currentCategory =
				currentCategory?.let { MetaItem(currentCategory.id, currentCategory.display) }

			// Each set's sizes are passed through getScrubbedSizeList against the unscrubbed size
			// facet list before the sheet shows them.
			sizesForCurrentCategoryAndDept?.let {
				sheetInfo.sizeSets = getSizeFromData(it)
				sheetInfo.sizeSets.forEach { set ->
					set.sizes =
						ListingsFilterUtils.getScrubbedSizeList(
							set.sizes,
							facetsHelper.getUnscrubbedFacetList(MetaItemListViewFragment.META_ITEM_MODES.SIZE_MODE)
						)
				}
			}

			sheetInfo.facets = facetsHelper.facetLists
			sheetInfo.setDepartment(currentDepartment?.id)
			sheetInfo.sizeFacetList =
				facetsHelper.getUnscrubbedFacetList(MetaItemListViewFragment.META_ITEM_MODES.SIZE_MODE)
			// This is false when no size filter is applied.
			sheetInfo.bIsMySizeEnabled = currentSizeSelected?.mySizeEnabled ?: false

			offerUiEvent(
				Launcher.LaunchSizesFilter(
					sheetInfo,
					filterData.filterType.requestCode
				)
			)
		}
	}

	/**
	 * Keeps the repository's order of size sets and converts each size with fromSizeToPMSizeItem;
	 * for example, sets holding 3 and 0 sizes give two SizeSets, and the second has an empty list.
	 * Empty input returns an empty list.
	 */
	internal fun getSizeFromData(sizeSetsAndSizes: List<SizesSizeSetDataModel>): List<SizeSet> {
		val sizeSets = mutableListOf<SizeSet>()
		for (sizeSet in sizeSetsAndSizes) {
			val sizes = mutableListOf<PMSizeItem>()
			for (sz in sizeSet.sizes) {
				sizes.add(sz.fromSizeToPMSizeItem())
			}
			val s = SizeSet(sizeSet.sizSet.id, sizeSet.sizSet.name, sizes)
			sizeSets.add(s)
		}
		return sizeSets
	}

	private fun launchBrandFilter(filterData: FilterData) {
		val brandFilter = BrandsMetaItemPickerInfo()
		facetsData.toOld()
		// Brands are added only when the facet list is non-null and non-empty; otherwise allItems
		// keeps whatever BrandsMetaItemPickerInfo starts with.
		if (facetsHelper.brandsFacetList?.isNotEmpty() == true) {
			brandFilter.allItems.addAll(facetsHelper.brandsFacetList!!)
		}

		val selectedBrand = (filterData as IndividualFilter).filterItem as FilterItem.Brand?
		selectedBrand?.let { brandFilter.currentSelection = MetaItem(selectedBrand.display, selectedBrand.display) }
		offerUiEvent(
			Launcher.LaunchBrandFilter(
				brandFilter,
				filterData.filterType.requestCode
			)
		)
	}

	private fun launchCategoryFilter(filterData: FilterData) {

		val filterCategory = (filterData as IndividualFilter).filterItem as FilterItem.CategoryFilter?

		val categoryInfo = CategoryContainerInfo()
		categoryInfo.department = filterCategory?.department?.id
		// With no department applied, the picker is flagged as showing all departments; otherwise
		// the flag is left at its default.
		if (categoryInfo.department == null) {
			categoryInfo.isAllDepartmentSet = true
		}
		categoryInfo.category = filterCategory?.category?.id
		// subCategories is null when no subcategory is applied, and otherwise holds a single id.
		categoryInfo.subCategories = filterCategory?.subCategory?.id?.let { listOf(it) }
		// Each category launch passes a new toOld conversion of the facets, not the one held by
		// facetsHelper.
		categoryInfo.facets = facetsData.toOld()
		categoryInfo.searchTrigger = searchTrigger

		offerUiEvent(
			Launcher.LaunchCategoryFilter(
				categoryInfo,
				filterData.filterType.requestCode
			)
		)
	}


}
