/*
 * Blocking catalog lookups for the older screens, in the shapes they use (MetaItem, PMSizeItem,
 * PoshColor, SizeQuantity, SizeSet): departments, categories, sub categories, size sets, sizes and
 * colors read from the catalog tables of PoshDatabase. init() runs once the catalog is stored
 * (CatalogUpdater); it resolves the ids of the categories that my-size settings name (DRESSES_ID,
 * MENS_SHOES_ID, ...) from the stored catalog and builds the market that holds every department.
 * The user's recent searches come from GlobalDbController.
 */
package com.dravador.db

import com.dravador.application.PMApplication
import com.dravador.controllers.GlobalDbController
import com.dravador.data.models.SizeSet
import com.dravador.data_model.models.ListingsSuggestedSearchItem
import com.dravador.data_model.models.MetaItem
import com.dravador.data_model.models.PMSizeItem
import com.dravador.data_model.models.PoshColor
import com.dravador.data_model.models.SizeQuantity
import com.dravador.data_model.models.inner_models.Department
import com.dravador.db.catalog.category.Category
import com.dravador.db.catalog.size_sets.SizeSetDataModel
import com.dravador.db.catalog.sizes.Size
import com.dravador.repository.catalog.CatalogRepository
import com.dravador.utils.meta_data.Market
import kotlinx.coroutines.runBlocking

object DbApi {

    const val WOMEN_DEPARTMENT_ID = "000e8975d97b4e80ef00a955"
    const val MEN_DEPARTMENT_ID = "01008c10d97b4e1245005764"
    const val KIDS_DEPARTMENT_ID = "20008c10d97b4e1245005764"

    /** Size system used when a caller names none. */
    private const val DEFAULT_SIZE_SYSTEM = "us"

    /** How many saved searches the recent-search rows read before keeping the unique ones. */
    private const val SAVED_SEARCH_COUNT = 50

    // Ids of the categories that my-size settings name; empty until init() finds them.
    @JvmField var DRESSES_ID = ""
    @JvmField var PANTS_ID = ""
    @JvmField var SHOES_ID = ""
    @JvmField var JEANS_ID = ""
    @JvmField var SWEATERS_ID = ""
    @JvmField var KIDS_SHOES_ID = ""
    @JvmField var KIDS_BOTTOMS_ID = ""
    @JvmField var KIDS_SHIRTS_TOPS_ID = ""
    @JvmField var MENS_SHIRTS_ID = ""
    @JvmField var MENS_SUITS_BLAZERS_ID = ""
    @JvmField var MENS_SWEATERS_ID = ""
    @JvmField var MENS_PANTS_ID = ""
    @JvmField var MENS_SHOES_ID = ""

    /** The market of every department ("all"). */
    @JvmField var allMarket: Market = allMarketOf(emptyList())

    /** Request key of each my-size category, by category id. */
    private val categoryKeys = mutableMapOf<String, String>()

    private val catalogRepository: CatalogRepository by lazy {
        CatalogRepository.getInstance(PMApplication.getApplicationObject().applicationShadowComponent.poshDatabase)
    }

    /**
     * Resolves the my-size category ids by department and name in the stored catalog, and the
     * departments of the "all" market.
     */
    @JvmStatic
    fun init() {
        val categories = runBlocking { catalogRepository.getAllCategories() }
        fun find(departmentId: String, name: String, key: String): String {
            val id = categories.firstOrNull {
                it.departmentId == departmentId && it.canonicalName.startsWith(name, ignoreCase = true)
            }?.id ?: return ""
            categoryKeys[id] = key
            return id
        }
        DRESSES_ID = find(WOMEN_DEPARTMENT_ID, "Dresses", "dresses")
        PANTS_ID = find(WOMEN_DEPARTMENT_ID, "Pants", "pants")
        SHOES_ID = find(WOMEN_DEPARTMENT_ID, "Shoes", "shoes")
        JEANS_ID = find(WOMEN_DEPARTMENT_ID, "Jeans", "denim")
        SWEATERS_ID = find(WOMEN_DEPARTMENT_ID, "Sweaters", "sweaters")
        KIDS_SHOES_ID = find(KIDS_DEPARTMENT_ID, "Shoes", "kids_shoes")
        KIDS_BOTTOMS_ID = find(KIDS_DEPARTMENT_ID, "Bottoms", "kids_bottoms")
        KIDS_SHIRTS_TOPS_ID = find(KIDS_DEPARTMENT_ID, "Shirts", "kids_shirts_tops")
        MENS_SHIRTS_ID = find(MEN_DEPARTMENT_ID, "Shirts", "men_shirts")
        MENS_SUITS_BLAZERS_ID = find(MEN_DEPARTMENT_ID, "Suits", "men_suits_blazers")
        MENS_SWEATERS_ID = find(MEN_DEPARTMENT_ID, "Sweaters", "men_sweaters")
        MENS_PANTS_ID = find(MEN_DEPARTMENT_ID, "Pants", "men_pants")
        MENS_SHOES_ID = find(MEN_DEPARTMENT_ID, "Shoes", "men_shoes")
        val departments = runBlocking { catalogRepository.getAllDepartments() }.orEmpty()
        allMarket = allMarketOf(departments.map { it.id })
    }

