/*
 * Binds the show search results layout, including two included sub-layouts, to typed fields. bind
 * looks up each child by id in declaration order. For the included empty-state and toolbar it
 * first finds the include's root view, then delegates to that layout's own binding class and
 * stores the nested binding rather than the view. Any absent view stops binding with an exception,
 * so callers get either a complete object or none.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.shows.core.databinding.LivestreamEmptyBinding;
import com.dravador.ui.customviews.PMTextView;

public final class FragmentPoshShowSearchResultsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout filterContainer;

  @NonNull
  public final LivestreamEmptyBinding noShowContentContainer;

  @NonNull
  public final RecyclerView showsList;

  @NonNull
  public final PMTextView showsStatusFilter;

  @NonNull
  public final PMTextView showsTypeFilter;

  /**
   * A nested binding whose root is the included toolbar view, not that view itself; reach the
   * toolbar's children through this object.
   */
  @NonNull
  public final ToolbarPoshShowSearchResultsBinding toolbarPoshShowSearchResults;

  private FragmentPoshShowSearchResultsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout filterContainer,
      @NonNull LivestreamEmptyBinding noShowContentContainer, @NonNull RecyclerView showsList,
      @NonNull PMTextView showsStatusFilter, @NonNull PMTextView showsTypeFilter,
      @NonNull ToolbarPoshShowSearchResultsBinding toolbarPoshShowSearchResults) {
    this.rootView = rootView;
    this.filterContainer = filterContainer;
    this.noShowContentContainer = noShowContentContainer;
    this.showsList = showsList;
    this.showsStatusFilter = showsStatusFilter;
    this.showsTypeFilter = showsTypeFilter;
    this.toolbarPoshShowSearchResults = toolbarPoshShowSearchResults;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPoshShowSearchResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPoshShowSearchResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the inflater returns the layout's own root rather than
    // parent. Attaching, when requested, is done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_posh_show_search_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPoshShowSearchResultsBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that the throw after the block can name whichever
    // view was missing first.
    missingId: {
      id = R.id.filter_container;
      LinearLayout filterContainer = ViewBindings.findChildViewById(rootView, id);
      if (filterContainer == null) {
        break missingId;
      }

      id = R.id.no_show_content_container;
      View noShowContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (noShowContentContainer == null) {
        break missingId;
      }
      // Any failure inside LivestreamEmptyBinding.bind propagates from that call rather than
      // through the break, so the message at the end of this method never covers views inside the
      // include.
      LivestreamEmptyBinding binding_noShowContentContainer = LivestreamEmptyBinding.bind(noShowContentContainer);

      id = R.id.shows_list;
      RecyclerView showsList = ViewBindings.findChildViewById(rootView, id);
      if (showsList == null) {
        break missingId;
      }

      id = R.id.shows_status_filter;
      PMTextView showsStatusFilter = ViewBindings.findChildViewById(rootView, id);
      if (showsStatusFilter == null) {
        break missingId;
      }

      id = R.id.shows_type_filter;
      PMTextView showsTypeFilter = ViewBindings.findChildViewById(rootView, id);
      if (showsTypeFilter == null) {
        break missingId;
      }

      id = R.id.toolbar_posh_show_search_results;
      View toolbarPoshShowSearchResults = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPoshShowSearchResults == null) {
        break missingId;
      }
      // Same two-step pattern as the empty-state include: locate the include root by id, then let
      // the toolbar's binding resolve its own children.
      ToolbarPoshShowSearchResultsBinding binding_toolbarPoshShowSearchResults = ToolbarPoshShowSearchResultsBinding.bind(toolbarPoshShowSearchResults);

      // Argument order must match the constructor; the cast assumes a RelativeLayout root.
      return new FragmentPoshShowSearchResultsBinding((RelativeLayout) rootView, filterContainer,
          binding_noShowContentContainer, showsList, showsStatusFilter, showsTypeFilter,
          binding_toolbarPoshShowSearchResults);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
