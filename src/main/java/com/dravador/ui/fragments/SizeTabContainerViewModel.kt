/*
 * Backs a tabbed size picker: it reads its arguments from the SavedStateHandle, loads size systems
 * and a category's size sets from the catalog repository, and publishes them as SizeSetsData along
 * with one-shot loading and reset events. On creation it indexes the preselected sizes by id, then
 * combines two repository flows. The first emission that carries size systems fixes the default
 * system, and the first non-empty size sets fill the data. updateSizeSystem writes a new choice
 * back into the handle and reloads the sets with a one-off fetch. Picked sizes enter and leave as
 * JSON through Gson.
 */
package com.dravador.ui.fragments

import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dravador.core.Event
import com.dravador.data_model.models.SizeQuantity
import com.dravador.db.catalog.size_sets.SizeSetDataModel
import com.dravador.db.catalog.size_system.SizeSystem
import com.dravador.db.catalog.sizes.SizesSizeSetDataModel
import com.dravador.db.catalog.sizes.getSizeSetMapList
import com.dravador.repository.catalog.CatalogRepository
import com.dravador.ui.fragments.onramp.sizes.SizeInfo
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.Locale

/**
 * The showMeasurementChart parameter decides only whether the chart lookup runs at all; the method
 * of the same name also checks the loaded data.
 */
