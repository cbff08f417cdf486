/*
 * Defines the Room schema migrations for each single step from version 1 to version 20. When an
 * older database file is opened, Room chains the steps whose start and end versions connect, so
 * each step's SQL assumes the tables left by the steps before it. Most steps add tables, indexes
 * or columns without touching existing rows. Creating tables and indexes with IF NOT EXISTS lets a
 * step run over a file where that object is already present. The 7 to 8 step is the exception: it
 * empties the catalog tables and rebuilds sizes in a new shape.
 */
package com.dravador.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import java.time.Instant
import java.time.format.DateTimeFormatter

import java.util.ArrayList

val MIGRATION_1_2 = object : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // The timestamp is computed once and written into the DDL as a fixed default, so every row
        // that exists during the upgrade gets the same created_at, the moment of migration, as
        // ISO-8601 UTC text ending in Z. The value comes from the formatter rather than from
        // input.
        val instantString = DateTimeFormatter.ISO_INSTANT.format(
            Instant.now()
        )
        database.execSQL("ALTER TABLE new_stories ADD COLUMN created_at TEXT NOT NULL DEFAULT '$instantString'")
    }
}

val MIGRATION_2_3 = object : Migration(2, 3) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // The tables are created parent before child: departments, then categories, subcategories,
        // size_sets and sizes. Because of ON DELETE CASCADE, deleting a department removes its
        // categories, and through them the subcategories, size sets and sizes.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `departments` (`_id` TEXT NOT NULL, " +
                    "`name` TEXT NOT NULL, PRIMARY KEY(`_id`))"
        )
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `categories` " +
                    "(`_id` TEXT NOT NULL, `canonical_name` TEXT NOT NULL COLLATE NOCASE, " +
                    "`dept_id` TEXT NOT NULL COLLATE NOCASE, `dept_name` TEXT NOT NULL COLLATE NOCASE, " +
                    "PRIMARY KEY(`_id`), FOREIGN KEY(`dept_id`) REFERENCES `departments`(`_id`) " +
                    "ON UPDATE NO ACTION ON DELETE CASCADE )"
        )
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `subcategories` " +
                    "(`_id` TEXT NOT NULL, `name` TEXT NOT NULL, " +
                    "`category_id` TEXT NOT NULL, PRIMARY KEY(`_id`), " +
                    "FOREIGN KEY(`category_id`) REFERENCES `categories`(`_id`) " +
                    "ON UPDATE NO ACTION ON DELETE CASCADE )"
        )
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `size_sets` " +
                    "(`_id` TEXT NOT NULL, `name` TEXT NOT NULL COLLATE NOCASE, " +
                    "`size_tags` TEXT NOT NULL COLLATE NOCASE, " +
                    "`category_id` TEXT NOT NULL COLLATE NOCASE, PRIMARY KEY(`_id`), " +
                    "FOREIGN KEY(`category_id`) REFERENCES `categories`(`_id`) " +
                    "ON UPDATE NO ACTION ON DELETE CASCADE )"
        )
        // The composite key (_id, size_set_id) lets the same size id appear once in each size set.
        // The key only rejects a repeat of the same id within one set.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `sizes` " +
                    "(`_id` TEXT NOT NULL COLLATE NOCASE, `short_name` TEXT NOT NULL COLLATE NOCASE, " +
                    "`long_name` TEXT NOT NULL COLLATE NOCASE, `size_set_id` TEXT NOT NULL, " +
                    "`display_with_set_id` TEXT NOT NULL COLLATE NOCASE, " +
                    "`display` TEXT NOT NULL COLLATE NOCASE, " +
                    "PRIMARY KEY(`_id`, `size_set_id`), " +
                    "FOREIGN KEY(`size_set_id`) REFERENCES `size_sets`(`_id`) " +
                    "ON UPDATE NO ACTION ON DELETE CASCADE )"
        )
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `colors` (`_id` TEXT NOT NULL, " +
                    "`rgb` TEXT NOT NULL, PRIMARY KEY(`_id`))"
        )
        // Each of these indexes covers a foreign-key column, so lookups of children by parent id
        // and cascading deletes do not scan the whole child table.
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_sizes_size_set_id` ON `sizes` (`size_set_id`)")
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_size_sets_category_id` ON `size_sets` (`category_id`)")
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_subcategories_category_id` ON `subcategories` (`category_id`)")
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_categories_dept_id` ON `categories` (`dept_id`)")
    }
}

