package com.dravador.repository.catalog

import com.dravador.database.PoshDatabase
import com.dravador.db.catalog.category.Category
import com.dravador.db.catalog.colors.Color
import com.dravador.db.catalog.department.Department
import com.dravador.db.catalog.size_sets.MeasurementChart
import com.dravador.db.catalog.size_sets.SizeChart
import com.dravador.db.catalog.size_sets.SizeSet
import com.dravador.db.catalog.size_sets.SizeSetDataModel
import com.dravador.db.catalog.size_system.SizeSystem
import com.dravador.db.catalog.sizes.AllSizesSizeSetModel
import com.dravador.db.catalog.sizes.Size
import com.dravador.db.catalog.sizes.SizesSizeSetDataModel
import com.dravador.db.catalog.sub_category.SubCategory
import kotlinx.coroutines.flow.Flow

/**
 * Access to the locally stored catalog. Nullable returns mark lookups that may find nothing; the
 * non-null ones leave the no-match case to the implementation.
 */
interface CatalogRepository {
    /*
  ALL DEPARTMENTS
 */
    suspend fun getAllDepartments(): List<Department>?

    /*
      DEPARTMENT
     */
    suspend fun getDepartmentById(departmentId: String): Department

    /*
     For the life of me, i dont know the meaning of the function below, needs clarification and one function
     in really.
     */
    suspend fun getDepartmentForCategory(categoryId: String): Category


    /*
    ALL CATEGORIES
   */
    suspend fun getAllCategories(): List<Category>


    /**
     * tag may be null here, unlike sizeSetId in the query below.
     */
    suspend fun getCategoriesBySizeSetTagAndDepartment(
        tag: String?,
        departmentId: String
    ): List<Category>

    suspend fun getCategoriesBySizeSetIdAndDepartment(
        sizeSetId: String,
        departmentId: String
    ): List<Category>

    /*
       Category
       These three seem same, needs clarification
       */
    suspend fun getCategoryFromLabel(label: String):List<Category>?

    suspend fun getCategoryFromId(categoryId: String): Category

    /**
     * Looks up one Category from both a category id and a department id.
     */
    suspend fun getCategoryByDepartment(categoryId: String, departmentId: String): Category


    /*
    ALL SIZESETS (here relative to the category ID given).
   */
    suspend fun getAllSizeSetsForCategory(
        categoryId: String
    ): List<SizeSet>

    /*
    ALL SIZES (relative to sizeset id given)
   */
    suspend fun getAllSizesForSizeSets(
        sizeSetId: String,
        sizeSystem: String
    ): List<Size>

    /*
  ALL SIZES (relative to categery id given)
 */
    suspend fun getAllSizesForCategory(
        categoryId: String
    ): List<Size>

    /**
     * Returns a single list; the Flow variant below yields a different model,
     * AllSizesSizeSetModel.
     */
    suspend fun getAllSizeSetsAndSizesForCategory(
        categoryId: String,
        sizeSystem: String
    ): List<SizesSizeSetDataModel>

    /**
     * Not suspend because it returns a Flow rather than a computed value; results arrive as the
     * caller collects it.
     */
    fun getObservableAllSizeSetsAndSizesForCategory(
        categoryId: String,
        sizeSystem: String
    ): Flow<List<AllSizesSizeSetModel>>

    /*
  ALL COLORS
 */
    suspend fun getAllColors(): List<Color>

    suspend fun getMatchingSizesFromIds(
        categoryId: String,
        ids: Array<String>
    ): List<Size>

    /**
     * Nullable result: callers must handle a size with no set for the given category.
     */
    suspend fun getSizeSetForSize(
        sizeId: String,
        categoryId: String
    ): SizeSetDataModel?

    suspend fun getAllSizeSForIDs(
        ids: Array<String>,
        sizeSystem: String
    ): List<Size>?


    /*  Categories for a department
 */
    suspend fun getAllCategoriesForDepartment(departmentId: String)
            : List<Category>

    /*  All sub categories of a category
 */
    suspend fun getAllSubCategoriesForCategory(categoryId: String)
            : List<SubCategory>

    /* Get sub category from uTag (Sub Category Id)
     * */
    suspend fun getSubCategoryFromId(subCategoryId: String)
            : SubCategory

    /* Get sub category from its label
     * */
    suspend fun getSubCategoryFromLabel(label: String): SubCategory?

    /*  Get all sizes having given name
 */
    suspend fun getAllSizesWithNameInSizeSets(
        name: String,
        sizeSetIds: Array<String>,
        sizeSystem: String
    ): List<Size>

    /*  Get categories from ids
 */
    suspend fun getAllCategoriesFormIds(listOfCategoriesIds: List<String>)
            : List<Category>

    /**
     * Takes all eight catalog lists together, so callers supply the whole catalog in one call
     * rather than table by table.
     */
    suspend fun updateCatalog(
        categories: List<Category>,
        colors: List<Color>,
        departments: List<Department>,
        sizeSets: List<SizeSet>,
        sizes: List<Size>,
        subCategories: List<SubCategory>,
        sizeSystemList: List<SizeSystem>,
        measurementChartList: List<MeasurementChart>
    )

    /**
     * Non-null, unlike getSizeSetById, so a missing match cannot be reported as null here.
     */
    suspend fun getSizeSetItemByCategoryId(
        tag: String,
        categoryId: String
    ): SizeSetDataModel


    /*  Get size set from id
 */
    suspend fun getSizeSetById(sizeSetId: String): SizeSetDataModel?

    /* Delete all data of catalog
     * */
    suspend fun deleteAllData()

    /*
    Get all size systems
     */
    fun getAllSizeSystems(): Flow<List<SizeSystem?>>


    /*
    Get measurement chart for categoryId and size set id
    */
    suspend fun getMeasurementChart(categoryId: String, sizeSetId: String): MeasurementChart?

    suspend fun getMeasurementChartFromCategory(categoryId: String): MeasurementChart?

    /*
   Get Departments
    */
    suspend fun getDepartments(): Flow<List<Department?>>

    /* Get Size for Id
     * */
    suspend fun getSizeItemFromSizeId(sizeId: String): Size

    /**
     * Nullable, so a name with no matching color comes back as null rather than a Color.
     */
    suspend fun getColorFromName(name: String): Color?

    suspend fun getCategoryItemFromSizeSet(sizeSetId: String): Category?

    suspend fun getSizeChartForCategory(categoryId: String): List<SizeChart>

    /**
     * Builds a new CatalogRepositoryImpl on every call; nothing is cached here, so callers wanting
     * one shared instance must keep it themselves.
     */
    companion object {
        fun getInstance(poshDatabase: PoshDatabase): CatalogRepository = CatalogRepositoryImpl(poshDatabase)
    }
}
