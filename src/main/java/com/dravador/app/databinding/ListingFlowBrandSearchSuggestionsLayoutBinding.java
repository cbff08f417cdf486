/*
 * Gives typed access to the two views of the brand-suggestions layout, a suggestions list and a
 * title. inflate builds the view tree from the layout resource and hands its root to bind. bind
 * finds each child by id and wraps the children with the root, which it casts to LinearLayout, so
 * any other root type throws ClassCastException.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMRecyclerView;

public final class ListingFlowBrandSearchSuggestionsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PMRecyclerView brandSuggestionsList;

  @NonNull
  public final TextView selectABrandTitle;

  private ListingFlowBrandSearchSuggestionsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull PMRecyclerView brandSuggestionsList, @NonNull TextView selectABrandTitle) {
    this.rootView = rootView;
    this.brandSuggestionsList = brandSuggestionsList;
    this.selectABrandTitle = selectABrandTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListingFlowBrandSearchSuggestionsLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListingFlowBrandSearchSuggestionsLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so this returns the inflated root rather than the
    // parent; the parent still supplies layout params, and addView below does the attaching.
    View root = inflater.inflate(R.layout.listing_flow_brand_search_suggestions_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListingFlowBrandSearchSuggestionsLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, for the error message when it is missing.
    int id;
    // Each lookup sets id first, so a failed lookup breaks out of the labelled block with id
    // naming that view; for example, if the list is found but the title is not, id is
    // R.id.select_a_brand_title when control reaches the throw.
    missingId: {
      id = R.id.brand_suggestions_list;
      PMRecyclerView brandSuggestionsList = ViewBindings.findChildViewById(rootView, id);
      if (brandSuggestionsList == null) {
        break missingId;
      }

      id = R.id.select_a_brand_title;
      TextView selectABrandTitle = ViewBindings.findChildViewById(rootView, id);
      if (selectABrandTitle == null) {
        break missingId;
      }

      return new ListingFlowBrandSearchSuggestionsLayoutBinding((LinearLayout) rootView,
          brandSuggestionsList, selectABrandTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