    private fun allMarketOf(departmentIds: List<String>) =
        Market(Market.ALL, "All", "All", 0, departmentIds, null)

    /** The my-size request key of the category ("dresses", "men_shoes", ...), or null. */
    @JvmStatic
    fun getCategoryKey(categoryId: String?): String? = categoryKeys[categoryId]

    // ---- departments ----

    @JvmStatic
    fun getDepartments(): List<Department> =
        runBlocking { catalogRepository.getAllDepartments() }.orEmpty().map { Department(it.id, it.name) }

    /** The department's name, or an empty text when the catalog lacks it. */
    @JvmStatic
    fun getDepartmentDisplay(departmentId: String?): String {
        if (departmentId == null) return ""
        return orNull { catalogRepository.getDepartmentById(departmentId) }?.name ?: ""
    }

    /** The department of the category, as id and name. */
    @JvmStatic
    fun getDepartmentFromCategoryId(categoryId: String): MetaItem? =
        orNull { catalogRepository.getDepartmentForCategory(categoryId) }
            ?.let { MetaItem(it.departmentId, it.departmentName) }

    // ---- categories ----

    @JvmStatic
    fun getAllCategories(): List<MetaItem> =
        runBlocking { catalogRepository.getAllCategories() }.map { it.toMetaItem() }

    @JvmStatic
    fun getAllCategoriesForDepartment(departmentId: String): List<MetaItem> =
        runBlocking { catalogRepository.getAllCategoriesForDepartment(departmentId) }.map { it.toMetaItem() }

    /** The department's categories that my-size settings name (those init resolved). */
    @JvmStatic
    fun getCategoriesFor(departmentId: String): List<MetaItem> =
        getAllCategoriesForDepartment(departmentId).filter { it.id in categoryKeys }

    @JvmStatic
    fun getCategoryFromId(categoryId: String): MetaItem? =
        orNull { catalogRepository.getCategoryFromId(categoryId) }?.toMetaItem()

    @JvmStatic
    fun getCategoryByDepartment(categoryId: String, departmentId: String): MetaItem? =
        orNull { catalogRepository.getCategoryByDepartment(categoryId, departmentId) }?.toMetaItem()

    @JvmStatic
    fun getCategoriesBySizeSetTagAndDepartment(tag: String?, departmentId: String): List<MetaItem> =
        runBlocking { catalogRepository.getCategoriesBySizeSetTagAndDepartment(tag, departmentId) }
            .map { it.toMetaItem() }

    @JvmStatic
    fun getCategoriesBySizeSetIdAndDepartment(sizeSetId: String, departmentId: String): List<MetaItem> =
        runBlocking { catalogRepository.getCategoriesBySizeSetIdAndDepartment(sizeSetId, departmentId) }
            .map { it.toMetaItem() }

    /** The category the size set belongs to. */
    @JvmStatic
    fun getCategoryItemFromSizeSet(sizeSetId: String): MetaItem? =
        orNull { catalogRepository.getCategoryItemFromSizeSet(sizeSetId) }?.toMetaItem()

