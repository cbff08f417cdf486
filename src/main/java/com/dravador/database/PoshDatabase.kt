/*
 * Declares the Room database for the app's local store. It exposes one abstract accessor per DAO,
 * covering catalog data, shows, parties, listing videos, timestamps, followed brands and story
 * creation and saved searches. Room supplies the concrete class and the accessor bodies, so callers get every DAO
 * through a database instance.
 */
package com.dravador.database

import androidx.room.RoomDatabase
import com.dravador.db.catalog.category.CategoryDao
import com.dravador.db.catalog.colors.ColorDao
import com.dravador.db.catalog.dao.CatalogDao
import com.dravador.db.catalog.display.CategoryDisplayDao
import com.dravador.db.catalog.sizes.SizeDao
import com.dravador.db.catalog.size_sets.MeasurementChartDao
import com.dravador.db.listing.video.dao.ListingVideoDao
import com.dravador.db.parties.dao.PartyDao
import com.dravador.db.posh.shows.doa.ShowDao
import com.dravador.db.saved_search.dao.SavedSearchDao
import com.dravador.db.timestamps.dao.TimeStampDao
import com.dravador.local.data.store.brands.FollowingBrandsDao
import com.dravador.local.data.store.shows.PromoVideoDao
import com.dravador.local.data.store.shows.recentsearch.ShowRecentSearchDao
import com.dravador.local.data.store.shows.tags.ShowTagDao
import com.dravador.stories.creation.dao.RecentBrandsDao
import com.dravador.stories.creation.dao.StoryCreationDao

/**
 * Kept abstract so Room can generate the subclass; each getter returns the DAO for one group of
 * tables, and callers never construct DAOs themselves.
 */
abstract class PoshDatabase : RoomDatabase() {
    abstract fun catalogDao(): CatalogDao
    abstract fun showDao():ShowDao
    abstract fun partyDao():PartyDao
    abstract fun listingVideoDao(): ListingVideoDao
    /**
     * Callers invoke these accessor names as written, including measurementChartDoa and colorDoa,
     * so renaming one means updating every call site.
     */
    abstract fun measurementChartDoa(): MeasurementChartDao
    abstract fun sizesDao(): SizeDao
    abstract fun categoryDao():CategoryDao
    abstract fun colorDoa():ColorDao
    abstract fun promoVideoDao():PromoVideoDao
    abstract fun categoriesDisplayDao():CategoryDisplayDao
    abstract fun followingBrandsDao(): FollowingBrandsDao
    abstract fun showRecentSearchDao(): ShowRecentSearchDao
    abstract fun showTagsDao():ShowTagDao
    abstract fun timeStampDao(): TimeStampDao
    abstract fun storyCreationDao(): StoryCreationDao
    abstract fun recentBrandsDao():RecentBrandsDao
    abstract fun savedSearchDao(): SavedSearchDao
}
