/*
 * Declares the catalog store: departments, categories, sub categories, size sets, sizes, size
 * systems, colors and measurement charts. Most reads are suspend calls that return one result, and
 * a few return a Flow for the caller to collect. updateCatalog writes every table's lists in one
 * call, and deleteAllData clears them. The deprecated extensions below wrap single suspend reads
 * in runBlocking so that callers without a coroutine get a plain blocking method. Their
 * DeprecationLevel.ERROR makes any Kotlin reference to them fail to compile.
 */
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
import com.dravador.db.catalog.category.sub.SubCategory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.runBlocking

interface CatalogRepository {
    /*
  ALL DEPARTMENTS
 */
    suspend fun getAllDepartments(): List<Department>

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
     * Returns only the number of categories, as an Int, not the rows themselves.
     */
    suspend fun getAllCategoriesCount(): Int


    /**
     * The tag may be null here, while the department id is required.
     */
    suspend fun getCategoriesBySizeSetTagAndDepartment(
        tag: String?,
        departmentId: String
    ): List<Category>

    /**
     * Same filter by department as the tag variant, but keyed by a size set id that must be
     * non-null.
     */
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
     * Takes both ids and declares a non-null Category, so the caller gets no null to test for a
     * missing match.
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
     * Returns each size set of the category paired with its sizes for the given size system, in a
     * single suspend call.
     */
    suspend fun getAllSizeSetsAndSizesForCategory(
        categoryId: String,
        sizeSystem: String
    ): List<SizesSizeSetDataModel>

    /**
     * Not suspend: it returns a Flow of AllSizesSizeSetModel lists that the caller must collect,
     * rather than a single awaited SizesSizeSetDataModel list.
     */
    fun getObservableAllSizeSetsAndSizesForCategory(
        categoryId: String,
        sizeSystem: String
    ): Flow<List<AllSizesSizeSetModel>>

    /*
  ALL COLORS
 */
    suspend fun getAllColors(): List<Color>

    /**
     * Matches the array of size ids within one category; the declared result is a non-null list.
     */
    suspend fun getMatchingSizesFromIds(
        categoryId: String,
        ids: Array<String>
    ): List<Size>

    /**
     * Nullable result, so a caller must handle a size that maps to no size set in that category.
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
     * Takes all eight catalog lists together, so one call supplies categories, colors,
     * departments, size sets, sizes, sub categories, size systems and measurement charts.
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
     * Declares a non-null SizeSetDataModel, unlike getSizeSetById, whose result may be null.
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
    suspend fun getSizeItemFromSizeId(sizeId: String): Size?

    suspend fun getColorFromName(name: String): Color?

    suspend fun getCategoryItemFromSizeSet(sizeSetId: String): Category?

    suspend fun getSizeChartForCategory(categoryId: String): List<SizeChart>

    /**
     * Gives non-Kotlin-aware callers a factory without naming the implementation class.
     */
    companion object {
        // Builds a new CatalogRepositoryImpl on every call; no instance is cached here.
        fun getInstance(poshDatabase: PoshDatabase): CatalogRepository = CatalogRepositoryImpl(poshDatabase)
    }
}

/**
 * runBlocking runs the suspend call on the calling thread and blocks it until the result is ready,
 * and any exception from the call is rethrown to the caller. Inside the block, plain this is the
 * CoroutineScope, so this@getAllSizesForSizeSetsJava names the repository receiver.
 */
@Deprecated("This can be removed when Size  content fragment is moved to MVVM", ReplaceWith("getAllSizesForSizeSets"), level = DeprecationLevel.ERROR)
fun CatalogRepository.getAllSizesForSizeSetsJava(sizeSetId: String, sizeSystem: String): List<Size> = runBlocking {
    return@runBlocking this@getAllSizesForSizeSetsJava.getAllSizesForSizeSets(sizeSetId, sizeSystem)
}

