/*
 * Wraps the recent_searches_recyclerview layout, whose root is itself a PMRecyclerView. Both
 * inflate overloads inflate the layout and hand the view to bind, which casts it once. The same
 * object is stored as both the root and recentSearchesContainer, so the two fields are
 * interchangeable.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMRecyclerView;

public final class RecentSearchesRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final PMRecyclerView rootView;

  @NonNull
  public final PMRecyclerView recentSearchesContainer;

  private RecentSearchesRecyclerviewBinding(@NonNull PMRecyclerView rootView,
      @NonNull PMRecyclerView recentSearchesContainer) {
    this.rootView = rootView;
    this.recentSearchesContainer = recentSearchesContainer;
  }

  @Override
  @NonNull
  public PMRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecentSearchesRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecentSearchesRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater apply the parent's layout params without
    // attaching. Attaching is done by hand below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.recent_searches_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecentSearchesRecyclerviewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There are no child views to look up, and a root that is not a PMRecyclerView fails here with
    // ClassCastException.
    PMRecyclerView recentSearchesContainer = (PMRecyclerView) rootView;

    return new RecentSearchesRecyclerviewBinding((PMRecyclerView) rootView,
        recentSearchesContainer);
  }
}
