/*
 * Binds the saved-shows layout, a LinearLayout containing a swipe-to-refresh container, a
 * RecyclerView and an included empty-state layout. The empty-state entry is exposed as a nested
 * LivestreamEmptyBinding rather than as a plain view. bind therefore finds its root view by ID and
 * binds it before moving on. Any failure stops the chain: a missing ID throws NullPointerException
 * naming it, and no holder is built.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.shows.core.databinding.LivestreamEmptyBinding;
import com.dravador.ui.customviews.PMSwipeRefreshLayout;

public final class FragmentSavedShowsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a nested binding rather than a View, so the included layout's children are reached
   * through this object's own fields.
   */
  @NonNull
  public final LivestreamEmptyBinding noShowContentContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final PMSwipeRefreshLayout swipeContainer;

  private FragmentSavedShowsBinding(@NonNull LinearLayout rootView,
      @NonNull LivestreamEmptyBinding noShowContentContainer,
      @NonNull RecyclerView recyclerView, @NonNull PMSwipeRefreshLayout swipeContainer) {
    this.rootView = rootView;
    this.noShowContentContainer = noShowContentContainer;
    this.recyclerView = recyclerView;
    this.swipeContainer = swipeContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSavedShowsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSavedShowsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_saved_shows, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSavedShowsBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by ID.
    int id;
    missingId: {
      id = R.id.no_show_content_container;
      // Fetched as a plain View because only the nested binding needs its concrete type.
      View noShowContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (noShowContentContainer == null) {
        break missingId;
      }
      // This nested bind runs before recycler_view and swipe_container are looked up, so any
      // exception it throws surfaces ahead of a missing-ID error for those two.
      LivestreamEmptyBinding binding_noShowContentContainer = LivestreamEmptyBinding.bind(noShowContentContainer);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_container;
      PMSwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      return new FragmentSavedShowsBinding((LinearLayout) rootView, binding_noShowContentContainer,
          recyclerView, swipeContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