/**
 * The nullable list from getAllSizeSForIDs is returned as-is.
 */
@Deprecated("This can be removed when Size Tab Container is moved to MVVM", ReplaceWith("getAllSizeSForIDs"), level = DeprecationLevel.ERROR)
fun CatalogRepository.getAllSizeSForIDsJava(ids: Array<String>, sizeSystem: String): List<Size>? = runBlocking {
    return@runBlocking this@getAllSizeSForIDsJava.getAllSizeSForIDs(ids, sizeSystem)
}

/**
 * Blocks until the sizes matching the ids in the category are loaded.
 */
@Deprecated("This can be removed when Size Tab Container is moved to MVVM", ReplaceWith("getMatchingSizesFromIds"), level = DeprecationLevel.ERROR)
fun CatalogRepository.getMatchingSizesFromIdsJava(categoryId: String, ids: Array<String>): List<Size> = runBlocking {
    return@runBlocking this@getMatchingSizesFromIdsJava.getMatchingSizesFromIds(categoryId, ids)
}

/**
 * A size set id with no matching category yields null, passed straight back.
 */
@Deprecated("This can be removed when Size Tab Container is moved to MVVM", ReplaceWith("getCategoryItemFromSizeSet"), level = DeprecationLevel.ERROR)
fun CatalogRepository.getCategoryItemFromSizeSetJava(sizeSetId: String): Category? = runBlocking {
    return@runBlocking this@getCategoryItemFromSizeSetJava.getCategoryItemFromSizeSet(sizeSetId)
}

/**
 * The id parameter is passed on as the size set id.
 */
@Deprecated("This can be removed when Size Tab Container is moved to MVVM", ReplaceWith("getSizeSetById"), level = DeprecationLevel.ERROR)
fun CatalogRepository.getSizeSetByIdJava(id: String): SizeSetDataModel? = runBlocking {
    return@runBlocking this@getSizeSetByIdJava.getSizeSetById(id)
}

/**
 * Returns the non-null SizeSetDataModel of the wrapped call, blocking the caller meanwhile.
 */
@Deprecated("This can be removed when Size Tab Container is moved to MVVM", ReplaceWith("getSizeSetItemByCategoryId"), level = DeprecationLevel.ERROR)
fun CatalogRepository.getSizeSetItemByCategoryIdJava(tag: String, categoryId: String): SizeSetDataModel = runBlocking {
    return@runBlocking this@getSizeSetItemByCategoryIdJava.getSizeSetItemByCategoryId(tag, categoryId)
}

/**
 * Blocks the calling thread until every size of the category is read.
 */
@Deprecated("This can be removed when Size Tab Container is moved to MVVM", ReplaceWith("getAllSizesForCategory"), level = DeprecationLevel.ERROR)
fun CatalogRepository.getAllSizesForCategoryJava(categoryId: String): List<Size> = runBlocking {
    return@runBlocking this@getAllSizesForCategoryJava.getAllSizesForCategory(categoryId)
}

/**
 * Forwards the name, size set ids and size system in the same order as the wrapped call.
 */
@Deprecated("This can be removed when Size Tab Container is moved to MVVM", ReplaceWith("getAllSizesWithNameInSizeSets"), level = DeprecationLevel.ERROR)
fun CatalogRepository.getAllSizesWithNameInSizeSetsJava(name: String, sizeSetIds: Array<String>, sizeSystem: String): List<Size> = runBlocking {
    return@runBlocking this@getAllSizesWithNameInSizeSetsJava.getAllSizesWithNameInSizeSets(name, sizeSetIds, sizeSystem)
}

/**
 * Returns the paired size sets and sizes in one blocking call.
 */
