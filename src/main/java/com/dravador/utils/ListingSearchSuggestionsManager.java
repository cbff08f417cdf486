/*
 * Fills a search dropdown with listing suggestions for a typed term, optionally mixed with the
 * user's saved searches. fillFilteredCursor sends the term and department to the suggestions API.
 * handleResponse then builds a new two-column cursor from the result, swaps it into the inherited
 * dropdownListAdapter and closes the old one. fillCursorWithRecents builds the cursor for an empty
 * bar from saved searches alone. How many rows each case shows is read from the feature manager
 * once, at construction.
 */
package com.dravador.utils;

import android.content.Context;
import android.database.Cursor;

import com.dravador.controllers.GlobalDbController;
import com.dravador.data_model.customcursors.CustomMatrixCursor;
import com.dravador.data_model.models.ListingsSuggestedSearchItem;
import com.dravador.data_model.models.ListingsSuggestedSearchResults;
import com.dravador.data_model.models.PMData;
import com.dravador.data_model.models.inner_models.SearchResultDisplayCount;
import com.dravador.http.api.PMApiResponse;
import com.dravador.http.api.PMApiResponseHandler;
import com.dravador.http.api.v2.PMApiV2;
import com.dravador.ui.PMActivity;
import com.dravador.utils.view.ContextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ListingSearchSuggestionsManager extends SearchSuggestionsManager implements PMApiResponseHandler<ListingsSuggestedSearchResults> {

    /**
     * Number of suggestions requested from the API per query, separate from how many rows are
     * shown.
     */
    private static final int SEARCH_SUGGESTION_COUNT = 20;
    String dept;

    private final int searchEmptyCount;
    private final int searchNonEmptyCount;
    private final boolean shouldLoadSavedSearches;

    public ListingSearchSuggestionsManager(Context context, String dept, boolean shouldLoadSavedSearches) {
        this.dept = dept;
        // Throws NullPointerException if the context has no activity, and the cast fails unless
        // that activity is a PMActivity.
        SearchResultDisplayCount count = Objects.requireNonNull((PMActivity) ContextUtils.getActivity(context))
                .getActivityComponent().getFeatureManager().getSearchResultDisplayCount();
        searchEmptyCount = count.getSearchBarEmpty();
        searchNonEmptyCount = count.getSearchBarNonEmpty();
        this.shouldLoadSavedSearches = shouldLoadSavedSearches;
    }

    public void fillFilteredCursor(CharSequence searchTerm) {
        searchString = searchTerm.toString();
        // An empty term sends no request and leaves the current cursor as it is.
        if (searchString.length() > 0) {
            PMApiV2.getListingsSuggestedSearch(searchTerm.toString(), dept, SEARCH_SUGGESTION_COUNT, this);
        }
    }

    public void handleResponse(PMApiResponse<ListingsSuggestedSearchResults> response) {
        // A 503 is handled like an error, so the cursor is reset rather than rebuilt.
        if (!response.hasError() && response.statusCode != 503) {
            ListingsSuggestedSearchResults suggestedSearchResults = response.data;
            Cursor oldCursor = dropdownListAdapter.getCursor();
            CustomMatrixCursor newCursor = new CustomMatrixCursor(new String[]{PMData.ID_COL, PMData.DATA_COL});
            if (shouldLoadSavedSearches) {
                List<ListingsSuggestedSearchItem> savedSearchItems = GlobalDbController
                        .getGlobalDbController()
                        .getSavedSearches(searchNonEmptyCount, searchString, dept);
                // Saved searches come first, in comparator order, followed by API suggestions that
                // do not equal a saved one, cut to searchNonEmptyCount. For example, take 3 saved
                // searches, 20 returned suggestions with 1 duplicate, and a count of 10: the list
                // holds 22 items and only the first 10 become rows, all 3 saved ones included.
                List<ListingsSuggestedSearchItem> list = new ArrayList<>(savedSearchItems);
                list.sort(ListingsSuggestedSearchItem.listingsSuggestedSearchItemComparator);
                List<ListingsSuggestedSearchItem> returnedSuggestions = suggestedSearchResults.data;
                for (ListingsSuggestedSearchItem item : returnedSuggestions) {
                    if (!list.contains(item)) {
                        list.add(item);
                    }
                }
                boolean isListBeyondRange = list.size() > searchNonEmptyCount;
                List<ListingsSuggestedSearchItem> subList = isListBeyondRange ? list.subList(0, searchNonEmptyCount) : list;
                for (ListingsSuggestedSearchItem item : subList) {
                    newCursor.addRow(new Object[]{0, item});
                }
                dropdownListAdapter.changeCursor(newCursor);
                if (oldCursor != null)
                    oldCursor.close();
            } else {
                // Without saved searches every returned suggestion becomes a row, with no cap from
                // searchNonEmptyCount.
                for (ListingsSuggestedSearchItem item : suggestedSearchResults.data) {
                    newCursor.addRow(new Object[]{0, item});
                }
                dropdownListAdapter.changeCursor(newCursor);
                if (oldCursor != null)
                    oldCursor.close();
            }
        } else {
            resetAdapterCursor();
        }
    }

    @Override
    public Cursor fillCursorWithRecents() {
        // Returns the new cursor rather than installing it in the adapter; when saved searches are
        // off it is empty.
        Cursor oldCursor = dropdownListAdapter.getCursor();
        Cursor newCursor = new CustomMatrixCursor(new String[]{PMData.ID_COL, PMData.DATA_COL});
        if (shouldLoadSavedSearches) {
            List<ListingsSuggestedSearchItem> savedSearchItems = GlobalDbController
                    .getGlobalDbController().getSavedSearches(searchEmptyCount, dept);
            List<ListingsSuggestedSearchItem> list = new ArrayList<>(savedSearchItems);
            list.sort(ListingsSuggestedSearchItem.listingsSuggestedSearchItemComparator);
            // Caps at searchEmptyCount, the same count getSavedSearches was already asked for.
            List<ListingsSuggestedSearchItem> subList = list.size() > searchEmptyCount ? list.subList(0, searchEmptyCount) : list;
            for (ListingsSuggestedSearchItem item : subList) {
                ((CustomMatrixCursor) newCursor).addRow(new Object[]{0, item});
            }
            if (oldCursor != null)
                oldCursor.close();
        }
        return newCursor;
    }

    public void setDept(String dept) {
        this.dept = dept;
    }
}
