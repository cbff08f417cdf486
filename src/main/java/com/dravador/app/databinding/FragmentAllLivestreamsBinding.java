/*
 * Holds typed references into the livestream list screen, whose root is a ConstraintLayout: a
 * create button inside its container, an empty-state view, a feed recycler view, a refresh bubble
 * and a swipe-to-refresh layout. The inflate overloads both inflate fragment_all_livestreams and
 * hand the root to bind. bind checks six ids in order, stops at the first that is missing and
 * names it in a NullPointerException. The empty-state view is wrapped in LivestreamEmptyBinding,
 * so callers reach its children through that object, not through this class.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.dravador.app.R;
import com.dravador.shows.core.databinding.LivestreamEmptyBinding;
import com.dravador.ui.customviews.PMFeedRecyclerView;
import com.dravador.ui.customviews.PMSwipeRefreshLayout;

public final class FragmentAllLivestreamsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton createButton;

  @NonNull
  public final FrameLayout createButtonContainer;

  @NonNull
  public final LivestreamEmptyBinding emptyLivestreamsContainer;

  @NonNull
  public final PMFeedRecyclerView recyclerView;

  @NonNull
  public final Button refreshBubble;

  @NonNull
  public final PMSwipeRefreshLayout swipeContainer;

  private FragmentAllLivestreamsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton createButton, @NonNull FrameLayout createButtonContainer,
      @NonNull LivestreamEmptyBinding emptyLivestreamsContainer,
      @NonNull PMFeedRecyclerView recyclerView, @NonNull Button refreshBubble,
      @NonNull PMSwipeRefreshLayout swipeContainer) {
    this.rootView = rootView;
    this.createButton = createButton;
    this.createButtonContainer = createButtonContainer;
    this.emptyLivestreamsContainer = emptyLivestreamsContainer;
    this.recyclerView = recyclerView;
    this.refreshBubble = refreshBubble;
    this.swipeContainer = swipeContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllLivestreamsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must set layout params or add the
    // root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllLivestreamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; when attachToParent is true the view is added
    // below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_all_livestreams, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllLivestreamsBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so the first missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.create_button;
      // The button is found by searching from the root, so it may sit inside createButtonContainer
      // and still be found.
      MaterialButton createButton = ViewBindings.findChildViewById(rootView, id);
      if (createButton == null) {
        break missingId;
      }

      id = R.id.create_button_container;
      FrameLayout createButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (createButtonContainer == null) {
        break missingId;
      }

      id = R.id.empty_livestreams_container;
      View emptyLivestreamsContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyLivestreamsContainer == null) {
        break missingId;
      }
      // Binding the included layout here means a view missing inside it throws from
      // LivestreamEmptyBinding.bind before recycler_view is looked up.
      LivestreamEmptyBinding binding_emptyLivestreamsContainer = LivestreamEmptyBinding.bind(emptyLivestreamsContainer);

      id = R.id.recycler_view;
      PMFeedRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshBubble;
      Button refreshBubble = ViewBindings.findChildViewById(rootView, id);
      if (refreshBubble == null) {
        break missingId;
      }

      id = R.id.swipe_container;
      PMSwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      // Runs only after all six lookups succeed; the cast to ConstraintLayout is the last step
      // that can fail.
      return new FragmentAllLivestreamsBinding((ConstraintLayout) rootView, createButton,
          createButtonContainer, binding_emptyLivestreamsContainer, recyclerView, refreshBubble,
          swipeContainer);
    }
    // id still holds the lookup that failed; for example, a missing swipe_container is named by
    // its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