@Deprecated("This can be removed when Size Tab Container is moved to MVVM", ReplaceWith("getAllSizeSetsAndSizesForCategory"), level = DeprecationLevel.ERROR)
fun CatalogRepository.getAllSizeSetsAndSizesForCategoryJava(categoryId: String, sizeSystem: String): List<SizesSizeSetDataModel> = runBlocking {
    return@runBlocking this@getAllSizeSetsAndSizesForCategoryJava.getAllSizeSetsAndSizesForCategory(categoryId, sizeSystem)
}

/**
 * Null from getSizeSetForSize passes through unchanged.
 */
@Deprecated("This can be removed when Size Tab Container is moved to MVVM", ReplaceWith("getSizeSetForSize"), level = DeprecationLevel.ERROR)
fun CatalogRepository.getSizeSetForSizeJava(sizeId: String, categoryId: String): SizeSetDataModel? = runBlocking {
    return@runBlocking this@getSizeSetForSizeJava.getSizeSetForSize(sizeId, categoryId)
}

/**
 * Null is returned when the wrapped lookup finds no size.
 */
@Deprecated("This can be removed when Size Tab Container is moved to MVVM", ReplaceWith("getSizeItemFromSizeId"), level = DeprecationLevel.ERROR)
fun CatalogRepository.getSizeItemFromSizeIdJava(sizeId: String): Size? = runBlocking {
    return@runBlocking this@getSizeItemFromSizeIdJava.getSizeItemFromSizeId(sizeId)
}



/**
 * Written with a block body, but it behaves like the wrappers above: it returns the value of
 * runBlocking.
 */
@Deprecated("This can be removed after MVVm migration", ReplaceWith("getAllCategories"), level = DeprecationLevel.ERROR)
fun CatalogRepository.getAllCategoriesJava(): List<Category> {
    return runBlocking {
        return@runBlocking this@getAllCategoriesJava.getAllCategories()
    }
}

/**
 * Declares a nullable list, though getAllDepartments itself returns a non-null list.
 */
@Deprecated("This can be removed after MVVm migration", ReplaceWith("getAllDepartmentsJava"), level = DeprecationLevel.ERROR)
fun CatalogRepository.getAllDepartmentsJava(): List<Department>? {
    return runBlocking {
        return@runBlocking this@getAllDepartmentsJava.getAllDepartments()
    }
}

/**
 * Blocks until the category for the id is read, returning it as non-null.
 */
@Deprecated("This can be removed after MVVm migration", ReplaceWith("getCategoryFromIdJava"), level = DeprecationLevel.ERROR)
fun CatalogRepository.getCategoryFromIdJava(categoryId: String): Category {
    return runBlocking {
        return@runBlocking this@getCategoryFromIdJava.getCategoryFromId(categoryId)
    }
}

/**
 * The categoryId argument is passed as the label for getCategoryFromLabel, and a null list passes
 * through.
 */
@Deprecated("This can be removed after MVVm migration", ReplaceWith("getCategoryFromLabelJava"), level = DeprecationLevel.ERROR)
fun CatalogRepository.getCategoryFromLabelJava(categoryId: String): List<Category>? {
    return runBlocking {
        return@runBlocking this@getCategoryFromLabelJava.getCategoryFromLabel(categoryId)
    }
}

/**
 * Blocks until the sub categories of the given category are read.
 */
@Deprecated("This can be removed after MVVm migration", ReplaceWith("getAllSubCategoriesForCategoryJava"), level = DeprecationLevel.ERROR)
fun CatalogRepository.getAllSubCategoriesForCategoryJava(categoryId: String): List<SubCategory> {
    return runBlocking {
        return@runBlocking this@getAllSubCategoriesForCategoryJava.getAllSubCategoriesForCategory(categoryId)
    }
}

/**
 * The categoryId argument is used as the sub category id.
 */
@Deprecated("This can be removed after MVVM migration", ReplaceWith("getSubCategoryFromIdJava"), level = DeprecationLevel.ERROR)
fun CatalogRepository.getSubCategoryFromIdJava(categoryId: String): SubCategory {
    return runBlocking {
        return@runBlocking this@getSubCategoryFromIdJava.getSubCategoryFromId(categoryId)
    }
}

