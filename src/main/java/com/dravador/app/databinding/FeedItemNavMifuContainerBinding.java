/*
 * Binds the feed_item_nav_mifu_container layout, whose root LinearLayout is also exposed as
 * navButtonContainer. inflate creates the view, adds it to parent only when asked, and delegates
 * to bind. bind just checks and casts the root, so a binding never looks up child views.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravador.app.R;

public final class FeedItemNavMifuContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout navButtonContainer;

  private FeedItemNavMifuContainerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout navButtonContainer) {
    this.rootView = rootView;
    this.navButtonContainer = navButtonContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedItemNavMifuContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedItemNavMifuContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.feed_item_nav_mifu_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedItemNavMifuContainerBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast and be stored as both fields; the message
    // names the parameter instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a LinearLayout throws ClassCastException here.
    LinearLayout navButtonContainer = (LinearLayout) rootView;

    return new FeedItemNavMifuContainerBinding((LinearLayout) rootView, navButtonContainer);
  }
}
