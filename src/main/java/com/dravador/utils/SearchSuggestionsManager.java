/*
 * The base of the managers that fill a search box's dropdown with suggestions (listings, colleges,
 * locations): a subclass looks the typed text up and puts the results into the dropdown's cursor
 * adapter; the base holds that adapter and the last searched text, empties the dropdown when a
 * lookup fails, and gives an empty list for an empty search box unless the subclass has recents.
 */
package com.dravador.utils;

import android.database.Cursor;
import android.widget.CursorAdapter;

import com.dravador.data_model.customcursors.CustomMatrixCursor;
import com.dravador.data_model.models.PMData;

public abstract class SearchSuggestionsManager {

    /** The text last looked up. */
    protected String searchString = "";
    /** The dropdown whose cursor holds the suggestions (one row a suggestion, the item in DATA_COL). */
    protected CursorAdapter dropdownListAdapter;

    public void setListAdapter(CursorAdapter adapter) {
        dropdownListAdapter = adapter;
    }

    /** Looks the text up; the results replace the dropdown's rows when they come. */
    public abstract void fillFilteredCursor(CharSequence prefix);

    /** The rows for an empty search box: none, unless the subclass keeps recent searches. */
    public Cursor fillCursorWithRecents() {
        return emptyCursor();
    }

    /** Empties the dropdown (a lookup failed), closing the rows it showed. */
    protected void resetAdapterCursor() {
        if (dropdownListAdapter == null) {
            return;
        }
        // changeCursor closes the cursor it replaces.
        dropdownListAdapter.changeCursor(emptyCursor());
    }

    private static Cursor emptyCursor() {
        return new CustomMatrixCursor(new String[]{PMData.ID_COL, PMData.DATA_COL});
    }
}
