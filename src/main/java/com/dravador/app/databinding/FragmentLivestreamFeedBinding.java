/*
 * Binds the livestream feed screen to typed fields. These are a search toolbar, a swipe-refresh
 * container around a feed RecyclerView, a refresh bubble button, a frame layout, and an
 * empty-state section. The empty-state section is wrapped in its own LivestreamEmptyBinding rather
 * than held as a raw view. inflate loads the layout and calls bind, which checks each child in
 * turn and constructs the binding only when none is missing.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.shows.core.databinding.LivestreamEmptyBinding;
import com.dravador.ui.customviews.PMFeedRecyclerView;
import com.dravador.ui.customviews.PMSwipeRefreshLayout;
import com.dravador.ui.customviews.SearchLaunchView;

public final class FragmentLivestreamFeedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a nested binding for the empty-state views, so callers reach those children through this
   * object rather than through a plain View.
   */
  @NonNull
  public final LivestreamEmptyBinding noShowContentContainer;

  @NonNull
  public final FrameLayout parentFrameLayout;

  @NonNull
  public final PMFeedRecyclerView recyclerView;

  @NonNull
  public final Button refreshBubble;

  @NonNull
  public final SearchLaunchView searchLaunchToolbar;

  @NonNull
  public final PMSwipeRefreshLayout swipeContainer;

  private FragmentLivestreamFeedBinding(@NonNull LinearLayout rootView,
      @NonNull LivestreamEmptyBinding noShowContentContainer,
      @NonNull FrameLayout parentFrameLayout, @NonNull PMFeedRecyclerView recyclerView,
      @NonNull Button refreshBubble, @NonNull SearchLaunchView searchLaunchToolbar,
      @NonNull PMSwipeRefreshLayout swipeContainer) {
    this.rootView = rootView;
    this.noShowContentContainer = noShowContentContainer;
    this.parentFrameLayout = parentFrameLayout;
    this.recyclerView = recyclerView;
    this.refreshBubble = refreshBubble;
    this.searchLaunchToolbar = searchLaunchToolbar;
    this.swipeContainer = swipeContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLivestreamFeedBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLivestreamFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the return value as the layout root, which bind casts
    // below; attaching is done afterwards only when requested.
    View root = inflater.inflate(R.layout.fragment_livestream_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLivestreamFeedBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    // A break from any check jumps past the return, and id then names the view that was not found.
    missingId: {
      id = R.id.no_show_content_container;
      // The empty-state child is fetched as a plain View first, because it is handed to another
      // binding rather than stored directly.
      View noShowContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (noShowContentContainer == null) {
        break missingId;
      }
      // Wraps the found view in LivestreamEmptyBinding.bind, so the field holds that binding; this
      // happens before the remaining lookups.
      LivestreamEmptyBinding binding_noShowContentContainer = LivestreamEmptyBinding.bind(noShowContentContainer);

      id = R.id.parent_frame_layout;
      FrameLayout parentFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentFrameLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      PMFeedRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The resource id for the bubble is spelled refreshBubble; the layout must use that exact id
      // for this lookup to succeed.
      id = R.id.refreshBubble;
      Button refreshBubble = ViewBindings.findChildViewById(rootView, id);
      if (refreshBubble == null) {
        break missingId;
      }

      id = R.id.search_launch_toolbar;
      SearchLaunchView searchLaunchToolbar = ViewBindings.findChildViewById(rootView, id);
      if (searchLaunchToolbar == null) {
        break missingId;
      }

      id = R.id.swipe_container;
      PMSwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      // Passes the nested binding, not the raw view, and casts the root to LinearLayout; a
      // different root type throws ClassCastException.
      return new FragmentLivestreamFeedBinding((LinearLayout) rootView, binding_noShowContentContainer,
          parentFrameLayout, recyclerView, refreshBubble, searchLaunchToolbar, swipeContainer);
    }
    // Only reached via break; the resource name of the last assigned id is put into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
