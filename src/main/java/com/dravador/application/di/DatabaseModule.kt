/*
 * Creates the Room PoshDatabase once per application component and exposes its DAOs as bindings.
 * The database is built with a migration chain from schema 1 up to 20, and only the Production
 * environment may drop data when no path exists. Each DAO provider depends on the scoped
 * PoshDatabase, so all DAOs come from the same database object.
 */
package com.dravador.application.di

import android.app.Application

import androidx.room.Room

import com.dravador.database.MIGRATION_10_11
import com.dravador.database.MIGRATION_11_12
import com.dravador.database.MIGRATION_12_13
import com.dravador.database.MIGRATION_13_14
import com.dravador.database.MIGRATION_14_15
import com.dravador.database.MIGRATION_15_16
import com.dravador.database.MIGRATION_16_17
import com.dravador.database.MIGRATION_17_18
import com.dravador.database.MIGRATION_18_19
import com.dravador.database.MIGRATION_19_20
import com.dravador.database.MIGRATION_1_2
import com.dravador.database.MIGRATION_2_3
import com.dravador.database.MIGRATION_3_4
import com.dravador.database.MIGRATION_4_5
import com.dravador.database.MIGRATION_5_6
import com.dravador.database.MIGRATION_6_7
import com.dravador.database.MIGRATION_7_8
import com.dravador.database.MIGRATION_8_9
import com.dravador.database.MIGRATION_9_10
import com.dravador.database.PoshDatabase
import com.dravador.db.listing.video.dao.ListingVideoDao
import com.dravador.db.parties.dao.PartyDao
import com.dravador.db.posh.shows.doa.ShowDao
import com.dravador.db.timestamps.dao.TimeStampDao
import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.environment.Environment
import com.dravador.environment.Production
import com.dravador.local.data.store.brands.FollowingBrandsDao
import com.dravador.local.data.store.shows.PromoVideoDao
import com.dravador.local.data.store.shows.recentsearch.ShowRecentSearchDao
import com.dravador.local.data.store.shows.tags.ShowTagDao
import com.dravador.stories.creation.dao.StoryCreationDao
import com.squareup.anvil.annotations.ContributesTo

import dagger.Module
import dagger.Provides

/**
 * Contains providers for [PoshDatabase] and its various DAOs.
 */
@Module
@ContributesTo(AppComponent::class)
object DatabaseModule {

    @SingleIn(AppComponent::class)
    @Provides
    fun poshDatabase(application: Application, environment: Environment): PoshDatabase {

        // The file name comes from the Environment. Room upgrades an old database by running these
        // steps in sequence, so a database at version 5 runs MIGRATION_5_6 through
        // MIGRATION_19_20; if any step in the chain is not registered, there is no path.
        val builder = Room
            .databaseBuilder(application, PoshDatabase::class.java, environment.roomDatabaseName)
            .addMigrations(
                MIGRATION_1_2,
                MIGRATION_2_3,
                MIGRATION_3_4,
                MIGRATION_4_5,
                MIGRATION_5_6,
                MIGRATION_6_7,
                MIGRATION_7_8,
                MIGRATION_8_9,
                MIGRATION_9_10,
                MIGRATION_10_11,
                MIGRATION_11_12,
                MIGRATION_12_13,
                MIGRATION_13_14,
                MIGRATION_14_15,
                MIGRATION_15_16,
                MIGRATION_16_17,
                MIGRATION_17_18,
                MIGRATION_18_19,
                MIGRATION_19_20
            )

        // Only Production gets destructive fallback. There, a missing migration path recreates the
        // database and loses its data, while every other environment throws when the database is
        // opened, so the gap stays visible.
        if (environment is Production) {
            builder.fallbackToDestructiveMigration()
        }

        // build() does not open the file; the migrations run when the database is first accessed.
        return builder.build()
    }

    /**
     * Every DAO provider is scoped as well, so each DAO accessor on PoshDatabase is called at most
     * once per component.
     */
    @SingleIn(AppComponent::class)
    @Provides
    fun promoVideoDao(poshDatabase: PoshDatabase): PromoVideoDao = poshDatabase.promoVideoDao()

    @SingleIn(AppComponent::class)
    @Provides
    fun showTagsDao(poshDatabase: PoshDatabase): ShowTagDao = poshDatabase.showTagsDao()

    @SingleIn(AppComponent::class)
    @Provides
    fun showRecentSearchDao(poshDatabase: PoshDatabase): ShowRecentSearchDao = poshDatabase.showRecentSearchDao()

    @SingleIn(AppComponent::class)
    @Provides
    fun partyDao(poshDatabase: PoshDatabase): PartyDao = poshDatabase.partyDao()

    @SingleIn(AppComponent::class)
    @Provides
    fun followingBrandsDao(poshDatabase: PoshDatabase): FollowingBrandsDao = poshDatabase.followingBrandsDao()

    @SingleIn(AppComponent::class)
    @Provides
    fun storyCreationDao(poshDatabase: PoshDatabase): StoryCreationDao = poshDatabase.storyCreationDao()

    @SingleIn(AppComponent::class)
    @Provides
    fun listingVideoDao(poshDatabase: PoshDatabase): ListingVideoDao = poshDatabase.listingVideoDao()

    @SingleIn(AppComponent::class)
    @Provides
    fun timeStampDao(poshDatabase: PoshDatabase): TimeStampDao = poshDatabase.timeStampDao()

    @SingleIn(AppComponent::class)
    @Provides
    fun showDao(poshDatabase: PoshDatabase): ShowDao = poshDatabase.showDao()
}
