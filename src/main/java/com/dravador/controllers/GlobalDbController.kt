/*
 * The app-wide door to the signed-in user's local data for screens that read it synchronously:
 * recent searches (the saved searches table of PMDbContentProvider), followed and recent brands
 * (PoshDatabase's following_brands and recent_brands) and a few catalog lookups. One instance
 * serves the whole app; the database and user are looked up on each call, so it follows sign-in
 * and sign-out.
 */
package com.dravador.controllers

import android.content.ContentResolver
import android.content.ContentValues
import android.database.Cursor
import com.dravador.application.PMApplication
import com.dravador.application.PMApplicationSession
import com.dravador.data_model.models.Brand
import com.dravador.data_model.models.ListingsSuggestedSearchItem
import com.dravador.data_model.models.MetaItem
import com.dravador.database.PoshDatabase
import com.dravador.db.PMDbContentProvider
import com.dravador.db.catalog.size_sets.SizeSetDataModel
import com.dravador.db.saved_search.model.SavedSearch
import com.dravador.local.data.store.brands.FollowingBrand
import com.dravador.repository.catalog.CatalogRepository
import com.dravador.stories.creation.model.RecentBrand
import kotlinx.coroutines.runBlocking
import java.text.SimpleDateFormat
import java.time.ZonedDateTime
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class GlobalDbController(
    private val database: () -> PoshDatabase,
    private val contentResolver: () -> ContentResolver,
    private val userId: () -> String?
) {

    private val catalogRepository: CatalogRepository by lazy { CatalogRepository.getInstance(database()) }

    // ---- saved searches ----

    /**
     * Whether the user already ran this keyword (ignoring case) of this kind in this department;
     * a null department stands for all departments.
     */
    fun isKeywordInSavedSearches(keyword: String?, type: String?, department: String?): Boolean {
        val user = userId() ?: return false
        if (keyword == null) return false
        val selection = StringBuilder("user_id = ? AND kw = ? COLLATE NOCASE AND department = ?")
        val args = mutableListOf(user, keyword, department ?: ALL)
        if (type != null) {
            selection.append(" AND type = ?")
            args.add(type)
        }
        return query(contentResolver(), selection.toString(), args).isNotEmpty()
    }

    /**
     * Records a search the user ran: an earlier row of the same keyword, kind and department is
     * replaced, so the search moves to the top of the recent ones.
     */
    fun addNewSearchToSavedSearches(searchItem: ListingsSuggestedSearchItem, type: String?, department: String?) {
        val user = userId() ?: return
        val keyword = searchItem.kw ?: return
        val dept = department ?: ALL
        val resolver = contentResolver()
        val selection = StringBuilder("user_id = ? AND kw = ? COLLATE NOCASE AND department = ?")
        val args = mutableListOf(user, keyword, dept)
        if (type != null) {
            selection.append(" AND type = ?")
            args.add(type)
        }
        resolver.delete(PMDbContentProvider.CONTENT_URI_SAVED_SEARCHES, selection.toString(), args.toTypedArray())
        val values = ContentValues().apply {
            put("user_id", user)
            put("kw", keyword)
            put("type", type)
            put("department", dept)
            put("item_id", searchItem.id)
            put("filter_json", searchItem.filterJson)
            put("insert_dtm", now())
        }
        resolver.insert(PMDbContentProvider.CONTENT_URI_SAVED_SEARCHES, values)
    }

    /** Removes every saved search of the user with this keyword, ignoring case. */
    fun deleteDeprecatedSavedSearch(keyword: String?) {
        val user = userId() ?: return
        if (keyword == null) return
        contentResolver().delete(
            PMDbContentProvider.CONTENT_URI_SAVED_SEARCHES,
            "user_id = ? AND kw = ? COLLATE NOCASE",
            arrayOf(user, keyword)
        )
    }

    /**
     * The user's saved searches, latest first; with a keyword only those starting with it.
     */
    fun getAllSavedSearches(keyword: String?, userId: String, contentResolver: ContentResolver): List<SavedSearch> {
        val selection = StringBuilder("user_id = ?")
        val args = mutableListOf(userId)
        if (!keyword.isNullOrEmpty()) {
            selection.append(" AND kw LIKE ?")
            args.add("$keyword%")
        }
        return query(contentResolver, selection.toString(), args).map { it.toSavedSearch() }
    }

    /** At most limit saved searches of the department that start with the keyword, latest first. */
    fun getPartialSavedSearchesFromDepId(limit: Int, keyword: String, depId: String): List<SavedSearch> {
        val user = userId() ?: return emptyList()
        return query(
            contentResolver(),
            "user_id = ? AND department = ? AND kw LIKE ?",
            listOf(user, depId, "$keyword%")
        ).take(limit).map { it.toSavedSearch() }
    }

    /** At most count saved searches that start with searchString, in the department if one is given. */
    fun getSavedSearches(count: Int, searchString: String?, department: String?): List<ListingsSuggestedSearchItem> {
        val user = userId() ?: return emptyList()
        val selection = StringBuilder("user_id = ?")
        val args = mutableListOf(user)
        if (!searchString.isNullOrEmpty()) {
            selection.append(" AND kw LIKE ?")
            args.add("$searchString%")
        }
        if (department != null && department != ALL) {
            selection.append(" AND department = ?")
            args.add(department)
        }
        return query(contentResolver(), selection.toString(), args).take(count).map { it.toSuggestedSearchItem() }
    }

    fun getSavedSearches(count: Int, department: String?): List<ListingsSuggestedSearchItem> =
        getSavedSearches(count, null, department)

    private fun query(resolver: ContentResolver, selection: String, args: List<String>): List<Row> {
        val cursor: Cursor = resolver.query(
            PMDbContentProvider.CONTENT_URI_SAVED_SEARCHES,
            null,
            selection,
            args.toTypedArray(),
            "insert_dtm DESC"
        ) ?: return emptyList()
        return cursor.use {
            val rows = mutableListOf<Row>()
            while (it.moveToNext()) {
                rows.add(
                    Row(
                        keyword = it.getString(it.getColumnIndexOrThrow("kw")),
                        type = it.getString(it.getColumnIndexOrThrow("type")),
                        department = it.getString(it.getColumnIndexOrThrow("department")),
                        itemId = it.getString(it.getColumnIndexOrThrow("item_id")),
                        filterJson = it.getString(it.getColumnIndexOrThrow("filter_json")),
                        insertDtm = it.getString(it.getColumnIndexOrThrow("insert_dtm"))
                    )
                )
            }
            rows
        }
    }

    private class Row(
        val keyword: String,
        val type: String?,
        val department: String,
        val itemId: String?,
        val filterJson: String?,
        val insertDtm: String
    ) {
        fun toSavedSearch() = SavedSearch(
            keyword = keyword,
            display = keyword,
            type = type ?: KEYWORD,
            deptId = department,
            serverId = itemId ?: keyword,
            filterJson = filterJson,
            insertDtm = insertDtm
        )

        fun toSuggestedSearchItem() = ListingsSuggestedSearchItem().also {
            it.id = itemId
            it.kw = keyword
            it.type = type
            it.department = department.takeIf { dept -> dept != ALL }
            it.filterJson = filterJson
            it.insertDtm = insertDtm
            it.inRecent = true
        }
    }

    // ---- brands ----

    /** The brands the user follows, latest first; null when nobody is signed in. */
    val allFollowingBrands: List<Brand>?
        get() {
            val user = userId() ?: return null
            return runBlocking { database().followingBrandsDao().getAllBrandsForUser(user) }
                .map { Brand(canonical_name = it.display, id = it.brandId) }
        }

    fun isFollowingBrand(brandName: String): Boolean {
        val user = userId() ?: return false
        return runBlocking { database().followingBrandsDao().countFollowing(user, brandName) } > 0
    }

    /** A brand not yet known to the server is keyed by its name until updateBrandId gives its id. */
    fun followBrand(brandName: String, brandId: String?) {
        val user = userId() ?: return
        runBlocking {
            database().followingBrandsDao()
                .insert(FollowingBrand(user, brandName, brandId ?: brandName, ZonedDateTime.now()))
        }
    }

    fun unFollowBrand(brandName: String) {
        val user = userId() ?: return
        runBlocking { database().followingBrandsDao().removeByName(brandName, user) }
    }

    /** Puts the brand at the top of the user's recent brands. */
    fun addBrandToRecents(brand: MetaItem) {
        val user = userId() ?: return
        val id = brand.id ?: return
        runBlocking { database().recentBrandsDao().insert(RecentBrand(user, brand.display, id, Date())) }
    }

    /** Recent and followed brands together, latest first, as id and display name. */
    fun getRecentBrandsAndFollowingBrands(): List<MetaItem> {
        val user = userId() ?: return emptyList()
        return runBlocking { database().recentBrandsDao().getRecentAndFollowingBrands(user) }
            .map { MetaItem(it.brandId, it.canonicalName) }
    }

    /** Stores the brand's server id on the recent and followed rows of that brand name. */
    fun updateBrandId(brand: MetaItem) {
        val name = brand.display ?: return
        val id = brand.id ?: return
        runBlocking {
            database().recentBrandsDao().updateBrandId(name, id)
            database().followingBrandsDao().updateBrandId(name, id)
        }
    }

    // ---- catalog ----

    fun getSizeSetForSize(sizeId: String, categoryId: String): SizeSetDataModel =
        requireNotNull(runBlocking { catalogRepository.getSizeSetForSize(sizeId, categoryId) }) {
            "No size set holds size $sizeId in category $categoryId"
        }

    /** The sub category (style tag) as id and display name, or null when the catalog lacks it. */
    fun getSubCategoryFromId(subCategoryId: String): MetaItem? =
        runBlocking { runCatching { catalogRepository.getSubCategoryFromId(subCategoryId) }.getOrNull() }
            ?.let { MetaItem(it.id, it.name) }

    companion object {
        /** The department value that stands for every department. */
        const val ALL = "ALL"
        private const val KEYWORD = "kw"

        @Volatile
        private var instance: GlobalDbController? = null

        @JvmStatic
        fun getGlobalDbController(): GlobalDbController =
            instance ?: synchronized(this) {
                instance ?: GlobalDbController(
                    database = { PMApplication.getApplicationObject().applicationShadowComponent.poshDatabase },
                    contentResolver = { PMApplication.getContext().contentResolver },
                    userId = { PMApplicationSession.GetPMSession().userId }
                ).also { instance = it }
            }

        /** UTC and zero-padded, so the stored strings sort by time. */
        private fun now(): String =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
                .apply { timeZone = TimeZone.getTimeZone("UTC") }
                .format(Date())
    }
}
