/*
 * Holds one or more pages of listing summaries plus a next-page cursor. append merges a later page
 * by sharing this object's id map with it, so createHashAndRemoveDups drops any listing whose id
 * was already seen. fillCursor turns the merged list into cursor rows that each carry two
 * listings.
 */
package com.dravador.data_model.models;

import com.dravador.data_model.customcursors.CustomMatrixCursor;
import com.dravador.utils.ItemPair;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public class PartyEventListings extends PMData {
    List<ListingSummary> data;
    Facets facets; // can be null
    NextMaxID more = null;

    /**
     * Insertion-ordered map from listing id to the first summary seen with that id; it grows with
     * every appended page and is what makes dedupe work across pages.
     */
    LinkedHashMap<String, ListingSummary> listingSummaryMap = new LinkedHashMap<String, ListingSummary>();

    @Override
    public void append(PMData newData) {
        if (data == null || newData == null) {
            return;
        }
        PartyEventListings lsl = (PartyEventListings)newData;
        // The incoming page shares this page's id map, so its dedupe drops listings already seen
        // on earlier pages and adds its own new ids to the same map. A page without data adds
        // nothing.
        if (lsl.data != null) {
            lsl.listingSummaryMap = listingSummaryMap;
            lsl.createHashAndRemoveDups();
            data.addAll(lsl.data);
        }
        // The next-page cursor always comes from the newest page, even one that brought no data.
        more = lsl.more;
    }

    /**
     * Keeps the first listing for each id and removes later ones, including repeats inside the
     * same page; data must be non-null here.
     */
    @Override
    public void createHashAndRemoveDups() {
        ListingSummary ls;

        Iterator<ListingSummary> iter = data.iterator();

        while (iter.hasNext()) {
            ls = iter.next();
            if (listingSummaryMap.containsKey(ls.id)) {
                iter.remove();
            } else {
                listingSummaryMap.put(ls.id, ls);
            }
        }
    }

    @Override
    public void fillCursor(CustomMatrixCursor cursor) {
        if (data != null) {
            synchronized (data) {
                int length = data.size();
                int pair_num = length / 2;
                int i = length % 2;
                // Rows hold pairs: with 5 listings pair_num is 2, so the rows are (0,1) and (2,3),
                // then the odd count adds a last row (4, null).
                for (int j = 0; j < (pair_num * 2); j += 2) {
                    ListingSummary l1 = data.get(j);
                    ListingSummary l2 = data.get(j + 1);
                    ItemPair pair = new ItemPair(l1, l2);
                    Object[] values = {0, pair};
                    cursor.addRow(values);
                }
                if (i != 0) {
                    ListingSummary l1 = data.get(length - 1);
                    ItemPair pair = new ItemPair(l1, null);
                    Object[] values = {0, pair};
                    cursor.addRow(values);
                }
            }
        }
    }

    public String getNextPageMaxValue() {
        return (more != null ) ? more.next_max_id : null;
    }
    public boolean isEmpty() {
        return data == null || data.isEmpty();
    }

    public Facets getFacets() { return facets; }

    public List<ListingSummary> getData() { return data; }
}
