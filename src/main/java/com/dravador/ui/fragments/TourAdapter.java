/*
 * Serves pages to a fragment pager from a supplied list of PMFragment instances; getItem returns
 * the list entry at position, and getCount returns the list's size.
 */
package com.dravador.ui.fragments;

import androidx.fragment.app.FragmentManager;

import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class TourAdapter extends FragmentPagerAdapter {
    private List<PMFragment> tours;

    public TourAdapter(FragmentManager fragmentManager, List<PMFragment> tours) {
        super(fragmentManager);
        this.tours = tours;
    }

    @Override
    public PMFragment getItem(int position) {
        return  tours.get(position);
    }

    @Override
    public int getCount() {
        return tours.size();
    }
}
