/*
 * Exposes the stored product catalog by passing nearly every read straight to one of four DAOs
 * taken from the database, and rewrites the whole catalog in a single write. updateCatalog turns
 * each entity list into prepared SQL statements through a matching bulk preparer, joins them into
 * one list in a fixed order, and hands that list to catalogDao in one call. The DAOs are fetched
 * once when the object is built and reused by every method. Only two reads change what the DAO
 * returns: one asserts a result is non-null and one groups joined rows.
 */
package com.dravador.repository.catalog

import androidx.sqlite.db.SimpleSQLiteQuery

import com.dravador.database.PoshDatabase
import com.dravador.database.converter.Converters
import com.dravador.db.catalog.category.Category
import com.dravador.db.catalog.category.CategoryDao
import com.dravador.db.catalog.colors.Color
import com.dravador.db.catalog.colors.ColorDao
import com.dravador.db.catalog.dao.CatalogDao
import com.dravador.db.catalog.department.Department
import com.dravador.db.catalog.inserters.CategoryBulkQueryPreparer
import com.dravador.db.catalog.inserters.ColorBulkQueryPreparer
import com.dravador.db.catalog.inserters.DepartmentBulkQueryPreparer
import com.dravador.db.catalog.inserters.MeasurementChartsBulkQueryPreparer
import com.dravador.db.catalog.inserters.SizeBulkQueryPreparer
import com.dravador.db.catalog.inserters.SizeSetBulkQueryPreparer
import com.dravador.db.catalog.inserters.SizeSystemBulkQueryPreparer
import com.dravador.db.catalog.inserters.SubCategoryBulkQueryPreparer
import com.dravador.db.catalog.size_sets.MeasurementChart
import com.dravador.db.catalog.size_sets.MeasurementChartDao
import com.dravador.db.catalog.size_sets.SizeChart
import com.dravador.db.catalog.size_sets.SizeSet
import com.dravador.db.catalog.size_sets.SizeSetDataModel
import com.dravador.db.catalog.size_system.SizeSystem
import com.dravador.db.catalog.sizes.AllSizesSizeSetModel
import com.dravador.db.catalog.sizes.Size
import com.dravador.db.catalog.sizes.SizeDao
import com.dravador.db.catalog.sizes.SizesSizeSetDataModel
import com.dravador.db.catalog.sizes.getSizeSetMapList
import com.dravador.db.catalog.category.sub.SubCategory

import kotlinx.coroutines.flow.Flow

/**
 * The converters default to a new Converters instance unless the caller supplies one; the same
 * instance is passed to the size set, size and measurement chart preparers, so any type conversion
 * they do goes through one object.
 */
