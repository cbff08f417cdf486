/*
 * Binds the toolbar_posh_show_search_results layout: a ConstraintLayout root containing a back
 * view and a SearchLaunchView. bind finds the back view by id and wraps it in its own
 * LeftToolbarIconBinding, so the views inside it are reached through that nested binding. It then
 * finds the search view and exposes the root again as searchToolbarContainer. inflate creates the
 * layout detached, adds it to the parent on request, and calls bind.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.SearchLaunchView;

public final class ToolbarPoshShowSearchResultsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding, not a raw view; back.getRoot() reaches the back view itself.
   */
  @NonNull
  public final LeftToolbarIconBinding back;

  @NonNull
  public final SearchLaunchView searchLaunchToolbar;

  @NonNull
  public final ConstraintLayout searchToolbarContainer;

  private ToolbarPoshShowSearchResultsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LeftToolbarIconBinding back, @NonNull SearchLaunchView searchLaunchToolbar,
      @NonNull ConstraintLayout searchToolbarContainer) {
    this.rootView = rootView;
    this.back = back;
    this.searchLaunchToolbar = searchLaunchToolbar;
    this.searchToolbarContainer = searchToolbarContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarPoshShowSearchResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarPoshShowSearchResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the ConstraintLayout root for bind. A non-null parent is needed
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.toolbar_posh_show_search_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarPoshShowSearchResultsBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the resource reported in the exception.
    int id;
    missingId: {
      id = R.id.back;
      // Found as a plain View because its typing is left to LeftToolbarIconBinding.bind. This
      // method's own check covers only whether a view with R.id.back exists.
      View back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }
      // The nested binding is built before search_launch_toolbar is looked up. If that later
      // lookup fails, the nested binding is discarded along with the rest.
      LeftToolbarIconBinding binding_back = LeftToolbarIconBinding.bind(back);

      id = R.id.search_launch_toolbar;
      SearchLaunchView searchLaunchToolbar = ViewBindings.findChildViewById(rootView, id);
      if (searchLaunchToolbar == null) {
        break missingId;
      }

      // Cast of the root, so searchToolbarContainer and getRoot() return the same
      // ConstraintLayout.
      ConstraintLayout searchToolbarContainer = (ConstraintLayout) rootView;

      return new ToolbarPoshShowSearchResultsBinding((ConstraintLayout) rootView, binding_back,
          searchLaunchToolbar, searchToolbarContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
