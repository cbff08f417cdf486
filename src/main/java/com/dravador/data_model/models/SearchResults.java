/*
 * Holds one page, or several appended pages, of search listings with their paging cursor, facets
 * and the search side models from the response. Paging works by calling append with each next
 * page, which grows data and replaces more, whose next_max_id getNextPageMaxValue returns.
 * fillCursor then turns the accumulated listings into two-column rows for a CustomMatrixCursor
 * while holding the list's monitor.
 */
package com.dravador.data_model.models;

import com.google.gson.annotations.SerializedName;
import com.dravador.data_model.customcursors.CustomMatrixCursor;
import com.dravador.search.searchfragment.models.SavedSearchFilterModel;
import com.dravador.search.searchfragment.models.SuggestedFilterModel;
import com.dravador.search.searchfragment.models.UserSearchModel;
import com.dravador.utils.ItemPair;

import java.util.ArrayList;
import java.util.List;

public class SearchResults extends PMData {
    /**
     * Starts as an empty list, so append works on a fresh instance; if the response sets it to
     * null, isEmpty and fillCursor handle that.
     */
    List<ListingSummary> data = new ArrayList<>();
    PMData.NextMaxID more = null;
    Facets facets;

    @SerializedName("search_response")
    private SavedSearchFilterModel searchResponse;

    @SerializedName("suggested_filters")
    private SuggestedFilterModel suggestedFilters;

    @SerializedName("presentation")
    private UserSearchModel userSearchModel;

    /**
     * Appends the next page's listings and takes over its paging cursor. newData must be a
     * SearchResults, or the cast fails. A null list in newData adds nothing.
     */
    @Override
    public void append(PMData newData) {
        // If this instance's list is null, both the new page and its cursor are ignored.
        if (data != null && newData != null) {
            if (((SearchResults) newData).data != null) {
                data.addAll(((SearchResults) newData).data);
            }
            // The cursor is replaced even when the new page had no listings, so a page with null
            // more ends paging.
            more = ((SearchResults) newData).more;
        }
    }

    @Override
    public void fillCursor(CustomMatrixCursor cursor) {
        if(data != null) {
            // Reads the size and elements while holding the list's monitor; only code that also
            // locks this list is held off.
            synchronized (data) {
                ListingSummary p1, p2;
                ItemPair<ListingSummary> main;
                int count = data.size();
                // Example: 5 listings give pairNum 2 and remainder 1, producing rows (0,1), (2,3)
                // and then (4, null).
                int pairNum = count / 2;
                int remainder = count % 2;

                for (int each = 0; each < pairNum*2; each+=2) {
                    p1 = data.get(each);
                    p2 = data.get(each + 1);

                    main = new ItemPair<ListingSummary>(p1,p2);
                    cursor.addRow(new Object[] {0, main});
                }
                // If we have a remainder then we need 1 more row with only one rendered grid item.
                if( remainder != 0){
                    p1 = data.get(count-1);
                    main = new ItemPair<ListingSummary>(p1,null);
                    cursor.addRow(new Object[] {0, main});
                }
            }
        }
    }

    @Override
    public String getNextPageMaxValue() {
        if (more != null)
            return more.next_max_id;
        return null;
    }

    @Override
    public boolean isEmpty() {
        // A response without data counts as empty.
        return data == null || data.isEmpty();
    }

    public Facets getFacets() {
        return facets;
    }

    @Override
    public List<ListingSummary> getData() {
        return data;
    }

    public SavedSearchFilterModel getSearchResponse() {
        return searchResponse;
    }

    public SuggestedFilterModel getGuidedFilterModel() {
        return suggestedFilters;
    }

    public UserSearchModel getUserSearchModel() {
        return userSearchModel;
    }
}
