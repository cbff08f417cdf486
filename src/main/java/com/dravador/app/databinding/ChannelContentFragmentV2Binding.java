/*
 * Binds the channel_content_fragment_v2 layout: two recycler views, plus two nested layouts that
 * are each wrapped in their own binding. bind checks ids in the order boutiques_recycler_view,
 * channel_no_listings, filterWidget, recyclerFeed. It throws at the first one that is missing, and
 * it also throws if a nested binding finds one of its own children missing.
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
import com.dravador.ui.customviews.PMFeedRecyclerView;
import com.dravador.ui.customviews.PMRecyclerView;

public final class ChannelContentFragmentV2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PMRecyclerView boutiquesRecyclerView;

  @NonNull
  public final NoListingsBinding channelNoListings;

  @NonNull
  public final ChannelContentFilterWidgetBinding filterWidget;

  @NonNull
  public final PMFeedRecyclerView recyclerFeed;

  /**
   * Only bind reaches this constructor, once every view and nested binding exists.
   */
  private ChannelContentFragmentV2Binding(@NonNull RelativeLayout rootView,
      @NonNull PMRecyclerView boutiquesRecyclerView,
      @NonNull NoListingsBinding channelNoListings,
      @NonNull ChannelContentFilterWidgetBinding filterWidget,
      @NonNull PMFeedRecyclerView recyclerFeed) {
    this.rootView = rootView;
    this.boutiquesRecyclerView = boutiquesRecyclerView;
    this.channelNoListings = channelNoListings;
    this.filterWidget = filterWidget;
    this.recyclerFeed = recyclerFeed;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelContentFragmentV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChannelContentFragmentV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the inflated root is returned and is added to the parent only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.channel_content_fragment_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelContentFragmentV2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On a break, id holds the failing id. For example, if filterWidget is absent, the two earlier
    // lookups succeed, id equals R.id.filterWidget, and recyclerFeed is never checked.
    missingId: {
      id = R.id.boutiques_recycler_view;
      PMRecyclerView boutiquesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (boutiquesRecyclerView == null) {
        break missingId;
      }

      id = R.id.channel_no_listings;
      // This view is looked up as a plain View because it is only the root of the nested layout.
      // Its typed children come from NoListingsBinding.bind.
      View channelNoListings = ViewBindings.findChildViewById(rootView, id);
      if (channelNoListings == null) {
        break missingId;
      }
      NoListingsBinding binding_channelNoListings = NoListingsBinding.bind(channelNoListings);

      id = R.id.filterWidget;
      View filterWidget = ViewBindings.findChildViewById(rootView, id);
      if (filterWidget == null) {
        break missingId;
      }
      // The filter widget's nested bind runs before recyclerFeed is checked. A missing child
      // inside the widget therefore throws first, naming the widget's child rather than
      // recyclerFeed.
      ChannelContentFilterWidgetBinding binding_filterWidget = ChannelContentFilterWidgetBinding.bind(filterWidget);

      id = R.id.recyclerFeed;
      PMFeedRecyclerView recyclerFeed = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFeed == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ChannelContentFragmentV2Binding((RelativeLayout) rootView,
          boutiquesRecyclerView, binding_channelNoListings, binding_filterWidget, recyclerFeed);
    }
    // This turns the failing numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
