/*
 * Holds typed references to the closet_item_fragmentv2 layout, whose root is a RelativeLayout. The
 * layout has one list view and two included layouts, each wrapped in its own nested binding.
 * inflate builds the tree and calls bind, which finds the three children by ID in a fixed order.
 * bind throws naming the first child it cannot find.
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

public final class ClosetItemFragmentv2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PMRecyclerView closetListView;

  /**
   * A nested binding built by bind from the view under closet_no_listings, not the view itself.
   */
  @NonNull
  public final ClosetNoListingsBinding closetNoListings;

  /**
   * Nested binding for the include found under filterWidget, an ID spelled in camel case unlike
   * the others here.
   */
  @NonNull
  public final ClosetItemFilterWidgetBinding filterWidget;

  private ClosetItemFragmentv2Binding(@NonNull RelativeLayout rootView,
      @NonNull PMRecyclerView closetListView, @NonNull ClosetNoListingsBinding closetNoListings,
      @NonNull ClosetItemFilterWidgetBinding filterWidget) {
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
  public static ClosetItemFragmentv2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClosetItemFragmentv2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The new root is added by hand so bind gets it and not parent; attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.closet_item_fragmentv2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClosetItemFragmentv2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.closet_list_view;
      // Looked up under closet_list_view; the layout behind ClosetFragmentV2Binding uses
      // closetListView instead, so the two bindings cannot share this ID.
      PMRecyclerView closetListView = ViewBindings.findChildViewById(rootView, R.id.closet_list_view);
      if (closetListView == null) {
        break missingId;
      }

      id = R.id.closet_no_listings;
      View closetNoListings = ViewBindings.findChildViewById(rootView, R.id.closet_no_listings);
      if (closetNoListings == null) {
        break missingId;
      }
      // Bound only after the null check; if the include lacks one of its own views,
      // ClosetNoListingsBinding.bind throws and filterWidget is never looked up.
      ClosetNoListingsBinding binding_closetNoListings = ClosetNoListingsBinding.bind(closetNoListings);

      id = R.id.filterWidget;
      View filterWidget = ViewBindings.findChildViewById(rootView, R.id.filterWidget);
      if (filterWidget == null) {
        break missingId;
      }
      ClosetItemFilterWidgetBinding binding_filterWidget = ClosetItemFilterWidgetBinding.bind(filterWidget);

      // The RelativeLayout cast runs last, so a ViewGroup root of another type gets past all three
      // lookups before failing with a ClassCastException.
      return new ClosetItemFragmentv2Binding((RelativeLayout) rootView, closetListView,
          binding_closetNoListings, binding_filterWidget);
    }
    // Holds the ID of the view that ended the block, e.g. R.id.filterWidget when only the filter
    // include is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
