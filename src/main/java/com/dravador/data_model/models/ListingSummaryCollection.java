/*
 * A page of listings (closets, drafts, similar and tagged listings) with its facets and next-page
 * marker. Pages are appended without repeating a listing already held (by id), fillCursor lays them
 * out two a row, and updateListing swaps in a listing's fresh details where it is shown.
 */
package com.dravador.data_model.models;

import com.dravador.data_model.customcursors.CustomMatrixCursor;
import com.dravador.utils.ItemPair;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public class ListingSummaryCollection extends PMData {
    List<ListingSummary> data = new ArrayList<>();
    Facets facets;
    NextMaxID more = null;

    LinkedHashMap<String, ListingSummary> listingSummaryMap = new LinkedHashMap<>();

    public List<ListingSummary> getData() {
        return data;
    }

    public Facets getFacets() {
        return facets;
    }

    /**
     * The listings held so far by id, in the order they came; filled by createHashAndRemoveDups.
     */
    public LinkedHashMap<String, ListingSummary> getListingSummaryMap() {
        if (listingSummaryMap.isEmpty() && data != null) {
            for (ListingSummary listing : data) {
                listingSummaryMap.put(listing.id, listing);
            }
        }
        return listingSummaryMap;
    }

    @Override
    public boolean isEmpty() {
        return data == null || data.isEmpty();
    }

    @Override
    public void append(PMData newData) {
        if (data == null || newData == null) {
            return;
        }
        ListingSummaryCollection page = (ListingSummaryCollection) newData;
        // The incoming page shares this collection's id map, so listings already held are dropped.
        page.listingSummaryMap = listingSummaryMap;
        page.createHashAndRemoveDups();
        data.addAll(page.data);
        more = page.more;
    }

    @Override
    public void createHashAndRemoveDups() {
        if (data == null) {
            return;
        }
        Iterator<ListingSummary> iterator = data.iterator();
        while (iterator.hasNext()) {
            ListingSummary listing = iterator.next();
            if (listingSummaryMap.containsKey(listing.id)) {
                iterator.remove();
            } else {
                listingSummaryMap.put(listing.id, listing);
            }
        }
    }

    @Override
    public void fillCursor(CustomMatrixCursor cursor) {
        if (data == null) {
            return;
        }
        synchronized (data) {
            int length = data.size();
            for (int i = 0; i + 1 < length; i += 2) {
                cursor.addRow(new Object[]{0, new ItemPair<ListingSummary>(data.get(i), data.get(i + 1))});
            }
            if (length % 2 != 0) {
                cursor.addRow(new Object[]{0, new ItemPair<ListingSummary>(data.get(length - 1), null)});
            }
        }
    }

    @Override
    public String getNextPageMaxValue() {
        return more != null ? more.next_max_id : null;
    }

    public boolean hasListing(String listingId) {
        if (data == null) {
            return false;
        }
        for (ListingSummary listing : data) {
            if (listing.id != null && listing.id.equals(listingId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Puts the listing in place of the one with its id and returns that position, or -1 when this
     * page does not hold it.
     */
    public int updateListing(ListingDetails listing) {
        if (data == null || listing == null) {
            return -1;
        }
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).id != null && data.get(i).id.equals(listing.id)) {
                data.set(i, listing);
                listingSummaryMap.put(listing.id, listing);
                return i;
            }
        }
        return -1;
    }
}
