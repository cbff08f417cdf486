/*
 * Binds the feed_fragment layout: a LinearLayout root holding a PMButton, a PMFeedRecyclerView and
 * a PMSwipeRefreshLayout, each exposed as a public non-null field. Both inflate methods build the
 * view tree and hand it to bind. bind looks up the three children in a fixed order and builds the
 * binding only when all are present.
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
import com.dravador.ui.customviews.PMButton;
import com.dravador.ui.customviews.PMFeedRecyclerView;
import com.dravador.ui.customviews.PMSwipeRefreshLayout;

/** A view binding object from an XML layout. */
public final class FeedFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PMButton feedNewItemsBubble;

  @NonNull
  public final PMFeedRecyclerView recyclerFeed;

  @NonNull
  public final PMSwipeRefreshLayout swipeContainer;

  private FeedFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull PMButton feedNewItemsBubble, @NonNull PMFeedRecyclerView recyclerFeed,
      @NonNull PMSwipeRefreshLayout swipeContainer) {
    this.rootView = rootView;
    this.feedNewItemsBubble = feedNewItemsBubble;
    this.recyclerFeed = recyclerFeed;
    this.swipeContainer = swipeContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when a parent is given, so bind works on the layout's own
    // root. Attaching, if asked for, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.feed_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedFragmentBinding bind(@NonNull View rootView) {
    int id;
    // If a lookup returns null, break skips the constructor and falls through to the throw below,
    // with id still holding that view's ID. For example, a layout lacking recyclerFeed is reported
    // by that name even if swipeContainer is also missing.
    missingId: {
      id = R.id.feedNewItemsBubble;
      PMButton feedNewItemsBubble = ViewBindings.findChildViewById(rootView, id);
      if (feedNewItemsBubble == null) {
        break missingId;
      }

      id = R.id.recyclerFeed;
      PMFeedRecyclerView recyclerFeed = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFeed == null) {
        break missingId;
      }

      id = R.id.swipeContainer;
      PMSwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      return new FeedFragmentBinding((LinearLayout) rootView, feedNewItemsBubble, recyclerFeed,
          swipeContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
