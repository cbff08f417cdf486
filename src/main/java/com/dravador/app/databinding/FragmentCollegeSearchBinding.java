/*
 * Gives typed access to the college search layout, a LinearLayout root holding a RecyclerView and
 * a PMToolbar. inflate always inflates without attaching, optionally adds the root to parent, then
 * calls bind. bind looks up both children by ID and throws NullPointerException naming the first
 * one absent.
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
import com.dravador.ui.customviews.PMToolbar;

public final class FragmentCollegeSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView collegesRecyclerView;

  @NonNull
  public final PMToolbar pmToolBar;

  private FragmentCollegeSearchBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView collegesRecyclerView, @NonNull PMToolbar pmToolBar) {
    this.rootView = rootView;
    this.collegesRecyclerView = collegesRecyclerView;
    this.pmToolBar = pmToolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCollegeSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollegeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root. parent only supplies the
    // layout params.
    View root = inflater.inflate(R.layout.fragment_college_search, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCollegeSearchBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by its ID.
    int id;
    // A break leaves id set to the ID that failed. For example, a missing toolbar reports the
    // resource name of R.id.pmToolBar.
    missingId: {
      id = R.id.colleges_recycler_view;
      RecyclerView collegesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (collegesRecyclerView == null) {
        break missingId;
      }

      id = R.id.pmToolBar;
      PMToolbar pmToolBar = ViewBindings.findChildViewById(rootView, id);
      if (pmToolBar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another class throws ClassCastException
      // here.
      return new FragmentCollegeSearchBinding((LinearLayout) rootView, collegesRecyclerView,
          pmToolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
