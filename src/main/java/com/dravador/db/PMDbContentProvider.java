/*
 * Content provider over the app's own SQLite database of tracking events waiting to be sent. An
 * event is inserted as NEW, marked PROCESSING while a batch is sent, and deleted once sent or put
 * back to NEW when sending fails (EventTrackingManager). The events uri accepts either a plain
 * selection or, as the event dispatcher sends it, a whole SELECT statement in the selection.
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

    private static final int EVENTS = 1;

    private static final UriMatcher URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        URI_MATCHER.addURI(AUTHORITY, Helper.TABLE_EVENTS, EVENTS);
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
        if (URI_MATCHER.match(uri) == EVENTS) {
            return Helper.TABLE_EVENTS;
        }
        throw new IllegalArgumentException("Unknown uri " + uri);
    }

    /**
     * The events table: the event's JSON, its status (the ordinal of EventTrackingManager's
     * EVENT_STATUS) and when it was tracked.
     */
    private static final class Helper extends SQLiteOpenHelper {
        static final String TABLE_EVENTS = "events";

        Helper(Context context) {
            super(context, "pmdb.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE_EVENTS + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + "event_data TEXT NOT NULL, event_status INTEGER NOT NULL, insert_dtm TEXT NOT NULL)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Queued events are only a send buffer, so an older layout is dropped, not migrated.
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_EVENTS);
            onCreate(db);
        }
    }
}
