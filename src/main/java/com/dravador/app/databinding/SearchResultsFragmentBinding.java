/*
 * Binds the search_results_fragment layout, a RelativeLayout root with a filter widget, a toolbar,
 * a recycler view and two nested sections. bind finds each child by id and, for the two nested
 * sections, wraps the found view in its own binding through NoListingsBinding.bind and
 * UserSearchTriggerBinding.bind, so callers reach their contents through nested binding objects.
 * Any missing id stops binding with an exception naming that id, and both inflate methods finish
 * in bind.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.ListingsFilterWidget;
import com.dravador.ui.customviews.PMRecyclerView;
import com.dravador.ui.customviews.PMToolbar;

public final class SearchResultsFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListingsFilterWidget filterWidget;

  /**
   * Holds the binding built from the view found under the no_listings id, not the view itself.
   */
  @NonNull
  public final NoListingsBinding noListings;

  @NonNull
  public final PMToolbar pmToolBar;

  /**
   * Refers to the same RelativeLayout as the private root; bind assigns it without a lookup.
   */
  @NonNull
  public final RelativeLayout searchResultsContainer;

  @NonNull
  public final PMRecyclerView searchResultsListView;

  @NonNull
  public final UserSearchTriggerBinding userSearchTrigger;

  private SearchResultsFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ListingsFilterWidget filterWidget, @NonNull NoListingsBinding noListings,
      @NonNull PMToolbar pmToolBar, @NonNull RelativeLayout searchResultsContainer,
      @NonNull PMRecyclerView searchResultsListView,
      @NonNull UserSearchTriggerBinding userSearchTrigger) {
    this.rootView = rootView;
    this.filterWidget = filterWidget;
    this.noListings = noListings;
    this.pmToolBar = pmToolBar;
    this.searchResultsContainer = searchResultsContainer;
    this.searchResultsListView = searchResultsListView;
    this.userSearchTrigger = userSearchTrigger;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params only. When attachToParent is true, parent must be non-null, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.search_results_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultsFragmentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.filterWidget;
      ListingsFilterWidget filterWidget = ViewBindings.findChildViewById(rootView, id);
      if (filterWidget == null) {
        break missingId;
      }

      id = R.id.no_listings;
      View noListings = ViewBindings.findChildViewById(rootView, id);
      if (noListings == null) {
        break missingId;
      }
      // The nested bind runs only after the view under no_listings is found, so an absent
      // no_listings view is reported by this method's own exception rather than by the nested
      // call.
      NoListingsBinding binding_noListings = NoListingsBinding.bind(noListings);

      id = R.id.pmToolBar;
      PMToolbar pmToolBar = ViewBindings.findChildViewById(rootView, id);
      if (pmToolBar == null) {
        break missingId;
      }

      // The container is the root itself, so no id is set and no check is made. id still holds
      // pmToolBar's id, but no break can occur before the next lookup reassigns it.
      RelativeLayout searchResultsContainer = (RelativeLayout) rootView;

      id = R.id.searchResultsListView;
      PMRecyclerView searchResultsListView = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsListView == null) {
        break missingId;
      }

      id = R.id.user_search_trigger;
      View userSearchTrigger = ViewBindings.findChildViewById(rootView, id);
      if (userSearchTrigger == null) {
        break missingId;
      }
      UserSearchTriggerBinding binding_userSearchTrigger = UserSearchTriggerBinding.bind(userSearchTrigger);

      return new SearchResultsFragmentBinding((RelativeLayout) rootView, filterWidget,
          binding_noListings, pmToolBar, searchResultsContainer, searchResultsListView,
          binding_userSearchTrigger);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