val MIGRATION_3_4 = object : Migration(3, 4) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Deleting a new_stories row cascades to its tagged listings. The key (local_story_id,
        // listing_id) allows each listing to be tagged at most once per story.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `tagged_listings` " +
                    "(`local_story_id` TEXT NOT NULL, `listing_id` TEXT NOT NULL, " +
                    "`listing_summary` TEXT NOT NULL, PRIMARY KEY(`local_story_id`, `listing_id`), " +
                    "FOREIGN KEY(`local_story_id`) REFERENCES `new_stories`(`local_id`) " +
                    "ON UPDATE NO ACTION ON DELETE CASCADE )"
        )
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_tagged_listings_local_story_id` ON `tagged_listings` (`local_story_id`)")

        // recent_brands keeps one row per user and brand. Re-inserting the same pair hits the
        // primary key, so any refresh of insert_dtm depends on the conflict strategy the caller
        // uses.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `recent_brands` (`user_id` TEXT NOT NULL, " +
                    "`canonical_name` TEXT NOT NULL, `brand_id` TEXT NOT NULL, " +
                    "`insert_dtm` INTEGER NOT NULL, PRIMARY KEY(`user_id`, `brand_id`))"
        )
    }
}

val MIGRATION_4_5 = object : Migration(4, 5) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // This step repeats the recent_brands DDL from the 3 to 4 step. For a file that already
        // went through that step, IF NOT EXISTS makes this a no-op. A version 4 file without the
        // table gets it here.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `recent_brands` (`user_id` TEXT NOT NULL, " +
                    "`canonical_name` TEXT NOT NULL, `brand_id` TEXT NOT NULL, " +
                    "`insert_dtm` INTEGER NOT NULL, PRIMARY KEY(`user_id`, `brand_id`))"
        )
    }
}

val MIGRATION_5_6 = object : Migration(5, 6) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // dept_id defaults to 'ALL' when an insert leaves it out. server_id is the key, so there
        // is one row per server-side search.
        database.execSQL("CREATE TABLE IF NOT EXISTS `saved_searches` (`keyword` TEXT, `display` TEXT NOT NULL, " +
                "`type` TEXT NOT NULL, `dept_id` TEXT NOT NULL DEFAULT 'ALL', `server_id` TEXT NOT NULL, " +
                "`filter_json` TEXT, `insert_dtm` TEXT NOT NULL, PRIMARY KEY(`server_id`))")
        // time_stamps holds one last-update value per tag, because the tag is the primary key.
        database.execSQL("CREATE TABLE IF NOT EXISTS `time_stamps` (`time_stamp_tag` TEXT NOT NULL, " +
                "`last_update_dtm` INTEGER NOT NULL, PRIMARY KEY(`time_stamp_tag`))")
    }
}

val MIGRATION_6_7 = object : Migration(6, 7) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // parties stores its times as INTEGER columns and keeps the full event as JSON text in
        // partyEventJson, next to the separate scalar columns.
        database.execSQL("CREATE TABLE IF NOT EXISTS `parties` (`id` TEXT NOT NULL," +
                " `status` TEXT NOT NULL," +
                " `name` TEXT NOT NULL," +
                " `duration` TEXT NOT NULL," +
                " `reminder` TEXT NOT NULL," +
                " `start_time` INTEGER NOT NULL," +
                " `end_time` INTEGER NOT NULL," +
                " `partyEventJson` TEXT NOT NULL, PRIMARY KEY(`id`))")
    }

}

val MIGRATION_7_8 = object : Migration(7, 8) {
    /**
     * Remove existing sizes, size sets, subcategories, categories and departments
     * Add chart info for Size Sets
     * add size system table
     *
     */
    override fun migrate(database: SupportSQLiteDatabase) {

        // remove all catalog data
        database.delete("sizes", null, null)
        // Rows are deleted children first, so no remaining row ever points at a deleted parent.
        // This holds whether or not foreign keys are enforced and does not rely on cascades. The
        // catalog is left empty for the next load to refill.
        database.delete("size_sets", null, null)
        database.delete("subcategories", null, null)
        database.delete("categories", null, null)
        database.delete("departments", null, null)



        //  size chart
        database.execSQL("ALTER TABLE size_sets ADD COLUMN size_chart TEXT NOT NULL DEFAULT ${ArrayList<Any>()}")
        // sizes is dropped and recreated instead of altered, because the new columns are NOT NULL
        // without defaults and there is a new foreign key. Both of these need a rebuild in SQLite.
        // The table was emptied just above, so no rows are lost. Dropping the table also drops
        // index_sizes_size_set_id.
        database.execSQL("DROP TABLE IF EXISTS sizes")
        // size_system is created before sizes, which references it. Deleting a size system
        // cascades to every size that uses it.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `size_system` (`_id` TEXT NOT NULL COLLATE NOCASE, `name` TEXT NOT NULL, " +
                    "`small_icon` TEXT, `medium_icon` TEXT, `large_icon` TEXT, " +
                    "PRIMARY KEY(`_id`))"
        )
        // sizes now holds both size_system_id, the foreign key, and a separate size_system text
        // column. Both are NOT NULL, so every insert must supply both.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `sizes` " +
                    "(`_id` TEXT NOT NULL COLLATE NOCASE, `short_name` TEXT NOT NULL COLLATE NOCASE, " +
                    "`long_name` TEXT NOT NULL COLLATE NOCASE, `size_set_id` TEXT NOT NULL, `size_system_id` TEXT NOT NULL, " +
                    "`display_with_set_id` TEXT NOT NULL COLLATE NOCASE, " +
                    "`display` TEXT NOT NULL COLLATE NOCASE, " +
                    "`display_with_system` TEXT NOT NULL COLLATE NOCASE, " +
                    "`display_with_set_and_system` TEXT NOT NULL COLLATE NOCASE, " +
                    "`equivalent_sizes` TEXT NOT NULL COLLATE NOCASE, " +
                    "`size_system` TEXT NOT NULL COLLATE NOCASE, " +
                    "PRIMARY KEY(`_id`, `size_set_id`), " +
                    "FOREIGN KEY(`size_set_id`) REFERENCES `size_sets`(`_id`) " +
                    "ON UPDATE NO ACTION ON DELETE CASCADE , " +
                    "FOREIGN KEY(`size_system_id`) REFERENCES `size_system`(`_id`) " +
                    "ON UPDATE NO ACTION ON DELETE CASCADE )"
        )

        // Its leading column is size_set_id, so this composite index also serves the by-set
        // lookups that the dropped index_sizes_size_set_id used to handle.
        database.execSQL(
            "CREATE INDEX IF NOT EXISTS `index_sizes_size_set_id_size_system_size_system_id` " +
                    "ON sizes (`size_set_id`, `size_system`, `size_system_id`)"
        )
    }

}

val MIGRATION_8_9 = object : Migration(8, 9) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Existing rows get from_gallery = 0. New inserts must pass a value unless they rely on
        // that default.
        database.execSQL("ALTER TABLE new_stories ADD COLUMN from_gallery INTEGER NOT NULL DEFAULT 0")
    }
}

val MIGRATION_9_10 = object : Migration(9, 10) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // The AUTOINCREMENT id is assigned locally. server_id is a separate NOT NULL text column,
        // so a row needs a server id before it can be inserted.
        database.execSQL("CREATE TABLE IF NOT EXISTS `listing_videos` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `server_id` TEXT NOT NULL, `listing_id` TEXT NOT NULL, `title` TEXT NOT NULL, `video_file_path` TEXT NOT NULL, `duration` INTEGER NOT NULL, `overlay_file_path` TEXT, `status` TEXT NOT NULL, `created_at` INTEGER NOT NULL)")
    }
}

val MIGRATION_10_11 = object : Migration(10, 11) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("CREATE TABLE IF NOT EXISTS `departments_display` (`department_id` TEXT NOT NULL, `domain` TEXT NOT NULL, PRIMARY KEY(`department_id`, `domain`))")
        // The (dept_id, domain) foreign key must match the full composite key of
        // departments_display. Deleting one department and domain pair cascades to its category
        // display rows. id, display and parent_id may be NULL.
        database.execSQL("CREATE TABLE IF NOT EXISTS `categories_display` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` TEXT, `display` TEXT COLLATE NOCASE, `dept_id` TEXT NOT NULL COLLATE NOCASE, `domain` TEXT NOT NULL, `type` TEXT NOT NULL COLLATE NOCASE, `parent_id` TEXT COLLATE NOCASE, FOREIGN KEY(`dept_id`, `domain`) REFERENCES `departments_display`(`department_id`, `domain`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // Indexes the composite foreign key in the same column order, so lookups and cascades by
        // department and domain can use it.
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_categories_display_dept_id_domain` ON `categories_display` (`dept_id`, `domain`)")
    }
}

val MIGRATION_11_12 = object : Migration(11, 12) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Each chart row references both a size set and a category. Deleting either one removes
        // the row.
        database.execSQL("CREATE TABLE IF NOT EXISTS  `measurement_chart` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `category_id` TEXT NOT NULL COLLATE NOCASE, `size_set_id` TEXT NOT NULL COLLATE NOCASE, `size_set_display` TEXT NOT NULL COLLATE NOCASE, `inches` TEXT NOT NULL COLLATE NOCASE, `centimeters` TEXT NOT NULL COLLATE NOCASE, `size_systems` TEXT NOT NULL COLLATE NOCASE, FOREIGN KEY(`size_set_id`) REFERENCES `size_sets`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`category_id`) REFERENCES `categories`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_measurement_chart_category_id_size_set_id` ON `measurement_chart` (`category_id`, `size_set_id`)")
    }
}

