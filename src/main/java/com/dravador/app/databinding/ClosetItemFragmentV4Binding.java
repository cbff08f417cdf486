/*
 * Binds the closet_item_fragment_v4 layout: a RelativeLayout with a PMRecyclerView list, an error
 * area with a refresh text, and two nested layouts whose views are exposed through their own
 * binding classes. bind looks up each child in order. For the nested ones it first finds the
 * container view by ID, then hands it to ClosetNoListingsBinding.bind or
 * ChannelContentFilterWidgetBinding.bind. The outer binding is built only after every lookup and
 * nested bind has returned.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMRecyclerView;
import com.dravador.ui.customviews.PMTextView;

public final class ClosetItemFragmentV4Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PMRecyclerView closetListView;

  /**
   * A nested binding rather than a view, built from the view with ID closet_no_listings. Its inner
   * views are reached through this object rather than by lookups in this class.
   */
  @NonNull
  public final ClosetNoListingsBinding closetNoListings;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final ChannelContentFilterWidgetBinding filterWidget;

  @NonNull
  public final PMTextView refreshButton;

  private ClosetItemFragmentV4Binding(@NonNull RelativeLayout rootView,
      @NonNull PMRecyclerView closetListView, @NonNull ClosetNoListingsBinding closetNoListings,
      @NonNull LinearLayout errorLayout, @NonNull ChannelContentFilterWidgetBinding filterWidget,
      @NonNull PMTextView refreshButton) {
    this.rootView = rootView;
    this.closetListView = closetListView;
    this.closetNoListings = closetNoListings;
    this.errorLayout = errorLayout;
    this.filterWidget = filterWidget;
    this.refreshButton = refreshButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClosetItemFragmentV4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClosetItemFragmentV4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.closet_item_fragment_v4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClosetItemFragmentV4Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.closet_list_view;
      PMRecyclerView closetListView = ViewBindings.findChildViewById(rootView, id);
      if (closetListView == null) {
        break missingId;
      }

      id = R.id.closet_no_listings;
      // Typed as a plain View because only the nested binding needs its concrete type. The null
      // check runs first, so the nested bind is never given null.
      View closetNoListings = ViewBindings.findChildViewById(rootView, id);
      if (closetNoListings == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind propagates out of this method before the outer
      // binding exists; the missingId block only handles breaks.
      ClosetNoListingsBinding binding_closetNoListings = ClosetNoListingsBinding.bind(closetNoListings);

      id = R.id.error_layout;
      LinearLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.filterWidget;
      View filterWidget = ViewBindings.findChildViewById(rootView, id);
      if (filterWidget == null) {
        break missingId;
      }
      ChannelContentFilterWidgetBinding binding_filterWidget = ChannelContentFilterWidgetBinding.bind(filterWidget);

      id = R.id.refresh_button;
      PMTextView refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      return new ClosetItemFragmentV4Binding((RelativeLayout) rootView, closetListView,
          binding_closetNoListings, errorLayout, binding_filterWidget, refreshButton);
    }
    // Only the outer IDs reach this message. For example, a missing refresh_button leaves id at
    // R.id.refresh_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
