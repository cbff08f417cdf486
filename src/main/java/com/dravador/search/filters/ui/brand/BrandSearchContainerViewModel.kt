/*
 * Holds the state for the brand search screen and turns the chosen brand into a UI event. It reads
 * its launch mode from saved state, builds the tab list from that mode and keeps the current
 * search query. The screen's transition mode decides whether the brand is passed back or used to
 * open a user list or a channel. Factory builds the view model from the fragment's dependency
 * component.
 */
package com.dravador.search.filters.ui.brand

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import com.google.gson.Gson
import com.dravador.application.userMySizeSetting
import com.dravador.core.string.StringOnly
import com.dravador.core.string.StringResOnly
import com.dravador.core.viewmodel.BaseViewModel
import com.dravador.models.listing.brand.BrandSearchItem
import com.dravador.repository.catalog.CatalogRepository
import com.dravador.resources.R
import com.dravador.search.filters.helper.MySizeHelper
import com.dravador.ui.fragments.PMFragment
import com.dravador.ui.fragments.UserListV2Fragment
import com.dravador.utils.PeopleFilterModel
import com.dravador.utils.SearchFilterModel
import com.dravador.utils.toMetaItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.runBlocking

class BrandSearchContainerViewModel(
    private val gson: Gson,
    private val enableMySize: Boolean,
    private val availabilityFilter: String,

    private val catalogRepository: CatalogRepository,

    private val handle: SavedStateHandle
) : BaseViewModel() {
    var currentTab = 0
    /**
     * The launch mode is read once, at construction, from the "MODE" entry, and a missing entry
     * throws IllegalArgumentException. The tabs getter and returnSelectedBrand both depend on this
     * value.
     */
    val launchMode: BrandSearchFilterLaunchMode = requireNotNull(handle.get<BrandSearchFilterLaunchMode>("MODE")) {
        "Value for \"MODE\" not present!!"
    }

    private val _query = MutableStateFlow<String?>(null)
    /**
     * Exposed read-only, so only updateQuery can change it. The value is null until a query is
     * set.
     */
    val query: StateFlow<String?> = _query.asStateFlow()

    fun updateQuery(newQuery: String?) {
        _query.value = newQuery
    }

    // Rebuilt on every access; department tabs are loaded synchronously from the repository
    val tabs: Map<Int, TabData>
        get() = if (launchMode.mode == BrandSearchMode.BRAND_FILTER
            || launchMode.mode == BrandSearchMode.BRAND_BROWSE_FOLLOW
        ) {
            // In brand filter and follow modes there is a single "All" tab that shares the
            // unmodified launch mode.
            mapOf(
                0 to TabData(launchMode, StringResOnly(R.string.all))
            )
        } else {
            // In other modes, department i sits at key i + 1 after the "All" tab. For example,
            // three departments give keys 0..3, and each department tab carries a launch mode copy
            // holding that department's id.
            mapOf(
                0 to TabData(launchMode, StringResOnly(R.string.all))
            ) + runBlocking { catalogRepository.getAllDepartments() }.mapIndexed { index, department ->
                index + 1 to TabData(
                    launchMode.copy(departmentId = department.id), StringOnly(department.name)
                )
            }
        }

    fun returnSelectedBrand(data: Map<String, Any?>) {
        // getValue throws if "DATA_SELECTED" is missing, but a null value is allowed and reads as
        // no brand.
        val selectedBrand = data.getValue("DATA_SELECTED") as BrandSearchItem?
        when (launchMode.transitionMode) {
            TransitionMode.BACKWARD -> {
                // The brand goes back as Gson JSON of its meta item. "SELECTED_DEPARTMENT" must be
                // present, but a non-String value becomes null.
                val passbackData = mapOf(
                    "DATA_SELECTED" to gson.toJson(selectedBrand?.toMetaItem()),
                    "SELECTED_DEPARTMENT" to data.getValue("SELECTED_DEPARTMENT") as? String
                )
                offerUiEvent(
                    BrandSearchUiEvents.PassBackResults(passbackData)
                )
            }
            TransitionMode.FORWARD_USER_LIST -> {
                // Builds a people filter triggered by brand, with the selected brand as its
                // producer brand, and opens the user list in filter mode.
                val data = PeopleFilterModel().also {
                    it.searchTriggerMode = PeopleFilterModel.SEARCH_TRIGGER_MODE.BRAND
                    it.setProducerBrands(selectedBrand?.toMetaItem())
                }
                offerUiEvent(
                    BrandSearchUiEvents.LaunchUserList(
                        mapOf("MODE" to UserListV2Fragment.USER_LIST_MODE.FILTER_MODE.name),
                        data
                    )
                )
            }
            TransitionMode.FORWARD_CHANNEL -> {
                // Opens the brand channel named by the brand with no filter model attached.
                offerUiEvent(
                    BrandSearchUiEvents.LaunchChannel(
                        mapOf(
                            "CHANNEL_TYPE" to selectedBrand?.brandName,
                            "CHANNEL_GROUP" to "brand",
                        ), null
                    )
                )
            }
            TransitionMode.FORWARD_SEARCH_FILTER -> {
                // Builds a search filter model from the My Size flag and availability filter
                // passed to the constructor. It sets the category, size, department, feature and
                // color facets and the selected brand.
                val data: SearchFilterModel = SearchFilterModel().also {
                    it.enableMySizeFilter(enableMySize)
                    it.setAvailability(availabilityFilter)
                    it.setFacet("category_v2")
                    it.setFacet("size")
                    it.setBrand(selectedBrand?.brandName)
                    it.setFacet("department")
                    it.setFacet("category_feature")
                    it.setFacet("color")
                }
                offerUiEvent(
                    BrandSearchUiEvents.LaunchChannel(
                        mapOf(
                            "CHANNEL_GROUP" to "brand",
                            "CHANNEL_TYPE" to selectedBrand?.brandName,
                        ), data
                    )
                )
            }
            else -> {}
        }
    }

    class Factory(
        private val fragment: PMFragment,
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
            // All constructor dependencies come from the fragment's component. MySizeHelper
            // decides from the session and feature settings whether the My Size filter is on for
            // the fragment's local experience.
            return with(fragment.fragmentComponent) {
                val mySizeHelper = MySizeHelper(
                    featureManager,
                    session.isMySizeSet,
                    sessionStore.userMySizeSetting(),
                    session,
                    null
                )
                // The saved state handle is created from the creation extras, which is where the
                // "MODE" value read at construction comes from.
                BrandSearchContainerViewModel(
                    gson,
                    mySizeHelper.enableMySize(fragment.localExperience),
                    featureManager.droppingSoonFeature.availabilityFilter,
                    categoriesRepository,
                    extras.createSavedStateHandle()
                )
            } as T
        }
    }
}
