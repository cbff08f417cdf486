/*
 * Collects liked listing summaries across pages: append adds a later page's listings to this list
 * and keeps that page's next-page marker, which getNextPageMaxValue then exposes. fillCursor lays
 * the listings out two per cursor row, each row holding an ItemPair, and ends with a pair whose
 * right side is null when the count is odd.
 */
package com.dravador.data_model.models;

import com.dravador.data_model.customcursors.CustomMatrixCursor;
import com.dravador.utils.ItemPair;

import java.util.ArrayList;
import java.util.List;

public class MyLikes extends PMData {

    List<ListingSummary> data = new ArrayList<>();
    NextMaxID more = null;
    Facets facets;

    @Override
    public void append(PMData moreData) {
        if (data == null || moreData == null)
            return;
        MyLikes more = (MyLikes) moreData;
        if (more.data != null) {
            data.addAll(more.data);
        }
        // Always takes the newer page's marker, even when it is null, so getNextPageMaxValue then
        // returns null.
        this.more = more.more;
    }

    @Override
    public void fillCursor(CustomMatrixCursor cursor) {
        if (data == null)
            return;
        synchronized (data) {
            int input_size = data.size();


            int number_of_rows = 0;

            // Example: five listings give two full rows (indexes 0-1 and 2-3) and odd_flag 1, so
            // index 4 becomes a third row paired with null.
            number_of_rows = input_size / 2;


            int odd_flag = input_size % 2;

            for (int index = 0; index < number_of_rows * 2; index += 2) {
                ListingSummary left = data.get(index);
                ListingSummary right = data.get(index+1);
                ItemPair pair = new ItemPair<ListingSummary>(left, right);
                // Each row holds 0 in its first column and the pair in its second.
                cursor.addRow(new Object[]{0,pair});
            }

            if (odd_flag != 0) {
                ListingSummary left = data.get(input_size -1);
                ItemPair pair = new ItemPair<ListingSummary>(left, null);
                cursor.addRow(new Object[]{0,pair});
            }

        }
    }

    @Override
    public String getNextPageMaxValue() {
        String val = null;
        if (more != null)
            val = more.next_max_id;
        return val;
    }

    @Override
    public boolean isEmpty() {
        return data == null || data.isEmpty();
    }

    public Facets getFacets() {
        return facets;
    }

    @Override
    public List<ListingSummary> getData() {
        return data;
    }

}
