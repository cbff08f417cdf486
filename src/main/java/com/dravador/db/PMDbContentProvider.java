/*
 * Content provider over the app's own SQLite database of tracking events waiting to be sent. An
 * event is inserted as NEW, marked PROCESSING while a batch is sent, and deleted once sent or put
 * back to NEW when sending fails (EventTrackingManager). The events uri accepts either a plain
 * selection or, as the event dispatcher sends it, a whole SELECT statement in the selection.
 * The saved searches uri holds each user's recent searches (GlobalDbController).
 */
package com.dravador.db;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

public class PMDbContentProvider extends ContentProvider {

    public static final String AUTHORITY = "com.dravador.app.pmdb";

    public static final Uri CONTENT_URI_EVENTS = Uri.parse("content://" + AUTHORITY + "/" + Helper.TABLE_EVENTS);

    public static final Uri CONTENT_URI_SAVED_SEARCHES =
            Uri.parse("content://" + AUTHORITY + "/" + Helper.TABLE_SAVED_SEARCHES);

    private static final int EVENTS = 1;
    private static final int SAVED_SEARCHES = 2;

    private static final UriMatcher URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        URI_MATCHER.addURI(AUTHORITY, Helper.TABLE_EVENTS, EVENTS);
        URI_MATCHER.addURI(AUTHORITY, Helper.TABLE_SAVED_SEARCHES, SAVED_SEARCHES);
    }

    private Helper helper;

    @Override
    public boolean onCreate() {
        helper = new Helper(getContext());
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String table = tableFor(uri);
        SQLiteDatabase db = helper.getReadableDatabase();
        Cursor cursor;
        if (selection != null && selection.trim().regionMatches(true, 0, "select", 0, 6)) {
            cursor = db.rawQuery(selection, selectionArgs);
        } else {
            cursor = db.query(table, projection, selection, selectionArgs, null, null, sortOrder);
        }
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return "vnd.android.cursor.dir/vnd." + AUTHORITY + "." + tableFor(uri);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long id = helper.getWritableDatabase().insert(tableFor(uri), null, values);
        getContext().getContentResolver().notifyChange(uri, null);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int count = helper.getWritableDatabase().delete(tableFor(uri), selection, selectionArgs);
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int count = helper.getWritableDatabase().update(tableFor(uri), values, selection, selectionArgs);
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    private static String tableFor(Uri uri) {
        switch (URI_MATCHER.match(uri)) {
            case EVENTS:
                return Helper.TABLE_EVENTS;
            case SAVED_SEARCHES:
                return Helper.TABLE_SAVED_SEARCHES;
        }
        throw new IllegalArgumentException("Unknown uri " + uri);
    }

    /**
     * The events table: the event's JSON, its status (the ordinal of EventTrackingManager's
     * EVENT_STATUS) and when it was tracked. The saved searches table: whose search it is, the
     * keyword, its kind ("kw", "brand"), the department ("ALL" for every department), the brand's
     * id, the saved filters and when it was last run.
     */
    private static final class Helper extends SQLiteOpenHelper {
        static final String TABLE_EVENTS = "events";
        static final String TABLE_SAVED_SEARCHES = "saved_searches";

        Helper(Context context) {
            super(context, "pmdb.db", null, 2);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE_EVENTS + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + "event_data TEXT NOT NULL, event_status INTEGER NOT NULL, insert_dtm TEXT NOT NULL)");
            createSavedSearches(db);
        }

        private static void createSavedSearches(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE_SAVED_SEARCHES + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + "user_id TEXT NOT NULL, kw TEXT NOT NULL, type TEXT, department TEXT NOT NULL, "
                    + "item_id TEXT, filter_json TEXT, insert_dtm TEXT NOT NULL)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Version 2 adds the saved searches; the queued events stay.
            if (oldVersion < 2) {
                createSavedSearches(db);
            }
        }
    }
}
