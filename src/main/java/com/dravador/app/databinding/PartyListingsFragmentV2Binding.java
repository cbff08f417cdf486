/*
 * Exposes the root and two required children of the party_listings_fragment_v2 layout as typed
 * fields. inflate builds the view tree and passes it to bind. bind takes the root itself as
 * coordinatorLayout and looks up the other two views by id. A missing child ends the lookups with
 * a NullPointerException naming its id.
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
import com.dravador.ui.customviews.PMRecyclerView;
import com.dravador.ui.customviews.PMSwipeRefreshLayout;

public final class PartyListingsFragmentV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout as rootView, because bind fills it from the root rather than
   * from a lookup.
   */
  @NonNull
  public final LinearLayout coordinatorLayout;

  @NonNull
  public final PMRecyclerView eventListView;

  @NonNull
  public final PMSwipeRefreshLayout swipeContainer;

  private PartyListingsFragmentV2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout coordinatorLayout, @NonNull PMRecyclerView eventListView,
      @NonNull PMSwipeRefreshLayout swipeContainer) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.eventListView = eventListView;
    this.swipeContainer = swipeContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartyListingsFragmentV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartyListingsFragmentV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.party_listings_fragment_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartyListingsFragmentV2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // Taken by cast, not by id, because findChildViewById never matches the root itself; a root
      // of another type fails here with a ClassCastException.
      LinearLayout coordinatorLayout = (LinearLayout) rootView;

      id = R.id.eventListView;
      PMRecyclerView eventListView = ViewBindings.findChildViewById(rootView, id);
      if (eventListView == null) {
        break missingId;
      }

      id = R.id.swipeContainer;
      PMSwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      // Reached only when both children were found; rootView and coordinatorLayout receive the
      // same object.
      return new PartyListingsFragmentV2Binding((LinearLayout) rootView, coordinatorLayout,
          eventListView, swipeContainer);
    }
    // id is always assigned before any break, since the first break follows the eventListView
    // lookup, so the name here is that of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
