/*
 * Gives typed access to the see-more grid cell, whose whole layout is one TextView. Both inflate
 * overloads build the view and then pass it to bind, which checks and casts it.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravador.app.R;

public final class GridSimilarListingSeeMoreBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView seeMore;

  private GridSimilarListingSeeMoreBinding(@NonNull TextView rootView, @NonNull TextView seeMore) {
    this.rootView = rootView;
    this.seeMore = seeMore;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static GridSimilarListingSeeMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridSimilarListingSeeMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so parent only supplies layout parameters. Attaching
    // happens through addView below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.grid_similar_listing_see_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridSimilarListingSeeMoreBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is itself the see-more view, so seeMore and getRoot() return the same object. A
    // root that is not a TextView fails here with ClassCastException.
    TextView seeMore = (TextView) rootView;

    return new GridSimilarListingSeeMoreBinding((TextView) rootView, seeMore);
  }
}