/**
 * Null is returned when no sub category carries the label.
 */
@Deprecated("This can be removed after MVVM migration", ReplaceWith("getSubCategoryFromLabelJava"), level = DeprecationLevel.ERROR)
fun CatalogRepository.getSubCategoryFromLabelJava(label: String): SubCategory? {
    return runBlocking {
        return@runBlocking this@getSubCategoryFromLabelJava.getSubCategoryFromLabel(label)
    }
}

/**
 * Loads every color in one blocking call.
 */
@Deprecated("This can be removed after MVVM migration", ReplaceWith("getAllColorsJava"), level = DeprecationLevel.ERROR)
fun CatalogRepository.getAllColorsJava(): List<Color> {
    return runBlocking {
        return@runBlocking this@getAllColorsJava.getAllColors()
    }
}

/**
 * Null is returned when no color has the name.
 */
@Deprecated("This can be removed after MVVM migration", ReplaceWith("getColorFromName"), level = DeprecationLevel.ERROR)
fun CatalogRepository.getColorFromNameJava(name: String): Color? {
    return runBlocking {
        return@runBlocking this@getColorFromNameJava.getColorFromName(name)
    }
}

/**
 * Blocks until the categories of the department are read.
 */
@Deprecated("This can be removed after MVVM migration", ReplaceWith("getAllCategoriesForDepartmentJava"), level = DeprecationLevel.ERROR)
fun CatalogRepository.getAllCategoriesForDepartmentJava(departmentId: String): List<Category> {
    return runBlocking {
        return@runBlocking this@getAllCategoriesForDepartmentJava.getAllCategoriesForDepartment(departmentId)
    }
}

/**
 * The tag is non-null here, although the wrapped call also accepts null.
 */
@Deprecated("This can be removed after MVVM migration", ReplaceWith("getCategoriesBySizeSetTagAndDepartmentJava"), level = DeprecationLevel.ERROR)
fun CatalogRepository.getCategoriesBySizeSetTagAndDepartmentJava(tag: String, departmentId: String): List<Category> {
    return runBlocking {
        return@runBlocking this@getCategoriesBySizeSetTagAndDepartmentJava.getCategoriesBySizeSetTagAndDepartment(tag, departmentId)
    }
}

/**
 * Same blocking wrapper, filtering by size set id rather than tag.
 */
@Deprecated("This can be removed after MVVM migration", ReplaceWith("getCategoriesBySizeSetIdAndDepartmentJava"), level = DeprecationLevel.ERROR)
fun CatalogRepository.getCategoriesBySizeSetIdAndDepartmentJava(sizeSetId: String, departmentId: String): List<Category> {
    return runBlocking {
        return@runBlocking this@getCategoriesBySizeSetIdAndDepartmentJava.getCategoriesBySizeSetIdAndDepartment(sizeSetId, departmentId)
    }
}

/**
 * Both ids are forwarded in order, and the non-null Category is returned.
 */
@Deprecated("This can be removed after MVVM migration", ReplaceWith("getCategoryByDepartmentJava"), level = DeprecationLevel.ERROR)
fun CatalogRepository.getCategoryByDepartmentJava(categoryId: String, departmentId: String): Category {
    return runBlocking {
        return@runBlocking this@getCategoryByDepartmentJava.getCategoryByDepartment(categoryId, departmentId)
    }
}

/**
 * Returns a Category, as declared by getDepartmentForCategory, not a Department.
 */
@Deprecated("This can be removed after MVVM migration", ReplaceWith("getDepartmentForCategoryJava"), level = DeprecationLevel.ERROR)
fun CatalogRepository.getDepartmentForCategoryJava(categoryId: String): Category {
    return runBlocking {
        return@runBlocking this@getDepartmentForCategoryJava.getDepartmentForCategory(categoryId)
    }
}