class SizeTabContainerViewModel(
    private val showMeasurementChart: Boolean,
    private val catalogRepository: CatalogRepository,
    private val gson: Gson,
    val handle: SavedStateHandle,
) : ViewModel() {

    private val _sizeSelectionData = MutableLiveData<SizeSetsData>()
    val sizeSelectionData: LiveData<SizeSetsData> = _sizeSelectionData

    private val _uiEvent = MutableLiveData<Event<UiModel>>()
    val uiEvent: LiveData<Event<UiModel>> = _uiEvent


    /**
     * Multi-selection and the custom option stay on unless the caller passes false, and the size
     * system falls back to "us".
     */
    val isMultiSelectionMode: Boolean = handle["SELECTION_MODE"] ?: true
    val showCustomOption: Boolean = handle["SHOW_CUSTOM_OPTION"] ?: true
    val categoryLabel : String? = handle["CATEGORY_LABEL"]
    val sizeSystem : String  = handle["SIZE_SYSTEM"] ?: "us"
    /**
     * Either restored from the handle or picked when the size systems load; every new value is
     * written back under the same key.
     */
    var defaultSizeSystem : SizeSystem? = handle["DEFAULT_SELECTED_SIZE_SYSTEM"]

    /**
     * A missing category id makes construction throw.
     */
    private val categoryId :String = handle["CATEGORY_ID"] ?: throw IllegalArgumentException("Required value was null.")

    private val selectedSizeString= handle.get<String>("SELECTED_SIZES")

    /**
     * Gson returns null for a null JSON string, so no SELECTED_SIZES argument yields an empty
     * list.
     */
    val selectedSizeQuantities = gson.fromJson<ArrayList<SizeQuantity>>(selectedSizeString,object : TypeToken<ArrayList<SizeQuantity>>() {}.type) ?: arrayListOf()
    /**
     * Keyed by SizeQuantity.id; if two entries share an id, the later one stays.
     */
    lateinit var selectedSizeQuantitiesMap: HashMap<String, SizeQuantity>
    init {
        // The map is built before the fetch starts, so it already exists when data arrives.
        viewModelScope.launch {
            setQuantitiesMap()
            fetchSizeSystems()
        }
    }

    fun setQuantitiesMap(){
        selectedSizeQuantitiesMap = HashMap<String, SizeQuantity>()
        selectedSizeQuantities.forEach {
            selectedSizeQuantitiesMap.put(it.id,it)
        }
    }

    lateinit var sizeSystems: List<SizeSystem>

    // Waits for both the size systems and the category's size sets before filling in the selection data
    private fun fetchSizeSystems() {
        _uiEvent.value = Event(UiModel.ShowLoading)
        combine(catalogRepository.getAllSizeSystems(),
            catalogRepository.getObservableAllSizeSetsAndSizesForCategory(
                categoryId,sizeSystem
            ), transform = { sizeSystem, sizeSets ->
                Timber.d("collect called")
                if(!::sizeSystems.isInitialized && sizeSystem.isNotEmpty()){
                    // Runs only for the first non-empty size-system emission, because later
                    // emissions find the lateinit already set. A default restored from the handle
                    // is kept.
                    sizeSystems = sizeSystem.filterNotNull()
                    if(defaultSizeSystem == null){
                        defaultSizeSystem = getDefaultSizeSystem(sizeSystems)
                    }
                    defaultSizeSystem?.let { handle["DEFAULT_SELECTED_SIZE_SYSTEM"] = it }
                }

                if(getSizeSets().isEmpty() && sizeSets.isNotEmpty()){
                    // Fills the data only while no sets are shown; once data exists, later
                    // emissions change nothing and a system switch reloads through fetchSizeSets.
                    setData(sizeSets.getSizeSetMapList())
                }
            }).launchIn(viewModelScope)
    }

    private fun getDefaultSizeSystem(sizeSystemList: List<SizeSystem>) : SizeSystem? {
        // With sizeSystem "us", the entry whose id is "us" wins; with no match the first entry is
        // used, and an empty list keeps the current default.
        return sizeSystemList.find { it.id ==  sizeSystem } ?: run {
            if(sizeSystemList.isNotEmpty()){
                return sizeSystemList[0]
            }else{
                defaultSizeSystem
            }
        }
    }


    private suspend fun setData(allSizes: List<SizesSizeSetDataModel>?) {
        // Null or empty input leaves the previous data as it was and ends the loading state.
        if (allSizes.isNullOrEmpty()) {
            _uiEvent.value = Event(UiModel.StopLoading)
            return
        }

        // Size sets without sizes are dropped, so three sets where one has no sizes give two
        // entries.
        val clearedList = arrayListOf<SizeSetDataModel>()
        allSizes.forEach { sizeSizeSetDataModel ->
            if (sizeSizeSetDataModel.sizes.isNotEmpty()) {
                clearedList.add(sizeSizeSetDataModel.sizSet)
            }
        }

        // Chart info is built only when the flag is on and the chart has both inches and size
        // systems; null keeps showMeasurementChart false.
        val measurementChartInfo = if (!showMeasurementChart) null else {
            val measurementChart =
                catalogRepository.getMeasurementChartFromCategory(categoryId)
            if(measurementChart?.inches.isNullOrEmpty() || measurementChart?.sizeSystems.isNullOrEmpty()) null
                else setUpMeasurementChartInfo()
        }
        _uiEvent.value = Event(UiModel.StopLoading)
        // The system id comes from the current default, and this throws if none was chosen.
        _sizeSelectionData.value = SizeSetsData(clearedList, defaultSizeSystem?.id ?: throw IllegalArgumentException("Required value was null."),measurementChartInfo)
    }

    private suspend fun setUpMeasurementChartInfo() : MeasurementChartInfo {
        // Throws if the category is not found.
        val category = catalogRepository.getCategoryFromId(categoryId) ?: throw IllegalArgumentException("Required value was null.")
        return MeasurementChartInfo(category.canonicalName,category.id,category.departmentName)
    }

    /** The onboarding sizes step opens the picker with IS_ONRAMP_REDESIGN and takes one SizeInfo back. */
    val isOnRampRedesign: Boolean = handle["IS_ONRAMP_REDESIGN"] ?: false

    /** The first picked size as the onboarding step saves and shows it; null with no pick. */
    fun getSelectedSizeInfo(): SizeInfo? =
        selectedSizeQuantities.firstOrNull()?.let { SizeInfo(it.id, it.sizeItem.sizeDisplay) }

    /**
     * Serializes with the same type token used to read SELECTED_SIZES, so the string can be passed
     * back in.
     */
    fun getSelectedSizeQuantitiesString(): String {
        return gson.toJson(selectedSizeQuantities,object : TypeToken<ArrayList<SizeQuantity>>() {}.type)
    }

    /**
     * Shows loading first; setData ends it on every path.
     */
    private suspend fun fetchSizeSets(system: String) {
        _uiEvent.value = Event(UiModel.ShowLoading)
        val allSizes = catalogRepository.getAllSizeSetsAndSizesForCategory(categoryId,system)
        setData(allSizes)

    }

    /**
     * Empty until the first data is published, which is what the flow's one-time fill checks.
     */
    fun getSizeSets(): ArrayList<SizeSetDataModel> {
        return sizeSelectionData.value?.sizeSets ?: arrayListOf()
    }

    /**
     * Matches by name, not id, and the name must be in sizeSystems or first throws. ResetTabs is
     * sent before the reload begins.
     */
    fun updateSizeSystem(sizeSystem: String) {
        if(sizeSystem == defaultSizeSystem?.name) {
            return
        }else{
            defaultSizeSystem = sizeSystems.first { it.name == sizeSystem }
            _uiEvent.value = Event(UiModel.ResetTabs)
            viewModelScope.launch {
                handle["DEFAULT_SELECTED_SIZE_SYSTEM"] = defaultSizeSystem
                handle["SIZE_SYSTEM"] = defaultSizeSystem?.id ?: throw IllegalArgumentException("Required value was null.")
                fetchSizeSets(defaultSizeSystem?.id ?: throw IllegalArgumentException("Required value was null."))
            }
        }

    }

    /**
     * The selector shows only when no category label was passed and a default system exists.
     */
    fun showSizeSystemSelection(): Boolean {
        return (TextUtils.isEmpty(categoryLabel) && defaultSizeSystem != null)
    }

    fun showMeasurementChart() : Boolean{
        if(showSizeSystemSelection()) return sizeSelectionData.value?.measurementChartInfo != null
        return false
    }

    /**
     * Throws unless chart info was loaded, so call it only when showMeasurementChart is true; a
     * system name "US" is sent as "us".
     */
    fun getChartBundle() : Bundle{
        val measurementChartInfo = sizeSelectionData.value?.measurementChartInfo ?: throw IllegalArgumentException("Required value was null.")
        return Bundle().apply {
            putString("CATEGORY_NAME", measurementChartInfo.categoryName)
            putString("SELECTED_DEPARTMENT", measurementChartInfo.departmentName)
            putString("CATEGORY_ID",measurementChartInfo.categoryID)
            putString("SIZE_SYSTEM",(defaultSizeSystem?.name ?: sizeSystem).lowercase(
                Locale.US))
        }
    }

    /**
     * sizeSystem holds the id of the system the sets were loaded for.
     */
    data class SizeSetsData(
        val sizeSets : ArrayList<SizeSetDataModel>,
        val sizeSystem : String,
        val measurementChartInfo: MeasurementChartInfo?
    )

    data class MeasurementChartInfo(
        val categoryName : String,
        val categoryID :String,
        val departmentName : String
    )

    /**
     * Each event is wrapped in Event when posted, so one emission can be handled once.
     */
    sealed class UiModel{
        object ShowLoading : UiModel()
        object StopLoading : UiModel()
        object ResetTabs : UiModel()
    }
}
