/*
 * Feeds a college dropdown with suggestions. Each non-empty prefix starts an asynchronous lookup,
 * and the response replaces the adapter's cursor with one row per returned college. searchString,
 * dropdownListAdapter and resetAdapterCursor are inherited from the parent class.
 */
package com.dravador.utils;

import android.database.Cursor;

import com.dravador.data_model.customcursors.CustomMatrixCursor;
import com.dravador.data_model.models.College;
import com.dravador.data_model.models.Colleges;
import com.dravador.data_model.models.PMData;
import com.dravador.http.api.PMApiResponse;
import com.dravador.http.api.PMApiResponseHandler;
import com.dravador.http.api.v2.PMApiV2;

public class CollegeSearchSuggestionsManager extends SearchSuggestionsManager implements PMApiResponseHandler<Colleges>
{
    College selectedCollege;

    @Override
    public void  fillFilteredCursor(CharSequence prefix)
    {
        this.searchString = prefix.toString();

        // An empty prefix sends no request, so the dropdown keeps whatever rows it already shows.
        if (searchString.length() > 0 )
            PMApiV2.getCollegeSuggestedSearch(searchString, this);
    }


    @Override
    public void handleResponse(PMApiResponse<Colleges> response) {

        // A 503 status clears the suggestions, the same way any other error does.
        if (response.hasError() || response.statusCode == 503 )
        {
            resetAdapterCursor();
        }
        else
        {
            boolean isSelectedCollegeInResults = (response.data.getColleges().contains(selectedCollege));
            Cursor cursor = dropdownListAdapter.getCursor();
            CustomMatrixCursor matrixCursor = new CustomMatrixCursor(new String[]{PMData.ID_COL, PMData.DATA_COL});

            for (College aCollege : response.data.getColleges())
            {
                // Every row gets id 0, and the College object itself sits in the data column for
                // the adapter to read.
                matrixCursor.addRow(new Object[]{0, aCollege});
            }

            // The old cursor is closed only after the adapter has switched to the new one, so the
            // adapter never holds a closed cursor.
            dropdownListAdapter.changeCursor(matrixCursor);
            if (cursor != null)
                cursor.close();
        }
    }

    public void setSelectedCollege(College selectedCollege)
    {
        this.selectedCollege = selectedCollege;
    }

}
