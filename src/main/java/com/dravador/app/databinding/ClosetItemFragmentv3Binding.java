/*
 * Holds typed references to the views of the closet_item_fragmentv3 layout: a RelativeLayout root,
 * a PMRecyclerView list, and two included sub-layouts wrapped in their own bindings. Callers
 * either call inflate, which builds the view tree and then calls bind, or pass an existing tree to
 * bind directly. bind looks up each required child in a fixed order. It stops at the first ID it
 * cannot find and throws a NullPointerException naming it, so every field of a returned binding is
 * set.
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
import com.dravador.ui.customviews.PMRecyclerView;

public final class ClosetItemFragmentv3Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PMRecyclerView closetListView;

  /**
   * Wraps the included no-listings layout; ClosetNoListingsBinding.bind has already checked that
   * layout's own children by the time this object exists.
   */
  @NonNull
  public final ClosetNoListingsBinding closetNoListings;

  @NonNull
  public final ChannelContentFilterWidgetBinding filterWidget;

  private ClosetItemFragmentv3Binding(@NonNull RelativeLayout rootView,
      @NonNull PMRecyclerView closetListView, @NonNull ClosetNoListingsBinding closetNoListings,
      @NonNull ChannelContentFilterWidgetBinding filterWidget) {
    this.rootView = rootView;
    this.closetListView = closetListView;
    this.closetNoListings = closetNoListings;
    this.filterWidget = filterWidget;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClosetItemFragmentv3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClosetItemFragmentv3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout parameters without attaching, so the returned root
    // is the inflated layout and not the parent. Attaching is then done by hand, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.closet_item_fragmentv3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClosetItemFragmentv3Binding bind(@NonNull View rootView) {
    // Set before every lookup, so after a break it holds the ID of the view that was not found.
    int id;
    missingId: {
      id = R.id.closet_list_view;
      PMRecyclerView closetListView = ViewBindings.findChildViewById(rootView, id);
      if (closetListView == null) {
        break missingId;
      }

      id = R.id.closet_no_listings;
      View closetNoListings = ViewBindings.findChildViewById(rootView, id);
      if (closetNoListings == null) {
        break missingId;
      }
      // A failure inside the nested bind throws its own exception, naming an ID from the included
      // layout rather than closet_no_listings.
      ClosetNoListingsBinding binding_closetNoListings = ClosetNoListingsBinding.bind(closetNoListings);

      id = R.id.filterWidget;
      View filterWidget = ViewBindings.findChildViewById(rootView, id);
      if (filterWidget == null) {
        break missingId;
      }
      ChannelContentFilterWidgetBinding binding_filterWidget = ChannelContentFilterWidgetBinding.bind(filterWidget);

      // The cast requires the bound view to be a RelativeLayout; a root of another ViewGroup type
      // passes the lookups and then throws ClassCastException here.
      return new ClosetItemFragmentv3Binding((RelativeLayout) rootView, closetListView,
          binding_closetNoListings, binding_filterWidget);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
