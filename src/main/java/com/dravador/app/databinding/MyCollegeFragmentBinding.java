/*
 * Gives typed access to the my_college_fragment layout: a LinearLayout root with a RecyclerView
 * and two FormEditText fields. Either inflate builds the tree and passes it to bind, or a caller
 * binds an existing tree directly. bind checks the three ids in order and throws for the first one
 * that is absent. Every field of a constructed binding is therefore non-null.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.design.view.text.edit.FormEditText;

public final class MyCollegeFragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Set from the colleges_recycler_view id. Nothing in this class sets an adapter or a layout
     * manager on it.
     */
    @NonNull
    public final RecyclerView collegesRecyclerView;

    @NonNull
    public final FormEditText searchWidget;

    @NonNull
    public final FormEditText yearEdit;

    private MyCollegeFragmentBinding(@NonNull LinearLayout rootView,
        @NonNull RecyclerView collegesRecyclerView, @NonNull FormEditText searchWidget,
        @NonNull FormEditText yearEdit) {
        this.rootView = rootView;
        this.collegesRecyclerView = collegesRecyclerView;
        this.searchWidget = searchWidget;
        this.yearEdit = yearEdit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyCollegeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyCollegeFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false gives the root layout params from the parent
        // while still returning the root itself for bind.
        View root = inflater.inflate(R.layout.my_college_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyCollegeFragmentBinding bind(@NonNull View rootView) {
        // Keeps the id of the lookup in progress so the throw below can name it.
        int id;
        missingId: {
            id = R.id.colleges_recycler_view;
            RecyclerView collegesRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (collegesRecyclerView == null) {
                break missingId;
            }

            // Both search_widget and year_edit are FormEditText. If both were missing, only
            // search_widget would be reported, since it is looked up first.
            id = R.id.search_widget;
            FormEditText searchWidget = ViewBindings.findChildViewById(rootView, id);
            if (searchWidget == null) {
                break missingId;
            }

            id = R.id.year_edit;
            FormEditText yearEdit = ViewBindings.findChildViewById(rootView, id);
            if (yearEdit == null) {
                break missingId;
            }

            return new MyCollegeFragmentBinding((LinearLayout) rootView, collegesRecyclerView,
                searchWidget, yearEdit);
        }
        // Only reached on a break. getResourceName turns the int id into a readable
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