class CatalogRepositoryImpl(
    poshDatabase: PoshDatabase,
    private val converters: Converters = Converters()
) :
    CatalogRepository {
    /**
     * catalogDao is used only for writing the whole catalog and for deleting everything; all reads
     * go through the other three DAOs.
     */
    private val catalogDao = poshDatabase.catalogDao()
    private val categoryDao = poshDatabase.categoryDao()
    private val colorDoa = poshDatabase.colorDoa()
    private val sizeDoa = poshDatabase.sizesDao()
    private val measurementChartDao = poshDatabase.measurementChartDoa()

    /**
     * Takes every catalog entity list at once and sends them to the database together, so
     * catalogDao receives one combined list of statements in a single call.
     */
    override suspend fun updateCatalog(
        categories: List<Category>,
        colors: List<Color>,
        departments: List<Department>,
        sizeSets: List<SizeSet>,
        sizes: List<Size>,
        subCategories: List<SubCategory>,
        sizeSystemList: List<SizeSystem>,
        measurementChartList: List<MeasurementChart>
    ) {
        // Each preparer turns its list into SimpleSQLiteQuery statements. Only the size set, size
        // and measurement chart preparers receive converters.
        val departmentQueries = DepartmentBulkQueryPreparer().prepare(departments)
        val categoryQueries = CategoryBulkQueryPreparer().prepare(categories)
        val subCategoryQueries = SubCategoryBulkQueryPreparer().prepare(subCategories)
        val sizeSystemQueries = SizeSystemBulkQueryPreparer().prepare(sizeSystemList)
        val sizeSetQueries = SizeSetBulkQueryPreparer(converters).prepare(sizeSets)
        val sizeQueries = SizeBulkQueryPreparer(converters).prepare(sizes)
        val measurementChartQueries = MeasurementChartsBulkQueryPreparer(converters).prepare(measurementChartList)
        val colorQueries = ColorBulkQueryPreparer().prepare(colors)

        // Statements are appended in this fixed sequence: departments, categories, size systems,
        // subcategories, size sets, sizes, measurement charts, then colors. This differs from the
        // order the preparers ran above, where subcategories were prepared before size systems.
        // Whatever order updateCatalogPerformant applies statements in follows this list, so
        // moving an addAll line changes that order.
        val allQueries = arrayListOf<SimpleSQLiteQuery>().apply {
            addAll(departmentQueries)
            addAll(categoryQueries)
            addAll(sizeSystemQueries)
            addAll(subCategoryQueries)
            addAll(sizeSetQueries)
            addAll(sizeQueries)
            addAll(measurementChartQueries)
            addAll(colorQueries)
        }
        // Receives every statement at once rather than one call per entity type.
        catalogDao.updateCatalogPerformant(allQueries)
    }

    /**
     * Removes catalog data through catalogDao; no other DAO is touched here.
     */
    override suspend fun deleteAllData() {
        catalogDao.deleteAllData()
    }

    override suspend fun getAllCategories(): List<Category> {
        return categoryDao.getAll()
    }

    override suspend fun getAllCategoriesCount(): Int {
        return categoryDao.getAllCategoriesCount()
    }

    override suspend fun getAllDepartments(): List<Department> {
        return categoryDao.getAllDepartments()
    }

    /**
     * Returns a Flow from the DAO instead of a one-time list, so collectors can receive the
     * department list again as the DAO emits updates.
     */
    override suspend fun getDepartments(): Flow<List<Department>> {
        return categoryDao.getDepartments()
    }

    override suspend fun getAllSizeSetsForCategory(categoryId: String): List<SizeSet> {
        return sizeDoa.getAllSizeSetsForCategory(categoryId)
    }

    override suspend fun getAllSizesForSizeSets(sizeSetId: String, sizeSystem: String): List<Size> {
        return sizeDoa.getAllSizesForSizeSets(sizeSetId, sizeSystem)
    }

    /**
     * ids is handed to the DAO unchanged as an array, together with the size system filter.
     */
    override suspend fun getAllSizeSForIDs(ids: Array<String>, sizeSystem: String): List<Size> {
        return sizeDoa.getAllSizeSForIDs(ids, sizeSystem)
    }

    override suspend fun getMatchingSizesFromIds(
        categoryId: String,
        ids: Array<String>
    ): List<Size> {
        return sizeDoa.getMatchingSizesFromIds(categoryId, ids)
    }

    override suspend fun getCategoryItemFromSizeSet(sizeSetId: String): Category {
        return categoryDao.getCategoryItemFromSizeSet(sizeSetId)
    }

    override suspend fun getDepartmentForCategory(categoryId: String): Category {
        return categoryDao.getDepartmentForCategory(categoryId)
    }

    /**
     * The result is nullable when no size set matches the id, unlike getSizeSetItemByCategoryId
     * below.
     */
    override suspend fun getSizeSetById(sizeSetId: String): SizeSetDataModel? {
        return sizeDoa.getSizeSetById(sizeSetId)
    }

    /**
     * The !! turns a null DAO result into a NullPointerException. Callers therefore always get a
     * SizeSetDataModel or an exception, never null.
     */
    override suspend fun getSizeSetItemByCategoryId(
        tag: String,
        categoryId: String
    ): SizeSetDataModel {
        return sizeDoa.getSizeSetItemByCategoryId(tag, categoryId)!!
    }

    override suspend fun getAllSizesForCategory(categoryId: String): List<Size> {
        return sizeDoa.getAllSizesForCategory(categoryId)
    }

    override suspend fun getDepartmentById(departmentId: String): Department {
        return categoryDao.getDepartmentById(departmentId)
    }

    override suspend fun getCategoryByDepartment(
        categoryId: String,
        departmentId: String
    ): Category {
        return categoryDao.getCategoryByDepartment(categoryId, departmentId)
    }

    override suspend fun getCategoryFromId(categoryId: String): Category {
        return categoryDao.getCategoryFromId(categoryId)
    }

    override suspend fun getCategoryFromLabel(label: String): List<Category> {
        return categoryDao.getCategoryFromLabel(label)
    }

    /**
     * tag is nullable and is passed to the DAO as is, so a null tag goes straight into its query.
     */
    override suspend fun getCategoriesBySizeSetTagAndDepartment(
        tag: String?,
        departmentId: String
    ): List<Category> {
        return categoryDao.getCategoriesBySizeSetTagAndDepartment(tag, departmentId)
    }

    override suspend fun getCategoriesBySizeSetIdAndDepartment(
        sizeSetId: String,
        departmentId: String
    ): List<Category> {
        return categoryDao.getCategoriesBySizeSetIdAndDepartment(sizeSetId, departmentId)
    }

    override suspend fun getAllCategoriesForDepartment(departmentId: String): List<Category> {
        return categoryDao.getAllCategoriesForDepartment(departmentId)
    }

    override suspend fun getAllCategoriesFormIds(listOfCategoriesIds: List<String>): List<Category> {
        return categoryDao.getAllCategoriesFormIds(listOfCategoriesIds)
    }

    override suspend fun getAllSubCategoriesForCategory(categoryId: String): List<SubCategory> {
        return categoryDao.getAllSubCategoriesForCategory(categoryId)
    }

    override suspend fun getSubCategoryFromId(subCategoryId: String): SubCategory {
        return categoryDao.getSubCategoryFromId(subCategoryId)
    }

    override suspend fun getSubCategoryFromLabel(label: String): SubCategory {
        return categoryDao.getSubCategoryFromLabel(label)
    }

    override suspend fun getAllColors(): List<Color> {
        return colorDoa.getAllColors()
    }

    override suspend fun getColorFromName(name: String): Color {
        return colorDoa.getColorFromName(name)
    }

    override suspend fun getSizeChartForCategory(categoryId: String): List<SizeChart> {
        return sizeDoa.getSizeChartForCategory(categoryId)
    }

    /**
     * Not suspend. It returns a Flow immediately and does no database work until the Flow is
     * collected.
     */
    override  fun getAllSizeSystems(): Flow<List<SizeSystem>> {
        return sizeDoa.getAllSizeSystems()
    }

    /**
     * Narrows sizes by name, by the given size set ids and by size system, all in one DAO query.
     */
    override suspend fun getAllSizesWithNameInSizeSets(
        name: String,
        sizeSetIds: Array<String>,
        sizeSystem: String
    ): List<Size> {
        return sizeDoa.getAllSizesWithNameInSizeSets(name, sizeSetIds, sizeSystem)
    }

    /**
     * The DAO result is converted with getSizeSetMapList into a list of SizesSizeSetDataModel
     * before it is returned, so callers get grouped models rather than the raw DAO rows.
     */
    override suspend fun getAllSizeSetsAndSizesForCategory(
        categoryId: String,
        sizeSystem: String
    ): List<SizesSizeSetDataModel> {
        val result = sizeDoa.getAllSizeSetsAndSizesForCategory(
            categoryId,
            sizeSystem
        )
        return result.getSizeSetMapList()
    }

    /**
     * The observable version of the method above. It is not suspend, and it returns the DAO's
     * AllSizesSizeSetModel Flow without the getSizeSetMapList grouping step.
     */
    override fun getObservableAllSizeSetsAndSizesForCategory(
        categoryId: String,
        sizeSystem: String
    ): Flow<List<AllSizesSizeSetModel>> {
        return sizeDoa.getObservableAllSizeSetsAndSizesForCategory(categoryId, sizeSystem)
    }

    /**
     * Looks up the size set by both size id and category id; returns null when the DAO finds no
     * match.
     */
    override suspend fun getSizeSetForSize(sizeId: String, categoryId: String): SizeSetDataModel? {
        return sizeDoa.getSizeSetForSize(sizeId, categoryId)
    }

    override suspend fun getSizeItemFromSizeId(sizeId: String): Size? {
        return sizeDoa.getSizeItemFromSizeId(sizeId)
    }

    /**
     * Both category id and size set id are sent to the DAO; the result is null when no chart
     * matches.
     */
    override suspend fun getMeasurementChart(
        categoryId: String,
        sizeSetId: String
    ): MeasurementChart? {
        return measurementChartDao.getMeasurementChart(categoryId, sizeSetId)
    }

    /**
     * Looks up a chart by category id alone, with no size set filter; null when none is found.
     */
    override suspend fun getMeasurementChartFromCategory(categoryId: String): MeasurementChart? {
        return measurementChartDao.getMeasurementChartFromCategory(categoryId)
    }
}
