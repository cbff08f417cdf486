/*
 * Fills a search dropdown with location suggestions. fillFilteredCursor sends a non-empty term to
 * the location API, and handleResponse turns each returned item into a row of a new cursor, swaps
 * it into the inherited adapter and closes the old cursor.
 */
package com.dravador.utils;

import android.database.Cursor;

import com.dravador.data_model.customcursors.CustomMatrixCursor;
import com.dravador.data_model.models.LocationSuggestedSearchItem;
import com.dravador.data_model.models.LocationSuggestedSearchResults;
import com.dravador.data_model.models.PMData;
import com.dravador.http.api.PMApiResponse;
import com.dravador.http.api.PMApiResponseHandler;
import com.dravador.http.api.v2.PMApiV2;

public class LocationSearchSuggestionsManager extends SearchSuggestionsManager implements PMApiResponseHandler<LocationSuggestedSearchResults> {

    public void fillFilteredCursor(CharSequence searchTerm) {
        searchString = searchTerm.toString();
        if (searchString.length() > 0) {
            PMApiV2.getLocationSuggestedSearch(searchTerm.toString(), this);
        }
    }

    public void handleResponse(PMApiResponse<LocationSuggestedSearchResults> response) {
        // Errors and 503 responses reset the adapter cursor instead of building a new one.
        if (!response.hasError() && response.statusCode != 503) {
            LocationSuggestedSearchResults searchResults = response.data;
            Cursor oldCursor = dropdownListAdapter.getCursor();
            CustomMatrixCursor newCursor = new CustomMatrixCursor(new String[]{PMData.ID_COL, PMData.DATA_COL});
            for (LocationSuggestedSearchItem item : searchResults.data) {
                newCursor.addRow(new Object[] { 0, item });
            }
            dropdownListAdapter.changeCursor(newCursor);
            // The old cursor is closed only after the adapter has switched away from it.
            if (oldCursor != null)
                oldCursor.close();
        } else {
            resetAdapterCursor();
        }
    }
}
