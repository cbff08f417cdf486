/*
 * Binds the search results screen, a RelativeLayout root holding a filter fragment container, a
 * toolbar, two PMRecyclerView lists and two included sub-layouts. bind looks up each required view
 * by id in a fixed order and stops at the first one that is absent, throwing an exception that
 * names it. The two included sub-layouts are found as plain views and then wrapped in their own
 * binding classes, NoListingsBinding and UserSearchTriggerBinding, so their inner views are
 * reached through those nested objects rather than through fields here. Every public field is
 * non-null once bind returns.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMRecyclerView;
import com.dravador.ui.customviews.PMToolbar;

/**
 * A view binding for {@link android.widget.RelativeLayout} instance.
 */
@Keep
public final class SearchResultsFragmentNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FragmentContainerView filterWidget;

  /**
   * Nested binding built from the included layout's root view; its own views are reached through
   * this object.
   */
  @NonNull
  public final NoListingsBinding noListings;

  @NonNull
  public final PMToolbar pmToolBar;

  @NonNull
  public final PMRecyclerView searchBubbleListView;

  /**
   * The root itself, cast rather than looked up, so it is the same RelativeLayout that getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout searchResultsContainer;

  @NonNull
  public final PMRecyclerView searchResultsListView;

  /**
   * Nested binding over the user_search_trigger include, created by UserSearchTriggerBinding.bind
   * on the found view.
   */
  @NonNull
  public final UserSearchTriggerBinding userSearchTrigger;

  private SearchResultsFragmentNewBinding(@NonNull RelativeLayout rootView,
      @NonNull FragmentContainerView filterWidget, @NonNull NoListingsBinding noListings,
      @NonNull PMToolbar pmToolBar, @NonNull PMRecyclerView searchBubbleListView,
      @NonNull RelativeLayout searchResultsContainer,
      @NonNull PMRecyclerView searchResultsListView,
      @NonNull UserSearchTriggerBinding userSearchTrigger) {
    this.rootView = rootView;
    this.filterWidget = filterWidget;
    this.noListings = noListings;
    this.pmToolBar = pmToolBar;
    this.searchBubbleListView = searchBubbleListView;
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
  public static SearchResultsFragmentNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultsFragmentNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params during inflation; attaching is done by
    // addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.search_results_fragment_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultsFragmentNewBinding bind(@NonNull View rootView) {
    // Tracks the id being searched so the code after the labeled block can report which view was
    // missing; reordering the lookups changes which id is reported when several are absent.
    int id;
    missingId: {
      id = R.id.filterWidget;
      FragmentContainerView filterWidget = ViewBindings.findChildViewById(rootView, id);
      if (filterWidget == null) {
        break missingId;
      }

      id = R.id.no_listings;
      // Looked up as a plain View because it is the root of an included layout; the typed access
      // comes from the nested binding created next.
      View noListings = ViewBindings.findChildViewById(rootView, id);
      if (noListings == null) {
        break missingId;
      }
      // Wraps the include immediately after the null check, so the nested binding exists before
      // the remaining lookups run.
      NoListingsBinding binding_noListings = NoListingsBinding.bind(noListings);

      id = R.id.pmToolBar;
      PMToolbar pmToolBar = ViewBindings.findChildViewById(rootView, id);
      if (pmToolBar == null) {
        break missingId;
      }

      id = R.id.search_bubble_list_view;
      PMRecyclerView searchBubbleListView = ViewBindings.findChildViewById(rootView, id);
      if (searchBubbleListView == null) {
        break missingId;
      }

      // Needs no lookup because it is the root itself; it cannot cause the missing-id path.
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
      // As with no_listings, the found view is passed to the include's own bind, and the resulting
      // object becomes the userSearchTrigger field.
      UserSearchTriggerBinding binding_userSearchTrigger = UserSearchTriggerBinding.bind(userSearchTrigger);

      return new SearchResultsFragmentNewBinding((RelativeLayout) rootView, filterWidget,
          binding_noListings, pmToolBar, searchBubbleListView, searchResultsContainer,
          searchResultsListView, binding_userSearchTrigger);
    }
    // Converts the last assigned id into its resource name for the exception message; getting here
    // means one of the breaks above was taken.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
