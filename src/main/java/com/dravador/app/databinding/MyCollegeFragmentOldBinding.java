/*
 * Gives typed access to the my_college_fragment_old layout: a LinearLayout root holding a
 * ListView, a PMSearchWidget, a PMEditTextClear and two RelativeLayouts. inflate creates the tree
 * and delegates to bind. bind checks five ids in a fixed order and constructs the binding only
 * when all are found. Its ids differ from those in MyCollegeFragmentBinding, such as searchWidget
 * against search_widget, so neither binding can bind the other's layout.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMEditTextClear;
import com.dravador.ui.customviews.PMSearchWidget;

public final class MyCollegeFragmentOldBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ListView collegesListview;

    @NonNull
    public final RelativeLayout headerTextLayout;

    @NonNull
    public final PMSearchWidget searchWidget;

    @NonNull
    public final PMEditTextClear year;

    @NonNull
    public final RelativeLayout yearTextLayout;

    /**
     * Arguments arrive in the same order as the lookups in bind, with the root already cast to
     * LinearLayout.
     */
    private MyCollegeFragmentOldBinding(@NonNull LinearLayout rootView,
        @NonNull ListView collegesListview, @NonNull RelativeLayout headerTextLayout,
        @NonNull PMSearchWidget searchWidget, @NonNull PMEditTextClear year,
        @NonNull RelativeLayout yearTextLayout) {
        this.rootView = rootView;
        this.collegesListview = collegesListview;
        this.headerTextLayout = headerTextLayout;
        this.searchWidget = searchWidget;
        this.year = year;
        this.yearTextLayout = yearTextLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyCollegeFragmentOldBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyCollegeFragmentOldBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is passed as false so the returned view is the inflated root, not the parent. The
        // explicit addView below handles attaching and needs a non-null parent.
        View root = inflater.inflate(R.layout.my_college_fragment_old, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyCollegeFragmentOldBinding bind(@NonNull View rootView) {
        int id;
        // Each null lookup breaks out of this block to the shared throw, while a full pass returns
        // from inside it.
        missingId: {
            id = R.id.colleges_listview;
            ListView collegesListview = ViewBindings.findChildViewById(rootView, id);
            if (collegesListview == null) {
                break missingId;
            }

            id = R.id.headerTextLayout;
            RelativeLayout headerTextLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerTextLayout == null) {
                break missingId;
            }

            id = R.id.searchWidget;
            PMSearchWidget searchWidget = ViewBindings.findChildViewById(rootView, id);
            if (searchWidget == null) {
                break missingId;
            }

            // The id named year fills the field year, typed PMEditTextClear, unlike the
            // FormEditText field yearEdit in MyCollegeFragmentBinding.
            id = R.id.year;
            PMEditTextClear year = ViewBindings.findChildViewById(rootView, id);
            if (year == null) {
                break missingId;
            }

            id = R.id.yearTextLayout;
            RelativeLayout yearTextLayout = ViewBindings.findChildViewById(rootView, id);
            if (yearTextLayout == null) {
                break missingId;
            }

            return new MyCollegeFragmentOldBinding((LinearLayout) rootView, collegesListview,
                headerTextLayout, searchWidget, year, yearTextLayout);
        }
        // Example: if headerTextLayout is absent, the break leaves id at that value and the
        // message ends in id/headerTextLayout. searchWidget and the ids after it are never
        // checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
