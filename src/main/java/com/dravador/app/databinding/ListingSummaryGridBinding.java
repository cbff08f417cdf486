/*
 * Binds a two-column summary grid layout whose left and right cells are each wrapped by a nested
 * ListingSummaryItemBinding. inflate always funnels into bind, which finds each cell and binds it
 * at once. If a cell is absent, bind throws with the missing id's name.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;

public final class ListingSummaryGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListingSummaryItemBinding listingItemLeft;

  @NonNull
  public final ListingSummaryItemBinding listingItemRight;

  /**
   * Holds the same LinearLayout object as rootView, since bind fills both from the one root.
   */
  @NonNull
  public final LinearLayout listingSummaryGrid;

  private ListingSummaryGridBinding(@NonNull LinearLayout rootView,
      @NonNull ListingSummaryItemBinding listingItemLeft,
      @NonNull ListingSummaryItemBinding listingItemRight,
      @NonNull LinearLayout listingSummaryGrid) {
    this.rootView = rootView;
    this.listingItemLeft = listingItemLeft;
    this.listingItemRight = listingItemRight;
    this.listingSummaryGrid = listingSummaryGrid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListingSummaryGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListingSummaryGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; the view is added to it below when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.listing_summary_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListingSummaryGridBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The left cell is found and bound before the right one is looked up, so the left cell's
    // nested bind runs before the right id is checked.
    missingId: {
      id = R.id.listingItemLeft;
      View listingItemLeft = ViewBindings.findChildViewById(rootView, id);
      if (listingItemLeft == null) {
        break missingId;
      }
      ListingSummaryItemBinding binding_listingItemLeft = ListingSummaryItemBinding.bind(listingItemLeft);

      id = R.id.listingItemRight;
      View listingItemRight = ViewBindings.findChildViewById(rootView, id);
      if (listingItemRight == null) {
        break missingId;
      }
      ListingSummaryItemBinding binding_listingItemRight = ListingSummaryItemBinding.bind(listingItemRight);

      // No lookup here: the grid field is the root itself, cast to LinearLayout, so id keeps the
      // last looked-up value.
      LinearLayout listingSummaryGrid = (LinearLayout) rootView;

      return new ListingSummaryGridBinding((LinearLayout) rootView, binding_listingItemLeft,
          binding_listingItemRight, listingSummaryGrid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
