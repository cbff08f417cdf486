/*
 * Holds one page of listing summaries, together with its paging marker and facets. append merges
 * in a later page, and fillCursor lays the summaries out two to a cursor row.
 */
package com.dravador.data_model.models;

import com.dravador.data_model.customcursors.CustomMatrixCursor;
import com.dravador.utils.ItemPair;

import java.util.List;

public class ShowroomListings extends PMData {

    List<ListingSummary> data;
    NextMaxID more = null;
    Facets facets;

    @Override
    public void append(PMData moreData) {
        // Nothing happens if this page has no list or moreData is null. Otherwise the paging
        // marker is taken from moreData even when its data is null.
        if (this.data != null && moreData != null) {
            ShowroomListings m = (ShowroomListings) moreData;
            if (m.data != null) {
                this.data.addAll(m.data);
            }
            this.more = m.more;
        }
    }

    @Override
    public void fillCursor(CustomMatrixCursor cursor) {
        if (data == null) {
            return;
        }
        // Reads the list while holding its lock. Example: 5 items give rowCount 2, so the rows are
        // (0,1) and (2,3), then (4,null) for the odd item. Every row's first column is 0.
        synchronized (data) {
            int count = data.size();
            int rowCount = count/2;
            int fillLastCell = count%2;

            for (int j = 0; j < rowCount*2; j+=2) {
                ListingSummary c1 = data.get(j);
                ListingSummary c2 = data.get(j+1);
                ItemPair<ListingSummary> row = new ItemPair(c1, c2);
                cursor.addRow(new Object[] {0, row});
            }

            if (fillLastCell != 0) {
                ListingSummary c1 = data.get(count - 1);
                ItemPair<ListingSummary> row = new ItemPair(c1, null);
                cursor.addRow(new Object[] {0, row});
            }
        }
    }

    @Override
    public String getNextPageMaxValue() {
        // Returns null when there is no further page.
        if (more != null) {
            return more.next_max_id;
        }
        return null;
    }

    @Override
    public boolean isEmpty() {
        return data == null || data.isEmpty();
    }

    public Facets getFacets() {
        return facets;
    }
}