    @JvmStatic
    fun getSubCategoriesForCategory(categoryId: String): List<MetaItem> =
        runBlocking { catalogRepository.getAllSubCategoriesForCategory(categoryId) }.map { MetaItem(it.id, it.name) }

    @JvmStatic
    fun getSubCategoryFromId(subCategoryId: String): MetaItem? =
        GlobalDbController.getGlobalDbController().getSubCategoryFromId(subCategoryId)

    /** Listing conditions a search can filter by: new with tags or not. */
    @JvmStatic
    fun getAllConditions(): List<MetaItem> = listOf(MetaItem("nwt", "NWT"), MetaItem("not_nwt", "Not NWT"))

    // ---- sizes ----

    @JvmStatic
    fun getAllSizeSetsAndSizesForCategory(categoryId: String): List<SizeSet> =
        getAllSizeSetsAndSizesForCategory(categoryId, DEFAULT_SIZE_SYSTEM)

    /** The category's size sets, each with its sizes in the size system. */
    @JvmStatic
    fun getAllSizeSetsAndSizesForCategory(categoryId: String, sizeSystem: String?): List<SizeSet> =
        runBlocking {
            catalogRepository.getAllSizeSetsAndSizesForCategory(categoryId, sizeSystem ?: DEFAULT_SIZE_SYSTEM)
        }.map { model ->
            SizeSet(model.sizSet.id, model.sizSet.name, model.sizes.map { it.toSizeItem() })
        }

    @JvmStatic
    fun getSizeSetItemById(sizeSetId: String): SizeSetDataModel? = orNull { catalogRepository.getSizeSetById(sizeSetId) }

    /** The size set of the category that carries the tag. */
    @JvmStatic
    fun getSizeSetItemByCategoryId(tag: String, categoryId: String): SizeSetDataModel? =
        orNull { catalogRepository.getSizeSetItemByCategoryId(tag, categoryId) }

    @JvmStatic
    fun getSizeItemFromSizeId(sizeId: String?): PMSizeItem? {
        if (sizeId == null) return null
        return orNull { catalogRepository.getSizeItemFromSizeId(sizeId) }?.toSizeItem()
    }

    @JvmStatic
    fun getMatchingSizesFromIds(categoryId: String, sizeIds: Array<String>): List<PMSizeItem> =
        runBlocking { catalogRepository.getMatchingSizesFromIds(categoryId, sizeIds) }.map { it.toSizeItem() }

    /** Sizes named name in the size sets, as size quantities with nothing in stock yet. */
    @JvmStatic
    fun getAllSizesWithLabelInSizeSets(name: String, sizeSetIds: Array<String>, sizeSystem: String): List<SizeQuantity> =
        runBlocking { catalogRepository.getAllSizesWithNameInSizeSets(name, sizeSetIds, sizeSystem) }
            .map { SizeQuantity(null, 0, 0, 0, it.toSizeItem(), null, it.sizeSystem, null) }

    // ---- colors ----

    @JvmStatic
    fun getAllColors(): List<PoshColor> =
        runBlocking { catalogRepository.getAllColors() }.map { PoshColor(it.name, it.rgb) }

    // ---- recent searches ----

    /**
     * The user's recent searches in the market's departments (or in all of them), each keyword and
     * kind once.
     */
    @JvmStatic
    fun getUniqueSavedSearches(localExperience: String?): List<ListingsSuggestedSearchItem> {
        val departments = localExperience?.let { orNullPlain { Market.getDepartmentsForMarket(it) } }
        return GlobalDbController.getGlobalDbController()
            .getSavedSearches(SAVED_SEARCH_COUNT, null)
            .filter { departments == null || it.department == null || it.department in departments }
            .distinct()
    }

    private fun Category.toMetaItem() = MetaItem(id, canonicalName)

    private fun Size.toSizeItem() =
        PMSizeItem(sizeId, display, displayWithSetId, displayWithSetAndSystem, displayWithSystem, sizeSystem)

    /** Room's single-row lookups throw when nothing matches; that is a null here. */
    private fun <T> orNull(block: suspend () -> T?): T? =
        runBlocking { runCatching { block() }.getOrNull() }

    private fun <T> orNullPlain(block: () -> T?): T? = runCatching { block() }.getOrNull()
}