val MIGRATION_12_13  = object : Migration(12, 13) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // The composite chart index leads with category_id, so it cannot serve a lookup by
        // size_set_id alone. Likewise, the sizes index leads with size_set_id and cannot serve
        // size_system_id alone. These single-column indexes cover those cases, including cascades
        // from size_sets and size_system.
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_measurement_chart_size_set_id` ON `measurement_chart` (`size_set_id`)")
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_sizes_size_system_id` ON `sizes` (`size_system_id`)")
    }
}

/**
 * Steps 13 to 19 bring a version 13 file to the schema that PoshDatabase_Impl creates and
 * validates at version 19: the promo video, show, show tag, recent show search and followed brand
 * tables, and the message_id column of the catalog tables.
 */
val MIGRATION_13_14 = object : Migration(13, 14) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Unlike listing_videos, server_id is nullable here, so a promo video row can exist before
        // any server id is known.
        database.execSQL("CREATE TABLE IF NOT EXISTS `promo_videos` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `server_id` TEXT, `show_id` TEXT NOT NULL, `title` TEXT NOT NULL, `video_file_path` TEXT NOT NULL, `duration` INTEGER NOT NULL, `status` TEXT NOT NULL, `created_at` INTEGER NOT NULL)")
    }
}

val MIGRATION_14_15 = object : Migration(14, 15) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // progress_startTime and progress_endTime may be NULL, while start_time and end_time must
        // always be set.
        database.execSQL("CREATE TABLE IF NOT EXISTS `shows` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `status` TEXT NOT NULL, `viewer_count` INTEGER NOT NULL, `progress_endTime` INTEGER, `progress_startTime` INTEGER, `start_time` INTEGER NOT NULL, `end_time` INTEGER NOT NULL, PRIMARY KEY(`id`))")
    }
}

