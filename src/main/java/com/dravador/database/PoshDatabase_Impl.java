/*
 * Gives the abstract parent database a concrete SQLite schema of 22 tables, including new_stories,
 * the catalog tables (departments, categories, size sets, sizes, measurement charts, colors),
 * their display tables, and parties, shows, videos, brands, timestamps and saved searches. createOpenHelper hands
 * the framework a callback that creates these tables on first run, switches on foreign keys and
 * change tracking on every open, and checks each table's columns, keys and indices after a
 * migration. createInvalidationTracker registers the same table names so observers hear about
 * writes, and clearAllTables empties them all in one transaction. Each DAO getter builds its
 * implementation once, bound to this instance, and caches it in a volatile field. The table list
 * must stay the same across creating, dropping, validating, tracking and clearing.
 */
package com.dravador.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.dravador.db.catalog.category.CategoryDao;
import com.dravador.db.catalog.category.CategoryDao_Impl;
import com.dravador.db.catalog.colors.ColorDao;
import com.dravador.db.catalog.colors.ColorDao_Impl;
import com.dravador.db.catalog.dao.CatalogDao;
import com.dravador.db.catalog.dao.CatalogDao_Impl;
import com.dravador.db.catalog.display.CategoryDisplayDao;
import com.dravador.db.catalog.display.CategoryDisplayDao_Impl;
import com.dravador.db.catalog.sizes.SizeDao;
import com.dravador.db.catalog.sizes.SizeDao_Impl;
import com.dravador.db.catalog.size_sets.MeasurementChartDao;
import com.dravador.db.catalog.size_sets.MeasurementChartDao_Impl;
import com.dravador.db.listing.video.dao.ListingVideoDao;
import com.dravador.db.listing.video.dao.ListingVideoDao_Impl;
import com.dravador.db.parties.dao.PartyDao;
import com.dravador.db.parties.dao.PartyDao_Impl;
import com.dravador.db.posh.shows.doa.ShowDao;
import com.dravador.db.posh.shows.doa.ShowDao_Impl;
import com.dravador.db.saved_search.dao.SavedSearchDao;
import com.dravador.db.saved_search.dao.SavedSearchDao_Impl;
import com.dravador.db.timestamps.dao.TimeStampDao;
import com.dravador.db.timestamps.dao.TimeStampDao_Impl;
import com.dravador.local.data.store.brands.FollowingBrandsDao;
import com.dravador.local.data.store.brands.FollowingBrandsDao_Impl;
import com.dravador.local.data.store.shows.PromoVideoDao;
import com.dravador.local.data.store.shows.PromoVideoDao_Impl;
import com.dravador.local.data.store.shows.recentsearch.ShowRecentSearchDao;
import com.dravador.local.data.store.shows.recentsearch.ShowRecentSearchDao_Impl;
import com.dravador.local.data.store.shows.tags.ShowTagDao;
import com.dravador.local.data.store.shows.tags.ShowTagDao_Impl;
import com.dravador.stories.creation.dao.RecentBrandsDao;
import com.dravador.stories.creation.dao.RecentBrandsDao_Impl;
import com.dravador.stories.creation.dao.StoryCreationDao;
import com.dravador.stories.creation.dao.StoryCreationDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Every DAO getter passes this instance to its implementation's constructor, so each DAO runs its
 * queries through this database's open helper and transactions and is never shared with another
 * database instance.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PoshDatabase_Impl extends PoshDatabase {
  // Each cached DAO field starts null and is assigned at most once, inside a block synchronized on
  // this object. The volatile modifier lets a thread on the unlocked fast path of a getter see a
  // fully constructed object and never a half-built one.
  private volatile StoryCreationDao _storyCreationDao;

  private volatile CategoryDao _categoryDao;

  private volatile MeasurementChartDao _measurementChartDao;

  private volatile SizeDao _sizeDao;

  private volatile CatalogDao _catalogDao;

  private volatile ColorDao _colorDao;

  private volatile RecentBrandsDao _recentBrandsDao;

  private volatile TimeStampDao _timeStampDao;

  private volatile PartyDao _partyDao;

  private volatile ShowDao _showDao;

  private volatile ListingVideoDao _listingVideoDao;

  private volatile PromoVideoDao _promoVideoDao;

  private volatile ShowTagDao _showTagDao;

  private volatile CategoryDisplayDao _categoryDisplayDao;

  private volatile ShowRecentSearchDao _showRecentSearchDao;

  private volatile FollowingBrandsDao _followingBrandsDao;

  private volatile SavedSearchDao _savedSearchDao;

  // The framework calls this when it first needs the database. It builds the open-helper callback
  // that owns the create, open, migrate and validate steps, then asks the configured factory for a
  // SupportSQLiteOpenHelper that uses it. None of the delegate methods below run until a readable
  // or writable database is actually requested.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 20 is the schema version. When the file holds an older version and the configuration has a
    // migration path, the helper calls onPreMigrate, runs the migrations, then calls
    // onValidateSchema and onPostMigrate. If there is no path and destructive fallback is allowed,
    // it calls dropAllTables and then createAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(20) {
      // Runs on a brand-new file and again after dropAllTables during a destructive rebuild. Every
      // statement uses IF NOT EXISTS, so running it over existing tables changes nothing. A
      // foreign key may name a parent that is created later in this list, such as categories
      // pointing at departments, because SQLite checks the parent only when rows are written.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // id is the integer row key, and local_id is a separate required text key that gets a
        // unique index on the next statement. created_at is declared TEXT here but INTEGER in
        // listing_videos and promo_videos, so the two kinds of value do not compare or sort the
        // same way.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `new_stories` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `local_id` TEXT NOT NULL, `server_id` TEXT, `type` TEXT NOT NULL, `story_file_path` TEXT NOT NULL, `overlay_file_path` TEXT, `status` TEXT NOT NULL, `created_at` TEXT NOT NULL, `from_gallery` INTEGER NOT NULL)");
        // The unique index lets tagged_listings use local_id as a foreign-key parent. SQLite
        // requires a referenced column to be a primary key or covered by a unique index, and
        // otherwise fails writes to the child with a foreign key mismatch error. The index also
        // rejects a second story row with the same local_id.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_new_stories_local_id` ON `new_stories` (`local_id`)");
        // Deleting a department removes its categories through ON DELETE CASCADE. Those deletions
        // cascade on to the category's size sets, subcategories and measurement charts, and from
        // the size sets to their sizes. COLLATE NOCASE makes equality and ordering on these
        // columns ignore ASCII case, so 'Tops' and 'tops' compare equal.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `categories` (`_id` TEXT NOT NULL, `canonical_name` TEXT NOT NULL COLLATE NOCASE, `dept_id` TEXT NOT NULL COLLATE NOCASE, `dept_name` TEXT NOT NULL COLLATE NOCASE, `message_id` TEXT, PRIMARY KEY(`_id`), FOREIGN KEY(`dept_id`) REFERENCES `departments`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Indexes the child side of the departments foreign key, so a cascade or a lookup by
        // dept_id does not scan the whole table.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_categories_dept_id` ON `categories` (`dept_id`)");
        // colors and departments are flat tables with text primary keys. Their message_id column
        // is nullable, like the one in categories and subcategories, while every other column in
        // these four tables is NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `colors` (`_id` TEXT NOT NULL, `rgb` TEXT NOT NULL, `message_id` TEXT, PRIMARY KEY(`_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `departments` (`_id` TEXT NOT NULL, `name` TEXT NOT NULL, `message_id` TEXT, PRIMARY KEY(`_id`))");
        // A child of categories through category_id with cascade. size_tags and size_chart are
        // single TEXT columns, so SQLite sees whatever they hold as plain strings and cannot query
        // inside them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `size_sets` (`_id` TEXT NOT NULL, `name` TEXT NOT NULL COLLATE NOCASE, `size_tags` TEXT NOT NULL COLLATE NOCASE, `category_id` TEXT NOT NULL COLLATE NOCASE, `size_chart` TEXT NOT NULL COLLATE NOCASE, PRIMARY KEY(`_id`), FOREIGN KEY(`category_id`) REFERENCES `categories`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_size_sets_category_id` ON `size_sets` (`category_id`)");
        // Has two parents, size_sets and categories, each with ON DELETE CASCADE, so a chart row
        // goes away when either its size set or its category is deleted. Its _id is an
        // autoincrement integer, unlike the text ids of the other catalog tables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `measurement_chart` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `category_id` TEXT NOT NULL COLLATE NOCASE, `size_set_id` TEXT NOT NULL COLLATE NOCASE, `size_set_display` TEXT NOT NULL COLLATE NOCASE, `inches` TEXT NOT NULL COLLATE NOCASE, `centimeters` TEXT NOT NULL COLLATE NOCASE, `size_systems` TEXT NOT NULL COLLATE NOCASE, FOREIGN KEY(`size_set_id`) REFERENCES `size_sets`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`category_id`) REFERENCES `categories`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // The two-column index serves filters on category_id alone or on category_id plus
        // size_set_id, because SQLite can use a leftmost prefix of an index. It cannot serve
        // size_set_id on its own, which is why the next index exists for that column and its
        // foreign key.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_measurement_chart_category_id_size_set_id` ON `measurement_chart` (`category_id`, `size_set_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_measurement_chart_size_set_id` ON `measurement_chart` (`size_set_id`)");
        // The primary key is the pair (_id, size_set_id), so the same size id may appear once in
        // each size set, and a repeated pair is rejected. The text column size_system is separate
        // from size_system_id, and only size_system_id is bound by the foreign key to the
        // size_system table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sizes` (`_id` TEXT NOT NULL COLLATE NOCASE, `short_name` TEXT NOT NULL COLLATE NOCASE, `long_name` TEXT NOT NULL COLLATE NOCASE, `size_set_id` TEXT NOT NULL, `size_system_id` TEXT NOT NULL, `display_with_set_id` TEXT NOT NULL COLLATE NOCASE, `display` TEXT NOT NULL COLLATE NOCASE, `display_with_system` TEXT NOT NULL COLLATE NOCASE, `display_with_set_and_system` TEXT NOT NULL COLLATE NOCASE, `equivalent_sizes` TEXT NOT NULL COLLATE NOCASE, `size_system` TEXT NOT NULL COLLATE NOCASE, PRIMARY KEY(`_id`, `size_set_id`), FOREIGN KEY(`size_set_id`) REFERENCES `size_sets`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`size_system_id`) REFERENCES `size_system`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Covers queries that filter by size set and then by the size_system text and
        // size_system_id. The single-column index after it backs the foreign key to size_system,
        // so a cascade from that table does not scan sizes.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_sizes_size_set_id_size_system_size_system_id` ON `sizes` (`size_set_id`, `size_system`, `size_system_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_sizes_size_system_id` ON `sizes` (`size_system_id`)");
        // _id here compares with NOCASE collation, but sizes.size_system_id, which points at it,
        // declares none. SQLite matches a foreign key using the parent column's collation, so a
        // child value that differs only in ASCII case still finds its parent.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `size_system` (`_id` TEXT NOT NULL COLLATE NOCASE, `name` TEXT NOT NULL, `small_icon` TEXT, `medium_icon` TEXT, `large_icon` TEXT, PRIMARY KEY(`_id`))");
        // A child of categories with cascade and an index on category_id, in the same pattern as
        // size_sets.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `subcategories` (`_id` TEXT NOT NULL, `name` TEXT NOT NULL, `category_id` TEXT NOT NULL, `message_id` TEXT, PRIMARY KEY(`_id`), FOREIGN KEY(`category_id`) REFERENCES `categories`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_subcategories_category_id` ON `subcategories` (`category_id`)");
        // Holds one row per listing tagged in a story. The pair (local_story_id, listing_id) is
        // the key, so a listing can be tagged only once per story. Deleting a new_stories row
        // removes its rows here, matched on local_id and not on the integer id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tagged_listings` (`local_story_id` TEXT NOT NULL, `listing_id` TEXT NOT NULL, `listing_summary` TEXT NOT NULL, PRIMARY KEY(`local_story_id`, `listing_id`), FOREIGN KEY(`local_story_id`) REFERENCES `new_stories`(`local_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_tagged_listings_local_story_id` ON `tagged_listings` (`local_story_id`)");
        // Keyed by (user_id, brand_id), so each user holds at most one row per brand and a plain
        // insert of an existing pair is rejected. following_brands, created last, has exactly the
        // same columns and key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `recent_brands` (`user_id` TEXT NOT NULL, `canonical_name` TEXT NOT NULL, `brand_id` TEXT NOT NULL, `insert_dtm` INTEGER NOT NULL, PRIMARY KEY(`user_id`, `brand_id`))");
        // Holds one row per time_stamp_tag, with an integer last_update_dtm. A plain insert of a
        // tag that already exists is rejected by the primary key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `time_stamps` (`time_stamp_tag` TEXT NOT NULL, `last_update_dtm` INTEGER NOT NULL, PRIMARY KEY(`time_stamp_tag`))");
        // Apart from its scalar columns, a party keeps a text column named partyEventJson. It is
        // spelled in camelCase, unlike the snake_case columns around it, and validation expects
        // exactly that spelling.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `parties` (`id` TEXT NOT NULL, `status` TEXT NOT NULL, `name` TEXT NOT NULL, `duration` TEXT NOT NULL, `reminder` TEXT NOT NULL, `start_time` INTEGER NOT NULL, `end_time` INTEGER NOT NULL, `partyEventJson` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // server_id is NOT NULL here but nullable in promo_videos, and overlay_file_path exists
        // only here. Both video tables store duration and created_at as integers and use an
        // autoincrement id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `listing_videos` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `server_id` TEXT NOT NULL, `listing_id` TEXT NOT NULL, `title` TEXT NOT NULL, `video_file_path` TEXT NOT NULL, `duration` INTEGER NOT NULL, `overlay_file_path` TEXT, `status` TEXT NOT NULL, `created_at` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `promo_videos` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `server_id` TEXT, `show_id` TEXT NOT NULL, `title` TEXT NOT NULL, `video_file_path` TEXT NOT NULL, `duration` INTEGER NOT NULL, `status` TEXT NOT NULL, `created_at` INTEGER NOT NULL)");
        // The composite key (department_id, domain) lets the same department appear once per
        // domain. It is the parent that categories_display references.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `departments_display` (`department_id` TEXT NOT NULL, `domain` TEXT NOT NULL, PRIMARY KEY(`department_id`, `domain`))");
        // Only (dept_id, domain) is enforced, cascading from departments_display, and it is backed
        // by the index on the next statement. parent_id is a nullable text column with no foreign
        // key, so SQLite does not check what it points at. The text id may also be null, and the
        // row key is the autoincrement _id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `categories_display` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` TEXT, `display` TEXT COLLATE NOCASE, `dept_id` TEXT NOT NULL COLLATE NOCASE, `domain` TEXT NOT NULL, `type` TEXT NOT NULL COLLATE NOCASE, `parent_id` TEXT COLLATE NOCASE, FOREIGN KEY(`dept_id`, `domain`) REFERENCES `departments_display`(`department_id`, `domain`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_categories_display_dept_id_domain` ON `categories_display` (`dept_id`, `domain`)");
        // progress_endTime and progress_startTime are the only nullable columns in shows. Like
        // partyEventJson, they use camelCase suffixes that validation must match exactly.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `shows` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `status` TEXT NOT NULL, `viewer_count` INTEGER NOT NULL, `progress_endTime` INTEGER, `progress_startTime` INTEGER, `start_time` INTEGER NOT NULL, `end_time` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The column name index is quoted with backticks because INDEX is an SQL keyword, so any
        // hand-written SQL that uses this column needs the same quoting.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `show_tags` (`index` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tag` TEXT NOT NULL)");
        // query is required, and the unique index on the next statement lets each search string be
        // stored only once. No collation is set, so 'Shoes' and 'shoes' count as different rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `show_recent_search` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `query` TEXT NOT NULL)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_show_recent_search_query` ON `show_recent_search` (`query`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `following_brands` (`user_id` TEXT NOT NULL, `canonical_name` TEXT NOT NULL, `brand_id` TEXT NOT NULL, `insert_dtm` INTEGER NOT NULL, PRIMARY KEY(`user_id`, `brand_id`))");
        // The saved searches of the user, one row a server id (keyword and brand searches).
        _db.execSQL("CREATE TABLE IF NOT EXISTS `saved_search` (`keyword` TEXT, `display` TEXT NOT NULL, `type` TEXT NOT NULL, `deptId` TEXT NOT NULL, `serverId` TEXT NOT NULL, `filterJson` TEXT, `insertDtm` TEXT NOT NULL, PRIMARY KEY(`serverId`))");
        // A single row in room_master_table records the schema identity hash, and INSERT OR
        // REPLACE keeps it to one row if this code runs again. On later opens the helper reads the
        // value back and compares it with the hashes given to its constructor, and it throws
        // instead of opening when neither matches.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '51f7c56b93a7b3a8f3bd92ad9c8435c9')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `new_stories`");
        _db.execSQL("DROP TABLE IF EXISTS `categories`");
        _db.execSQL("DROP TABLE IF EXISTS `colors`");
        _db.execSQL("DROP TABLE IF EXISTS `departments`");
        _db.execSQL("DROP TABLE IF EXISTS `size_sets`");
        _db.execSQL("DROP TABLE IF EXISTS `measurement_chart`");
        _db.execSQL("DROP TABLE IF EXISTS `sizes`");
        _db.execSQL("DROP TABLE IF EXISTS `size_system`");
        _db.execSQL("DROP TABLE IF EXISTS `subcategories`");
        _db.execSQL("DROP TABLE IF EXISTS `tagged_listings`");
        _db.execSQL("DROP TABLE IF EXISTS `recent_brands`");
        _db.execSQL("DROP TABLE IF EXISTS `time_stamps`");
        _db.execSQL("DROP TABLE IF EXISTS `parties`");
        _db.execSQL("DROP TABLE IF EXISTS `listing_videos`");
        _db.execSQL("DROP TABLE IF EXISTS `promo_videos`");
        _db.execSQL("DROP TABLE IF EXISTS `departments_display`");
        _db.execSQL("DROP TABLE IF EXISTS `categories_display`");
        _db.execSQL("DROP TABLE IF EXISTS `shows`");
        _db.execSQL("DROP TABLE IF EXISTS `show_tags`");
        _db.execSQL("DROP TABLE IF EXISTS `show_recent_search`");
        _db.execSQL("DROP TABLE IF EXISTS `following_brands`");
        _db.execSQL("DROP TABLE IF EXISTS `saved_search`");
        // Callbacks are told only after every table is gone, in the order they were registered.
        // The loop reads the size once and indexes directly instead of using an iterator.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set first because the invalidation tracker and the callbacks below work
        // through this database object.
        mDatabase = _db;
        // SQLite keeps foreign key enforcement off by default and tracks it per connection, so it
        // has to be switched on at each open. Without it, none of the ON DELETE CASCADE clauses
        // would fire and rows could point at parents that do not exist.
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Prepares change tracking on this connection for the tables listed in
        // createInvalidationTracker. It runs before the user callbacks, so the tracker is already
        // in place when they receive the database.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The capacity argument is just the column count, 9, so the map does not resize while it
        // is filled.
        final HashMap<String, TableInfo.Column> _columnsNewStories = new HashMap<String, TableInfo.Column>(9);
        // The Column arguments are the name, the declared type, the not-null flag, the column's
        // position in the primary key (0 means not in the key, 1 means the first key column), the
        // default value, and where the definition came from. Here id is the only key column, at
        // position 1.
        _columnsNewStories.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewStories.put("local_id", new TableInfo.Column("local_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewStories.put("server_id", new TableInfo.Column("server_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewStories.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewStories.put("story_file_path", new TableInfo.Column("story_file_path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewStories.put("overlay_file_path", new TableInfo.Column("overlay_file_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewStories.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewStories.put("created_at", new TableInfo.Column("created_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewStories.put("from_gallery", new TableInfo.Column("from_gallery", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // An empty set is also an expectation: if the file had any foreign key on new_stories, the
        // comparison would fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysNewStories = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNewStories = new HashSet<TableInfo.Index>(1);
        // The Index arguments are the name, the unique flag, the column list and the sort orders.
        // The unique flag must be true to match the CREATE UNIQUE INDEX statement for local_id.
        _indicesNewStories.add(new TableInfo.Index("index_new_stories_local_id", true, Arrays.asList("local_id"), Arrays.asList("ASC")));
        final TableInfo _infoNewStories = new TableInfo("new_stories", _columnsNewStories, _foreignKeysNewStories, _indicesNewStories);
        final TableInfo _existingNewStories = TableInfo.read(_db, "new_stories");
        // Compares the table name, columns, foreign keys and indices expected here with those read
        // from the file. A single difference, such as a nullable column that should be NOT NULL,
        // fails the check.
        if (! _infoNewStories.equals(_existingNewStories)) {
          // The text before the parenthesis is the table, and the class inside is the entity it
          // maps to. The message prints the expected and found descriptions one after the other so
          // the differing field can be spotted.
          return new RoomOpenHelper.ValidationResult(false, "new_stories(com.dravador.stories.creation.model.NewStory).\n"
                  + " Expected:\n" + _infoNewStories + "\n"
                  + " Found:\n" + _existingNewStories);
        }
        // Same check for categories. These Column objects carry no collation, so the NOCASE
        // clauses in createAllTables are not part of what gets compared, and a change of collation
        // alone would pass.
        final HashMap<String, TableInfo.Column> _columnsCategories = new HashMap<String, TableInfo.Column>(5);
        _columnsCategories.put("_id", new TableInfo.Column("_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategories.put("canonical_name", new TableInfo.Column("canonical_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategories.put("dept_id", new TableInfo.Column("dept_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategories.put("dept_name", new TableInfo.Column("dept_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategories.put("message_id", new TableInfo.Column("message_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCategories = new HashSet<TableInfo.ForeignKey>(1);
        // The ForeignKey arguments are the referenced table, the ON DELETE action, the ON UPDATE
        // action, the child columns and the parent columns. The actions must match the CASCADE and
        // NO ACTION clauses in createAllTables exactly.
        _foreignKeysCategories.add(new TableInfo.ForeignKey("departments", "CASCADE", "NO ACTION", Arrays.asList("dept_id"), Arrays.asList("_id")));
        final HashSet<TableInfo.Index> _indicesCategories = new HashSet<TableInfo.Index>(1);
        _indicesCategories.add(new TableInfo.Index("index_categories_dept_id", false, Arrays.asList("dept_id"), Arrays.asList("ASC")));
        final TableInfo _infoCategories = new TableInfo("categories", _columnsCategories, _foreignKeysCategories, _indicesCategories);
        final TableInfo _existingCategories = TableInfo.read(_db, "categories");
        if (! _infoCategories.equals(_existingCategories)) {
          return new RoomOpenHelper.ValidationResult(false, "categories(com.dravador.db.catalog.category.CategoryEntity).\n"
                  + " Expected:\n" + _infoCategories + "\n"
                  + " Found:\n" + _existingCategories);
        }
        // colors expects no foreign keys and no indices, so adding either to the table in the file
        // would fail this check.
        final HashMap<String, TableInfo.Column> _columnsColors = new HashMap<String, TableInfo.Column>(3);
        _columnsColors.put("_id", new TableInfo.Column("_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsColors.put("rgb", new TableInfo.Column("rgb", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsColors.put("message_id", new TableInfo.Column("message_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysColors = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesColors = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoColors = new TableInfo("colors", _columnsColors, _foreignKeysColors, _indicesColors);
        final TableInfo _existingColors = TableInfo.read(_db, "colors");
        if (! _infoColors.equals(_existingColors)) {
          return new RoomOpenHelper.ValidationResult(false, "colors(com.dravador.db.catalog.colors.Color).\n"
                  + " Expected:\n" + _infoColors + "\n"
                  + " Found:\n" + _existingColors);
        }
        // departments has the same three-column shape as colors, with name in place of rgb. It
        // also expects no indices, even though categories references its _id.
        final HashMap<String, TableInfo.Column> _columnsDepartments = new HashMap<String, TableInfo.Column>(3);
        _columnsDepartments.put("_id", new TableInfo.Column("_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDepartments.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDepartments.put("message_id", new TableInfo.Column("message_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDepartments = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDepartments = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDepartments = new TableInfo("departments", _columnsDepartments, _foreignKeysDepartments, _indicesDepartments);
        final TableInfo _existingDepartments = TableInfo.read(_db, "departments");
        if (! _infoDepartments.equals(_existingDepartments)) {
          return new RoomOpenHelper.ValidationResult(false, "departments(com.dravador.db.catalog.department.DepartmentEntity).\n"
                  + " Expected:\n" + _infoDepartments + "\n"
                  + " Found:\n" + _existingDepartments);
        }
        // size_sets expects one foreign key to categories and the index on category_id, in line
        // with its CREATE statements.
        final HashMap<String, TableInfo.Column> _columnsSizeSets = new HashMap<String, TableInfo.Column>(5);
        _columnsSizeSets.put("_id", new TableInfo.Column("_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSizeSets.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSizeSets.put("size_tags", new TableInfo.Column("size_tags", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSizeSets.put("category_id", new TableInfo.Column("category_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSizeSets.put("size_chart", new TableInfo.Column("size_chart", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSizeSets = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysSizeSets.add(new TableInfo.ForeignKey("categories", "CASCADE", "NO ACTION", Arrays.asList("category_id"), Arrays.asList("_id")));
        final HashSet<TableInfo.Index> _indicesSizeSets = new HashSet<TableInfo.Index>(1);
        _indicesSizeSets.add(new TableInfo.Index("index_size_sets_category_id", false, Arrays.asList("category_id"), Arrays.asList("ASC")));
        final TableInfo _infoSizeSets = new TableInfo("size_sets", _columnsSizeSets, _foreignKeysSizeSets, _indicesSizeSets);
        final TableInfo _existingSizeSets = TableInfo.read(_db, "size_sets");
        if (! _infoSizeSets.equals(_existingSizeSets)) {
          return new RoomOpenHelper.ValidationResult(false, "size_sets(com.dravador.db.catalog.sizes.sets.SizeSet).\n"
                  + " Expected:\n" + _infoSizeSets + "\n"
                  + " Found:\n" + _existingSizeSets);
        }
        // measurement_chart expects seven columns, with only the autoincrement _id in the primary
        // key.
        final HashMap<String, TableInfo.Column> _columnsMeasurementChart = new HashMap<String, TableInfo.Column>(7);
        _columnsMeasurementChart.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasurementChart.put("category_id", new TableInfo.Column("category_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasurementChart.put("size_set_id", new TableInfo.Column("size_set_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasurementChart.put("size_set_display", new TableInfo.Column("size_set_display", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasurementChart.put("inches", new TableInfo.Column("inches", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasurementChart.put("centimeters", new TableInfo.Column("centimeters", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasurementChart.put("size_systems", new TableInfo.Column("size_systems", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMeasurementChart = new HashSet<TableInfo.ForeignKey>(2);
        // The two foreign keys go into a HashSet and the comparison is set equality, so the order
        // in which they are added does not matter.
        _foreignKeysMeasurementChart.add(new TableInfo.ForeignKey("size_sets", "CASCADE", "NO ACTION", Arrays.asList("size_set_id"), Arrays.asList("_id")));
        _foreignKeysMeasurementChart.add(new TableInfo.ForeignKey("categories", "CASCADE", "NO ACTION", Arrays.asList("category_id"), Arrays.asList("_id")));
        final HashSet<TableInfo.Index> _indicesMeasurementChart = new HashSet<TableInfo.Index>(2);
        // Column lists and order lists are ordered: category_id must come before size_set_id, as
        // in the CREATE INDEX statement, or the index counts as different.
        _indicesMeasurementChart.add(new TableInfo.Index("index_measurement_chart_category_id_size_set_id", false, Arrays.asList("category_id", "size_set_id"), Arrays.asList("ASC", "ASC")));
        _indicesMeasurementChart.add(new TableInfo.Index("index_measurement_chart_size_set_id", false, Arrays.asList("size_set_id"), Arrays.asList("ASC")));
        final TableInfo _infoMeasurementChart = new TableInfo("measurement_chart", _columnsMeasurementChart, _foreignKeysMeasurementChart, _indicesMeasurementChart);
        final TableInfo _existingMeasurementChart = TableInfo.read(_db, "measurement_chart");
        if (! _infoMeasurementChart.equals(_existingMeasurementChart)) {
          return new RoomOpenHelper.ValidationResult(false, "measurement_chart(com.dravador.db.catalog.sizes.sets.MeasurementChart).\n"
                  + " Expected:\n" + _infoMeasurementChart + "\n"
                  + " Found:\n" + _existingMeasurementChart);
        }
        // sizes needs 11 columns. The key positions reproduce PRIMARY KEY(_id, size_set_id): _id
        // is 1, size_set_id is 2 and every other column is 0. Swapping the 1 and the 2 would fail
        // validation even though the columns are the same.
        final HashMap<String, TableInfo.Column> _columnsSizes = new HashMap<String, TableInfo.Column>(11);
        _columnsSizes.put("_id", new TableInfo.Column("_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSizes.put("short_name", new TableInfo.Column("short_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSizes.put("long_name", new TableInfo.Column("long_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSizes.put("size_set_id", new TableInfo.Column("size_set_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSizes.put("size_system_id", new TableInfo.Column("size_system_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSizes.put("display_with_set_id", new TableInfo.Column("display_with_set_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSizes.put("display", new TableInfo.Column("display", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSizes.put("display_with_system", new TableInfo.Column("display_with_system", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSizes.put("display_with_set_and_system", new TableInfo.Column("display_with_set_and_system", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSizes.put("equivalent_sizes", new TableInfo.Column("equivalent_sizes", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSizes.put("size_system", new TableInfo.Column("size_system", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSizes = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysSizes.add(new TableInfo.ForeignKey("size_sets", "CASCADE", "NO ACTION", Arrays.asList("size_set_id"), Arrays.asList("_id")));
        _foreignKeysSizes.add(new TableInfo.ForeignKey("size_system", "CASCADE", "NO ACTION", Arrays.asList("size_system_id"), Arrays.asList("_id")));
        final HashSet<TableInfo.Index> _indicesSizes = new HashSet<TableInfo.Index>(2);
        // The three index columns follow the CREATE INDEX order (size_set_id, size_system,
        // size_system_id), and each has an ASC entry in the order list.
        _indicesSizes.add(new TableInfo.Index("index_sizes_size_set_id_size_system_size_system_id", false, Arrays.asList("size_set_id", "size_system", "size_system_id"), Arrays.asList("ASC", "ASC", "ASC")));
        _indicesSizes.add(new TableInfo.Index("index_sizes_size_system_id", false, Arrays.asList("size_system_id"), Arrays.asList("ASC")));
        final TableInfo _infoSizes = new TableInfo("sizes", _columnsSizes, _foreignKeysSizes, _indicesSizes);
        final TableInfo _existingSizes = TableInfo.read(_db, "sizes");
        if (! _infoSizes.equals(_existingSizes)) {
          return new RoomOpenHelper.ValidationResult(false, "sizes(com.dravador.db.catalog.sizes.Size).\n"
                  + " Expected:\n" + _infoSizes + "\n"
                  + " Found:\n" + _existingSizes);
        }
        // size_system is checked with its three nullable icon columns and no keys or indices of
        // its own, although sizes references it.
        final HashMap<String, TableInfo.Column> _columnsSizeSystem = new HashMap<String, TableInfo.Column>(5);
        _columnsSizeSystem.put("_id", new TableInfo.Column("_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSizeSystem.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSizeSystem.put("small_icon", new TableInfo.Column("small_icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSizeSystem.put("medium_icon", new TableInfo.Column("medium_icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSizeSystem.put("large_icon", new TableInfo.Column("large_icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSizeSystem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSizeSystem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSizeSystem = new TableInfo("size_system", _columnsSizeSystem, _foreignKeysSizeSystem, _indicesSizeSystem);
        final TableInfo _existingSizeSystem = TableInfo.read(_db, "size_system");
        if (! _infoSizeSystem.equals(_existingSizeSystem)) {
          return new RoomOpenHelper.ValidationResult(false, "size_system(com.dravador.db.catalog.sizes.system.SizeSystem).\n"
                  + " Expected:\n" + _infoSizeSystem + "\n"
                  + " Found:\n" + _existingSizeSystem);
        }
        // subcategories expects one cascade foreign key to categories and the index on
        // category_id.
        final HashMap<String, TableInfo.Column> _columnsSubcategories = new HashMap<String, TableInfo.Column>(4);
        _columnsSubcategories.put("_id", new TableInfo.Column("_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubcategories.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubcategories.put("category_id", new TableInfo.Column("category_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubcategories.put("message_id", new TableInfo.Column("message_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSubcategories = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysSubcategories.add(new TableInfo.ForeignKey("categories", "CASCADE", "NO ACTION", Arrays.asList("category_id"), Arrays.asList("_id")));
        final HashSet<TableInfo.Index> _indicesSubcategories = new HashSet<TableInfo.Index>(1);
        _indicesSubcategories.add(new TableInfo.Index("index_subcategories_category_id", false, Arrays.asList("category_id"), Arrays.asList("ASC")));
        final TableInfo _infoSubcategories = new TableInfo("subcategories", _columnsSubcategories, _foreignKeysSubcategories, _indicesSubcategories);
        final TableInfo _existingSubcategories = TableInfo.read(_db, "subcategories");
        if (! _infoSubcategories.equals(_existingSubcategories)) {
          return new RoomOpenHelper.ValidationResult(false, "subcategories(com.dravador.db.catalog.category.sub.SubCategoryEntity).\n"
                  + " Expected:\n" + _infoSubcategories + "\n"
                  + " Found:\n" + _existingSubcategories);
        }
        // tagged_listings expects a two-column primary key: local_story_id at position 1 and
        // listing_id at position 2.
        final HashMap<String, TableInfo.Column> _columnsTaggedListings = new HashMap<String, TableInfo.Column>(3);
        _columnsTaggedListings.put("local_story_id", new TableInfo.Column("local_story_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaggedListings.put("listing_id", new TableInfo.Column("listing_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaggedListings.put("listing_summary", new TableInfo.Column("listing_summary", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTaggedListings = new HashSet<TableInfo.ForeignKey>(1);
        // The parent column is local_id and not id, which matches the unique index created on
        // new_stories.
        _foreignKeysTaggedListings.add(new TableInfo.ForeignKey("new_stories", "CASCADE", "NO ACTION", Arrays.asList("local_story_id"), Arrays.asList("local_id")));
        final HashSet<TableInfo.Index> _indicesTaggedListings = new HashSet<TableInfo.Index>(1);
        _indicesTaggedListings.add(new TableInfo.Index("index_tagged_listings_local_story_id", false, Arrays.asList("local_story_id"), Arrays.asList("ASC")));
        final TableInfo _infoTaggedListings = new TableInfo("tagged_listings", _columnsTaggedListings, _foreignKeysTaggedListings, _indicesTaggedListings);
        final TableInfo _existingTaggedListings = TableInfo.read(_db, "tagged_listings");
        if (! _infoTaggedListings.equals(_existingTaggedListings)) {
          return new RoomOpenHelper.ValidationResult(false, "tagged_listings(com.dravador.stories.creation.model.TaggedListing).\n"
                  + " Expected:\n" + _infoTaggedListings + "\n"
                  + " Found:\n" + _existingTaggedListings);
        }
        // recent_brands is keyed by user_id (position 1) and brand_id (position 2) and has no
        // foreign keys, so the brand ids are not checked against any table here.
        final HashMap<String, TableInfo.Column> _columnsRecentBrands = new HashMap<String, TableInfo.Column>(4);
        _columnsRecentBrands.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentBrands.put("canonical_name", new TableInfo.Column("canonical_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentBrands.put("brand_id", new TableInfo.Column("brand_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentBrands.put("insert_dtm", new TableInfo.Column("insert_dtm", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecentBrands = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRecentBrands = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecentBrands = new TableInfo("recent_brands", _columnsRecentBrands, _foreignKeysRecentBrands, _indicesRecentBrands);
        final TableInfo _existingRecentBrands = TableInfo.read(_db, "recent_brands");
        if (! _infoRecentBrands.equals(_existingRecentBrands)) {
          return new RoomOpenHelper.ValidationResult(false, "recent_brands(com.dravador.stories.creation.model.RecentBrand).\n"
                  + " Expected:\n" + _infoRecentBrands + "\n"
                  + " Found:\n" + _existingRecentBrands);
        }
        // time_stamps expects two columns, keyed by the tag alone.
        final HashMap<String, TableInfo.Column> _columnsTimeStamps = new HashMap<String, TableInfo.Column>(2);
        _columnsTimeStamps.put("time_stamp_tag", new TableInfo.Column("time_stamp_tag", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeStamps.put("last_update_dtm", new TableInfo.Column("last_update_dtm", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTimeStamps = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTimeStamps = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTimeStamps = new TableInfo("time_stamps", _columnsTimeStamps, _foreignKeysTimeStamps, _indicesTimeStamps);
        final TableInfo _existingTimeStamps = TableInfo.read(_db, "time_stamps");
        if (! _infoTimeStamps.equals(_existingTimeStamps)) {
          return new RoomOpenHelper.ValidationResult(false, "time_stamps(com.dravador.db.timestamps.model.TimeStamp).\n"
                  + " Expected:\n" + _infoTimeStamps + "\n"
                  + " Found:\n" + _existingTimeStamps);
        }
        // parties expects eight columns, all required, keyed by the text id.
        final HashMap<String, TableInfo.Column> _columnsParties = new HashMap<String, TableInfo.Column>(8);
        _columnsParties.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParties.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParties.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParties.put("duration", new TableInfo.Column("duration", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParties.put("reminder", new TableInfo.Column("reminder", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParties.put("start_time", new TableInfo.Column("start_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParties.put("end_time", new TableInfo.Column("end_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParties.put("partyEventJson", new TableInfo.Column("partyEventJson", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysParties = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesParties = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoParties = new TableInfo("parties", _columnsParties, _foreignKeysParties, _indicesParties);
        final TableInfo _existingParties = TableInfo.read(_db, "parties");
        if (! _infoParties.equals(_existingParties)) {
          return new RoomOpenHelper.ValidationResult(false, "parties(com.dravador.db.parties.model.Party).\n"
                  + " Expected:\n" + _infoParties + "\n"
                  + " Found:\n" + _existingParties);
        }
        // listing_videos marks server_id as not null (true) and overlay_file_path as nullable.
        // Validation fails if either flag differs in the file.
        final HashMap<String, TableInfo.Column> _columnsListingVideos = new HashMap<String, TableInfo.Column>(9);
        _columnsListingVideos.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListingVideos.put("server_id", new TableInfo.Column("server_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListingVideos.put("listing_id", new TableInfo.Column("listing_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListingVideos.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListingVideos.put("video_file_path", new TableInfo.Column("video_file_path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListingVideos.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListingVideos.put("overlay_file_path", new TableInfo.Column("overlay_file_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListingVideos.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListingVideos.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysListingVideos = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesListingVideos = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoListingVideos = new TableInfo("listing_videos", _columnsListingVideos, _foreignKeysListingVideos, _indicesListingVideos);
        final TableInfo _existingListingVideos = TableInfo.read(_db, "listing_videos");
        if (! _infoListingVideos.equals(_existingListingVideos)) {
          return new RoomOpenHelper.ValidationResult(false, "listing_videos(com.dravador.db.listing.video.model.ListingVideo).\n"
                  + " Expected:\n" + _infoListingVideos + "\n"
                  + " Found:\n" + _existingListingVideos);
        }
        // promo_videos marks server_id as nullable (false), the reverse of listing_videos, and has
        // no overlay column.
        final HashMap<String, TableInfo.Column> _columnsPromoVideos = new HashMap<String, TableInfo.Column>(8);
        _columnsPromoVideos.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromoVideos.put("server_id", new TableInfo.Column("server_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromoVideos.put("show_id", new TableInfo.Column("show_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromoVideos.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromoVideos.put("video_file_path", new TableInfo.Column("video_file_path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromoVideos.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromoVideos.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromoVideos.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPromoVideos = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPromoVideos = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPromoVideos = new TableInfo("promo_videos", _columnsPromoVideos, _foreignKeysPromoVideos, _indicesPromoVideos);
        final TableInfo _existingPromoVideos = TableInfo.read(_db, "promo_videos");
        if (! _infoPromoVideos.equals(_existingPromoVideos)) {
          return new RoomOpenHelper.ValidationResult(false, "promo_videos(com.dravador.local.data.store.shows.PromoVideo).\n"
                  + " Expected:\n" + _infoPromoVideos + "\n"
                  + " Found:\n" + _existingPromoVideos);
        }
        // departments_display expects only its two key columns, department_id at position 1 and
        // domain at position 2.
        final HashMap<String, TableInfo.Column> _columnsDepartmentsDisplay = new HashMap<String, TableInfo.Column>(2);
        _columnsDepartmentsDisplay.put("department_id", new TableInfo.Column("department_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDepartmentsDisplay.put("domain", new TableInfo.Column("domain", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDepartmentsDisplay = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDepartmentsDisplay = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDepartmentsDisplay = new TableInfo("departments_display", _columnsDepartmentsDisplay, _foreignKeysDepartmentsDisplay, _indicesDepartmentsDisplay);
        final TableInfo _existingDepartmentsDisplay = TableInfo.read(_db, "departments_display");
        if (! _infoDepartmentsDisplay.equals(_existingDepartmentsDisplay)) {
          return new RoomOpenHelper.ValidationResult(false, "departments_display(com.dravador.db.catalog.department.display.DepartmentDisplay).\n"
                  + " Expected:\n" + _infoDepartmentsDisplay + "\n"
                  + " Found:\n" + _existingDepartmentsDisplay);
        }
        // categories_display expects id, display and parent_id to be nullable. The other columns
        // are required, and the integer _id is the key.
        final HashMap<String, TableInfo.Column> _columnsCategoriesDisplay = new HashMap<String, TableInfo.Column>(7);
        _columnsCategoriesDisplay.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoriesDisplay.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoriesDisplay.put("display", new TableInfo.Column("display", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoriesDisplay.put("dept_id", new TableInfo.Column("dept_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoriesDisplay.put("domain", new TableInfo.Column("domain", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoriesDisplay.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoriesDisplay.put("parent_id", new TableInfo.Column("parent_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCategoriesDisplay = new HashSet<TableInfo.ForeignKey>(1);
        // The child columns (dept_id, domain) pair with the parent columns (department_id, domain)
        // by position in the two lists, so reordering one list without the other changes the key.
        _foreignKeysCategoriesDisplay.add(new TableInfo.ForeignKey("departments_display", "CASCADE", "NO ACTION", Arrays.asList("dept_id","domain"), Arrays.asList("department_id","domain")));
        final HashSet<TableInfo.Index> _indicesCategoriesDisplay = new HashSet<TableInfo.Index>(1);
        _indicesCategoriesDisplay.add(new TableInfo.Index("index_categories_display_dept_id_domain", false, Arrays.asList("dept_id", "domain"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoCategoriesDisplay = new TableInfo("categories_display", _columnsCategoriesDisplay, _foreignKeysCategoriesDisplay, _indicesCategoriesDisplay);
        final TableInfo _existingCategoriesDisplay = TableInfo.read(_db, "categories_display");
        if (! _infoCategoriesDisplay.equals(_existingCategoriesDisplay)) {
          return new RoomOpenHelper.ValidationResult(false, "categories_display(com.dravador.db.catalog.category.CategoryDisplay).\n"
                  + " Expected:\n" + _infoCategoriesDisplay + "\n"
                  + " Found:\n" + _existingCategoriesDisplay);
        }
        // shows expects progress_endTime and progress_startTime to be the only nullable columns.
        // Every other column is required.
        final HashMap<String, TableInfo.Column> _columnsShows = new HashMap<String, TableInfo.Column>(8);
        _columnsShows.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShows.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShows.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShows.put("viewer_count", new TableInfo.Column("viewer_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShows.put("progress_endTime", new TableInfo.Column("progress_endTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShows.put("progress_startTime", new TableInfo.Column("progress_startTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShows.put("start_time", new TableInfo.Column("start_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShows.put("end_time", new TableInfo.Column("end_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysShows = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesShows = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoShows = new TableInfo("shows", _columnsShows, _foreignKeysShows, _indicesShows);
        final TableInfo _existingShows = TableInfo.read(_db, "shows");
        if (! _infoShows.equals(_existingShows)) {
          return new RoomOpenHelper.ValidationResult(false, "shows(com.dravador.db.posh.shows.model.Show).\n"
                  + " Expected:\n" + _infoShows + "\n"
                  + " Found:\n" + _existingShows);
        }
        // show_tags expects the keyword-named index column as its integer key.
        final HashMap<String, TableInfo.Column> _columnsShowTags = new HashMap<String, TableInfo.Column>(2);
        _columnsShowTags.put("index", new TableInfo.Column("index", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShowTags.put("tag", new TableInfo.Column("tag", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysShowTags = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesShowTags = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoShowTags = new TableInfo("show_tags", _columnsShowTags, _foreignKeysShowTags, _indicesShowTags);
        final TableInfo _existingShowTags = TableInfo.read(_db, "show_tags");
        if (! _infoShowTags.equals(_existingShowTags)) {
          return new RoomOpenHelper.ValidationResult(false, "show_tags(com.dravador.local.data.store.shows.tags.ShowTag).\n"
                  + " Expected:\n" + _infoShowTags + "\n"
                  + " Found:\n" + _existingShowTags);
        }
        // show_recent_search expects the unique index on query. A non-unique index with the same
        // name would still fail.
        final HashMap<String, TableInfo.Column> _columnsShowRecentSearch = new HashMap<String, TableInfo.Column>(2);
        _columnsShowRecentSearch.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShowRecentSearch.put("query", new TableInfo.Column("query", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysShowRecentSearch = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesShowRecentSearch = new HashSet<TableInfo.Index>(1);
        _indicesShowRecentSearch.add(new TableInfo.Index("index_show_recent_search_query", true, Arrays.asList("query"), Arrays.asList("ASC")));
        final TableInfo _infoShowRecentSearch = new TableInfo("show_recent_search", _columnsShowRecentSearch, _foreignKeysShowRecentSearch, _indicesShowRecentSearch);
        final TableInfo _existingShowRecentSearch = TableInfo.read(_db, "show_recent_search");
        if (! _infoShowRecentSearch.equals(_existingShowRecentSearch)) {
          return new RoomOpenHelper.ValidationResult(false, "show_recent_search(com.dravador.local.data.store.shows.recentsearch.ShowRecentSearch).\n"
                  + " Expected:\n" + _infoShowRecentSearch + "\n"
                  + " Found:\n" + _existingShowRecentSearch);
        }
        // following_brands has the same shape as recent_brands, and the two are validated
        // separately under their own table names.
        final HashMap<String, TableInfo.Column> _columnsFollowingBrands = new HashMap<String, TableInfo.Column>(4);
        _columnsFollowingBrands.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowingBrands.put("canonical_name", new TableInfo.Column("canonical_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowingBrands.put("brand_id", new TableInfo.Column("brand_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowingBrands.put("insert_dtm", new TableInfo.Column("insert_dtm", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFollowingBrands = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFollowingBrands = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFollowingBrands = new TableInfo("following_brands", _columnsFollowingBrands, _foreignKeysFollowingBrands, _indicesFollowingBrands);
        final TableInfo _existingFollowingBrands = TableInfo.read(_db, "following_brands");
        if (! _infoFollowingBrands.equals(_existingFollowingBrands)) {
          return new RoomOpenHelper.ValidationResult(false, "following_brands(com.dravador.local.data.store.brands.FollowingBrand).\n"
                  + " Expected:\n" + _infoFollowingBrands + "\n"
                  + " Found:\n" + _existingFollowingBrands);
        }
        // saved_search is keyed by serverId, with keyword and filterJson nullable.
        final HashMap<String, TableInfo.Column> _columnsSavedSearch = new HashMap<String, TableInfo.Column>(7);
        _columnsSavedSearch.put("keyword", new TableInfo.Column("keyword", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedSearch.put("display", new TableInfo.Column("display", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedSearch.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedSearch.put("deptId", new TableInfo.Column("deptId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedSearch.put("serverId", new TableInfo.Column("serverId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedSearch.put("filterJson", new TableInfo.Column("filterJson", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedSearch.put("insertDtm", new TableInfo.Column("insertDtm", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSavedSearch = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSavedSearch = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSavedSearch = new TableInfo("saved_search", _columnsSavedSearch, _foreignKeysSavedSearch, _indicesSavedSearch);
        final TableInfo _existingSavedSearch = TableInfo.read(_db, "saved_search");
        if (! _infoSavedSearch.equals(_existingSavedSearch)) {
          return new RoomOpenHelper.ValidationResult(false, "saved_search(com.dravador.db.saved_search.model.SavedSearch).\n"
                  + " Expected:\n" + _infoSavedSearch + "\n"
                  + " Found:\n" + _existingSavedSearch);
        }
        // Reached only when all 22 tables matched, and the success result lets the open continue.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // No extra work runs after migrations.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "51f7c56b93a7b3a8f3bd92ad9c8435c9", "4b9773d35e6ac7b231c94c478e16efe7");
    // Only the context, the file name and the callback are passed on. A null name from the
    // configuration asks the factory for an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration decides which helper class is used. The callback built
    // above is what runs on create, upgrade and open.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no FTS shadow tables and no views. The table list
    // must name every table, because a table left out would never notify observers when its rows
    // change.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "new_stories","categories","colors","departments","size_sets","measurement_chart","sizes","size_system","subcategories","tagged_listings","recent_brands","time_stamps","parties","listing_videos","promo_videos","departments_display","categories_display","shows","show_tags","show_recent_search","following_brands","saved_search");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Beginning and ending through the database rather than the raw connection keeps the
      // invalidation tracker in step, so observers hear about the deletes once they commit.
      super.beginTransaction();
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      _db.execSQL("DELETE FROM `new_stories`");
      _db.execSQL("DELETE FROM `categories`");
      _db.execSQL("DELETE FROM `colors`");
      _db.execSQL("DELETE FROM `departments`");
      _db.execSQL("DELETE FROM `size_sets`");
      _db.execSQL("DELETE FROM `measurement_chart`");
      _db.execSQL("DELETE FROM `sizes`");
      _db.execSQL("DELETE FROM `size_system`");
      _db.execSQL("DELETE FROM `subcategories`");
      _db.execSQL("DELETE FROM `tagged_listings`");
      _db.execSQL("DELETE FROM `recent_brands`");
      _db.execSQL("DELETE FROM `time_stamps`");
      _db.execSQL("DELETE FROM `parties`");
      _db.execSQL("DELETE FROM `listing_videos`");
      _db.execSQL("DELETE FROM `promo_videos`");
      _db.execSQL("DELETE FROM `departments_display`");
      _db.execSQL("DELETE FROM `categories_display`");
      _db.execSQL("DELETE FROM `shows`");
      _db.execSQL("DELETE FROM `show_tags`");
      _db.execSQL("DELETE FROM `show_recent_search`");
      _db.execSQL("DELETE FROM `following_brands`");
      _db.execSQL("DELETE FROM `saved_search`");
      // Marks the transaction as successful so endTransaction commits it. If any DELETE throws,
      // this line is skipped and endTransaction rolls back every table.
      super.setTransactionSuccessful();
    } finally {
      // Always runs, so the transaction is never left open after a failure.
      super.endTransaction();
      // A full write-ahead-log checkpoint moves committed pages into the main database file, and
      // it does nothing when the database is not in WAL mode. The returned cursor is closed
      // straight away because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. When the caller had already opened an outer one,
      // the begin above was nested, the outer transaction is still open here, and the vacuum is
      // skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(StoryCreationDao.class, StoryCreationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CategoryDao.class, CategoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MeasurementChartDao.class, MeasurementChartDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SizeDao.class, SizeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CatalogDao.class, CatalogDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ColorDao.class, ColorDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RecentBrandsDao.class, RecentBrandsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TimeStampDao.class, TimeStampDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PartyDao.class, PartyDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ShowDao.class, ShowDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ListingVideoDao.class, ListingVideoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PromoVideoDao.class, PromoVideoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ShowTagDao.class, ShowTagDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CategoryDisplayDao.class, CategoryDisplayDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ShowRecentSearchDao.class, ShowRecentSearchDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FollowingBrandsDao.class, FollowingBrandsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SavedSearchDao.class, SavedSearchDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList(new Migration[0]);
  }

  @Override
  public StoryCreationDao storyCreationDao() {
    if (_storyCreationDao != null) {
      return _storyCreationDao;
    } else {
      synchronized(this) {
        if(_storyCreationDao == null) {
          _storyCreationDao = new StoryCreationDao_Impl(this);
        }
        return _storyCreationDao;
      }
    }
  }

  @Override
  public CategoryDao categoryDao() {
    if (_categoryDao != null) {
      return _categoryDao;
    } else {
      synchronized(this) {
        if(_categoryDao == null) {
          _categoryDao = new CategoryDao_Impl(this);
        }
        return _categoryDao;
      }
    }
  }

  @Override
  public MeasurementChartDao measurementChartDoa() {
    if (_measurementChartDao != null) {
      return _measurementChartDao;
    } else {
      synchronized(this) {
        if(_measurementChartDao == null) {
          _measurementChartDao = new MeasurementChartDao_Impl(this);
        }
        return _measurementChartDao;
      }
    }
  }

  @Override
  public SizeDao sizesDao() {
    if (_sizeDao != null) {
      return _sizeDao;
    } else {
      synchronized(this) {
        if(_sizeDao == null) {
          _sizeDao = new SizeDao_Impl(this);
        }
        return _sizeDao;
      }
    }
  }

  @Override
  public CatalogDao catalogDao() {
    if (_catalogDao != null) {
      return _catalogDao;
    } else {
      synchronized(this) {
        if(_catalogDao == null) {
          _catalogDao = new CatalogDao_Impl(this);
        }
        return _catalogDao;
      }
    }
  }

  @Override
  public ColorDao colorDoa() {
    if (_colorDao != null) {
      return _colorDao;
    } else {
      synchronized(this) {
        if(_colorDao == null) {
          _colorDao = new ColorDao_Impl(this);
        }
        return _colorDao;
      }
    }
  }

  @Override
  public RecentBrandsDao recentBrandsDao() {
    if (_recentBrandsDao != null) {
      return _recentBrandsDao;
    } else {
      synchronized(this) {
        if(_recentBrandsDao == null) {
          _recentBrandsDao = new RecentBrandsDao_Impl(this);
        }
        return _recentBrandsDao;
      }
    }
  }

  @Override
  public TimeStampDao timeStampDao() {
    if (_timeStampDao != null) {
      return _timeStampDao;
    } else {
      synchronized(this) {
        if(_timeStampDao == null) {
          _timeStampDao = new TimeStampDao_Impl(this);
        }
        return _timeStampDao;
      }
    }
  }

  @Override
  public PartyDao partyDao() {
    if (_partyDao != null) {
      return _partyDao;
    } else {
      synchronized(this) {
        if(_partyDao == null) {
          _partyDao = new PartyDao_Impl(this);
        }
        return _partyDao;
      }
    }
  }

  @Override
  public ShowDao showDao() {
    if (_showDao != null) {
      return _showDao;
    } else {
      synchronized(this) {
        if(_showDao == null) {
          _showDao = new ShowDao_Impl(this);
        }
        return _showDao;
      }
    }
  }

  @Override
  public ListingVideoDao listingVideoDao() {
    if (_listingVideoDao != null) {
      return _listingVideoDao;
    } else {
      synchronized(this) {
        if(_listingVideoDao == null) {
          _listingVideoDao = new ListingVideoDao_Impl(this);
        }
        return _listingVideoDao;
      }
    }
  }

  @Override
  public PromoVideoDao promoVideoDao() {
    if (_promoVideoDao != null) {
      return _promoVideoDao;
    } else {
      synchronized(this) {
        if(_promoVideoDao == null) {
          _promoVideoDao = new PromoVideoDao_Impl(this);
        }
        return _promoVideoDao;
      }
    }
  }

  @Override
  public ShowTagDao showTagsDao() {
    if (_showTagDao != null) {
      return _showTagDao;
    } else {
      synchronized(this) {
        if(_showTagDao == null) {
          _showTagDao = new ShowTagDao_Impl(this);
        }
        return _showTagDao;
      }
    }
  }

  @Override
  public CategoryDisplayDao categoriesDisplayDao() {
    if (_categoryDisplayDao != null) {
      return _categoryDisplayDao;
    } else {
      synchronized(this) {
        if(_categoryDisplayDao == null) {
          _categoryDisplayDao = new CategoryDisplayDao_Impl(this);
        }
        return _categoryDisplayDao;
      }
    }
  }

  @Override
  public ShowRecentSearchDao showRecentSearchDao() {
    if (_showRecentSearchDao != null) {
      return _showRecentSearchDao;
    } else {
      synchronized(this) {
        if(_showRecentSearchDao == null) {
          _showRecentSearchDao = new ShowRecentSearchDao_Impl(this);
        }
        return _showRecentSearchDao;
      }
    }
  }

  @Override
  public FollowingBrandsDao followingBrandsDao() {
    if (_followingBrandsDao != null) {
      return _followingBrandsDao;
    } else {
      synchronized(this) {
        if(_followingBrandsDao == null) {
          _followingBrandsDao = new FollowingBrandsDao_Impl(this);
        }
        return _followingBrandsDao;
      }
    }
  }

  @Override
  public SavedSearchDao savedSearchDao() {
    if (_savedSearchDao != null) {
      return _savedSearchDao;
    } else {
      synchronized(this) {
        if(_savedSearchDao == null) {
          _savedSearchDao = new SavedSearchDao_Impl(this);
        }
        return _savedSearchDao;
      }
    }
  }
}
