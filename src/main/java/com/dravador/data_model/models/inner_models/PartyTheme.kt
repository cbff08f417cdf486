/*
 * The theme of a party in the Gson model: which departments, categories and subcategories
 * (category features), brands, colors, conditions and size-set tags a listing must have to be
 * shared to the party. An empty or missing filter allows everything; the listing editor's share
 * screen matches a listing against it, and the party guidelines show it as text.
 */
package com.dravador.data_model.models.inner_models

import android.content.Context
import com.dravador.app.R
import com.google.gson.annotations.SerializedName

class PartyTheme(
    val catalog: ThemeCatalog?,
    val brands: List<String>?,
    val colors: List<String>?,
    val conditions: List<String>?,
    @SerializedName("size_set_tags")
    val sizeSetTags: List<String>?,
) {
    private val departments: List<ThemeDepartment>
        get() = catalog?.departments.orEmpty()

    private val categories: List<ThemeCategory>
        get() = departments.flatMap { it.categories.orEmpty() }

    fun isMatchingDepartment(departmentId: String?): Boolean =
        departments.isEmpty() || departments.any { it.id == departmentId }

    fun isMatchingCategory(categoryId: String?): Boolean =
        categories.isEmpty() || categories.any { it.id == categoryId }

    fun isMatchingBrand(brandName: String?): Boolean =
        brands.isNullOrEmpty() || brands.any { it.equals(brandName, ignoreCase = true) }

    fun isMatchingCondition(condition: String?): Boolean =
        conditions.isNullOrEmpty() || condition in conditions

    fun getCommaSeparatedBrands(context: Context): String =
        if (brands.isNullOrEmpty()) context.getString(R.string.all_brands) else brands.joinToString(", ")

    /** The categories' names, or the departments' when they name no category. */
    fun getCommaSeparatedCategories(context: Context): String {
        val names = categories.map { it.display }.ifEmpty { departments.map { it.display } }
        return if (names.isEmpty()) context.getString(R.string.all_categories) else names.joinToString(", ")
    }

    fun getCommaSeparatedSizeSetTags(context: Context): String =
        if (sizeSetTags.isNullOrEmpty()) context.getString(R.string.all_sizes) else sizeSetTags.joinToString(", ")
}

class ThemeCatalog(val departments: List<ThemeDepartment>?)

class ThemeDepartment(val id: String?, val display: String?, val categories: List<ThemeCategory>?)

class ThemeCategory(
    val id: String?,
    val display: String?,
    @SerializedName("category_features")
    val categoryFeatures: List<ThemeCategoryFeature>?,
)

class ThemeCategoryFeature(val id: String?, val display: String?)
