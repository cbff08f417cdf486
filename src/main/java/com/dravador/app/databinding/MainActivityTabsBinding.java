/*
 * Binds the main tab bar. Its root is a PMTabBar holding five tab buttons and a user account
 * container with an avatar and an outer ring. bind looks the children up in a fixed order and
 * stops at the first absent one, reporting its resource name. The root is exposed twice, through
 * getRoot and through mainTabsLayout. Every field is final and non-null once construction
 * succeeds.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMAvataarGlideImageView;
import com.dravador.ui.customviews.PMTabBar;
import com.dravador.ui.customviews.PMTabButton;

public final class MainActivityTabsBinding implements ViewBinding {
  @NonNull
  private final PMTabBar rootView;

  @NonNull
  public final PMTabButton feedTab;

  /**
   * The same object as the root view, not a separate child. It is filled by casting in bind.
   */
  @NonNull
  public final PMTabBar mainTabsLayout;

  @NonNull
  public final PMTabButton newsTab;

  @NonNull
  public final PMTabButton sellTab;

  @NonNull
  public final PMTabButton shopTab;

  @NonNull
  public final FrameLayout userAccountContainer;

  @NonNull
  public final PMAvataarGlideImageView userAvatar;

  /**
   * Declared as a plain View, so any subtype-specific call on it needs a cast by the caller.
   */
  @NonNull
  public final View userAvatarOuterRing;

  @NonNull
  public final PMTabButton userTab;

  private MainActivityTabsBinding(@NonNull PMTabBar rootView, @NonNull PMTabButton feedTab,
      @NonNull PMTabBar mainTabsLayout, @NonNull PMTabButton newsTab, @NonNull PMTabButton sellTab,
      @NonNull PMTabButton shopTab, @NonNull FrameLayout userAccountContainer,
      @NonNull PMAvataarGlideImageView userAvatar, @NonNull View userAvatarOuterRing,
      @NonNull PMTabButton userTab) {
    this.rootView = rootView;
    this.feedTab = feedTab;
    this.mainTabsLayout = mainTabsLayout;
    this.newsTab = newsTab;
    this.sellTab = sellTab;
    this.shopTab = shopTab;
    this.userAccountContainer = userAccountContainer;
    this.userAvatar = userAvatar;
    this.userAvatarOuterRing = userAvatarOuterRing;
    this.userTab = userTab;
  }

  @Override
  @NonNull
  public PMTabBar getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching happens below, and only when
    // asked.
    View root = inflater.inflate(R.layout.main_activity_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityTabsBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the exception.
    int id;
    // Lookups run in the order feed, news, sell, shop, account container, avatar, outer ring, user
    // tab. When several views are absent only the first is reported: missing both newsTab and
    // userTab yields newsTab.
    missingId: {
      id = R.id.feedTab;
      PMTabButton feedTab = ViewBindings.findChildViewById(rootView, id);
      if (feedTab == null) {
        break missingId;
      }

      // Taken by casting the root instead of by lookup, so no id is assigned. A root of the wrong
      // type fails with ClassCastException, not with the missing-view message.
      PMTabBar mainTabsLayout = (PMTabBar) rootView;

      id = R.id.newsTab;
      PMTabButton newsTab = ViewBindings.findChildViewById(rootView, id);
      if (newsTab == null) {
        break missingId;
      }

      id = R.id.sellTab;
      PMTabButton sellTab = ViewBindings.findChildViewById(rootView, id);
      if (sellTab == null) {
        break missingId;
      }

      id = R.id.shopTab;
      PMTabButton shopTab = ViewBindings.findChildViewById(rootView, id);
      if (shopTab == null) {
        break missingId;
      }

      id = R.id.userAccountContainer;
      FrameLayout userAccountContainer = ViewBindings.findChildViewById(rootView, id);
      if (userAccountContainer == null) {
        break missingId;
      }

      id = R.id.userAvatar;
      PMAvataarGlideImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.userAvatarOuterRing;
      View userAvatarOuterRing = ViewBindings.findChildViewById(rootView, id);
      if (userAvatarOuterRing == null) {
        break missingId;
      }

      id = R.id.userTab;
      PMTabButton userTab = ViewBindings.findChildViewById(rootView, id);
      if (userTab == null) {
        break missingId;
      }

      // rootView is cast again for the constructor, so the first and third arguments are the same
      // PMTabBar.
      return new MainActivityTabsBinding((PMTabBar) rootView, feedTab, mainTabsLayout, newsTab,
          sellTab, shopTab, userAccountContainer, userAvatar, userAvatarOuterRing, userTab);
    }
    // Only a break reaches this point. id then holds the last lookup attempted, which is the one
    // that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
