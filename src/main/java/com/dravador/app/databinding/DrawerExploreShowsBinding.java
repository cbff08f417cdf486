/*
 * Binds the drawer_explore_shows layout, exposing its list, loading indicator and toolbar, plus a
 * nested empty-state layout wrapped in its own LivestreamEmptyBinding. The inflate overloads
 * create the root view and hand it to bind. bind resolves each child by id in order, stops at the
 * first one not found and throws with that id's resource name. The nested empty-state view is
 * bound as soon as it is found, so its field gives typed access to the view's contents rather than
 * a bare View.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.shows.core.databinding.LivestreamEmptyBinding;
import com.dravador.ui.customviews.PMToolbar;

public final class DrawerExploreShowsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the binding for the empty-state layout, not its View, so callers reach that layout's
   * children through this object.
   */
  @NonNull
  public final LivestreamEmptyBinding emptyShowsContainer;

  @NonNull
  public final RecyclerView exploreList;

  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final PMToolbar toolbar;

  private DrawerExploreShowsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LivestreamEmptyBinding emptyShowsContainer, @NonNull RecyclerView exploreList,
      @NonNull ProgressBar loadingIndicator, @NonNull PMToolbar toolbar) {
    this.rootView = rootView;
    this.emptyShowsContainer = emptyShowsContainer;
    this.exploreList = exploreList;
    this.loadingIndicator = loadingIndicator;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerExploreShowsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerExploreShowsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params here; when attachToParent is true, the root is added to a
    // non-null parent below.
    View root = inflater.inflate(R.layout.drawer_explore_shows, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerExploreShowsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      id = R.id.empty_shows_container;
      // Found as a plain View and then passed to LivestreamEmptyBinding.bind before the next
      // lookup runs, so that binding is created even if a later view turns out to be missing.
      View emptyShowsContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyShowsContainer == null) {
        break missingId;
      }
      LivestreamEmptyBinding binding_emptyShowsContainer = LivestreamEmptyBinding.bind(emptyShowsContainer);

      id = R.id.explore_list;
      RecyclerView exploreList = ViewBindings.findChildViewById(rootView, id);
      if (exploreList == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.toolbar;
      PMToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all four lookups succeed.
      return new DrawerExploreShowsBinding((ConstraintLayout) rootView, binding_emptyShowsContainer,
          exploreList, loadingIndicator, toolbar);
    }
    // id holds the last lookup attempted. For example, it is R.id.loading_indicator when the list
    // was found but the progress bar was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
