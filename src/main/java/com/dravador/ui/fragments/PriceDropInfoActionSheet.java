/*
 * The info sheet that the price drop sheet's info button opens: its title and a short text on
 * the two ways to promote a listing, an offer to its likers or a lower price for everyone.
 */
package com.dravador.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dravador.app.R;
import com.dravador.app.databinding.PriceDropInfoActionSheetBinding;

public class PriceDropInfoActionSheet extends PMFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        PriceDropInfoActionSheetBinding binding = PriceDropInfoActionSheetBinding.inflate(inflater, container, false);
        binding.pmToolBar.setTitle(R.string.price_drop_info_title);
        return binding.getRoot();
    }

    @Override
    public String getTrackingScreenName() {
        return "price_drop_info";
    }
}
