/*
 * A pager page that inflates whatever layout resource id newInstance stored in its arguments,
 * hides the action bar and turns off resume view tracking. getSignupCovershot finds the cover
 * image in that layout, so it works only after the view exists and only for layouts with that id.
 */
package com.dravador.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMGlideImageView;

public class TourFragment extends PMFragment {


    public static final float WIDTH_RATIO = 0.33f;
    public static final float HEIGHT_RATIO = 0.16f;


    public static final TourFragment newInstance(int layoutId) {
        TourFragment fragment = new TourFragment();
        Bundle args = new Bundle();
        args.putInt("LAYOUT_ID", layoutId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected boolean fireOnResumeViewTracking() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the base class's onCreate already sees the flag.
        bShouldHideActionBar = true;
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(getArguments().getInt("LAYOUT_ID"), container, false);
        return v;
    }

    public PMGlideImageView getSignupCovershot() {
        // getView() is null before onCreateView or after the view is destroyed; the cast requires
        // the view with this id to be a PMGlideImageView.
        return (PMGlideImageView)getView().findViewById(R.id.imageViewSignupCovershot);
    }
}