val MIGRATION_15_16 = object : Migration(15, 16) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // The column name index is a SQL keyword, so it must stay backtick-quoted in any raw
        // query.
        database.execSQL("CREATE TABLE IF NOT EXISTS `show_tags` (`index` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tag` TEXT NOT NULL)")
        database.execSQL("CREATE TABLE IF NOT EXISTS `show_recent_search` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `query` TEXT NOT NULL)")
        // The unique index allows each query text only once. A plain insert of a repeated search
        // fails unless the caller uses a conflict strategy such as replace or ignore.
        database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_show_recent_search_query` ON `show_recent_search` (`query`)")
    }
}

val MIGRATION_16_17 = object : Migration(16, 17) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // following_brands has the same columns and key as recent_brands, one row per user and
        // brand, but it is a separate table.
        database.execSQL("CREATE TABLE IF NOT EXISTS `following_brands` (`user_id` TEXT NOT NULL, `canonical_name` TEXT NOT NULL, `brand_id` TEXT NOT NULL, `insert_dtm` INTEGER NOT NULL, PRIMARY KEY(`user_id`, `brand_id`))")
    }
}

val MIGRATION_17_18 = object : Migration(17, 18) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // The new column is nullable, so existing rows read as having no message id until the
        // next catalog load writes one.
        database.execSQL("ALTER TABLE `departments` ADD COLUMN `message_id` TEXT")
        database.execSQL("ALTER TABLE `categories` ADD COLUMN `message_id` TEXT")
    }
}

val MIGRATION_18_19 = object : Migration(18, 19) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // No default is given, so existing subcategory and color rows hold NULL in message_id, the
        // same as departments and categories after the previous step.
        database.execSQL("ALTER TABLE `subcategories` ADD COLUMN `message_id` TEXT")
        database.execSQL("ALTER TABLE `colors` ADD COLUMN `message_id` TEXT")
    }
}

/**
 * Adds the saved_search table that SavedSearchDao reads and writes (the user's saved keyword and
 * brand searches, kept in step with the server), in the shape PoshDatabase_Impl creates at 20.
 */
val MIGRATION_19_20 = object : Migration(19, 20) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Unlike saved_searches from the 5 to 6 step, these columns are camelCase and deptId has
        // no default, so inserts must supply it. serverId is the primary key, giving one row per
        // server id.
        database.execSQL("CREATE TABLE IF NOT EXISTS `saved_search` (`keyword` TEXT, `display` TEXT NOT NULL, `type` TEXT NOT NULL, `deptId` TEXT NOT NULL, `serverId` TEXT NOT NULL, `filterJson` TEXT, `insertDtm` TEXT NOT NULL, PRIMARY KEY(`serverId`))")
    }
}
