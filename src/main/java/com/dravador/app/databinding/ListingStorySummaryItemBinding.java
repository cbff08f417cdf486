/*
 * Binds the listing_story_summary_item layout, whose only bound view is its RelativeLayout root.
 * inflate creates the layout and passes its root to bind. bind checks for null and casts the root.
 * No child views are looked up, so there is no missing-ID path.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravador.app.R;

public final class ListingStorySummaryItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; bind fills both from the one root view.
   */
  @NonNull
  public final RelativeLayout layoutBgContainer;

  private ListingStorySummaryItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutBgContainer) {
    this.rootView = rootView;
    this.layoutBgContainer = layoutBgContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListingStorySummaryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListingStorySummaryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind receives the layout root; attachToParent true needs a
    // non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.listing_story_summary_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListingStorySummaryItemBinding bind(@NonNull View rootView) {
    // Casting null does not throw, so without this check a null root would yield a binding whose
    // fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a RelativeLayout.
    RelativeLayout layoutBgContainer = (RelativeLayout) rootView;

    return new ListingStorySummaryItemBinding((RelativeLayout) rootView, layoutBgContainer);
  }
}
