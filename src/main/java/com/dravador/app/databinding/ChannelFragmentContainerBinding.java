/*
 * Holds typed references to the views of the channel_fragment_container layout, so callers can
 * reach them without repeated lookups. The inflate overloads create the layout and hand its root
 * to bind. bind resolves each required child by id and builds the binding only when every one is
 * present; otherwise it throws, naming the first missing id. The root is itself a
 * CoordinatorLayout and is exposed both through getRoot and through the channelContainer field.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.dravador.app.R;
import com.dravador.ui.customviews.PMToolbar;
import com.dravador.ui.customviews.PMViewPager;
import com.dravador.ui.customviews.SlidingTabLayout;

public final class ChannelFragmentContainerBinding implements ViewBinding {
  /**
   * Root of the inflated layout; kept private and handed out by getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final View alphaOverlay;

  @NonNull
  public final AppBarLayout channelAppbarLayout;

  @NonNull
  public final CollapsingToolbarLayout channelCollapsingToolbar;

  /**
   * Same object as rootView, because bind takes it by casting the root rather than by looking it
   * up.
   */
  @NonNull
  public final CoordinatorLayout channelContainer;

  @NonNull
  public final RelativeLayout channelHeaderContainer;

  @NonNull
  public final LinearLayout channelHeaderWrapper;

  @NonNull
  public final PMToolbar pmToolBar;

  @NonNull
  public final PMViewPager sizeTabsViewPager;

  @NonNull
  public final SlidingTabLayout tabs;

  @NonNull
  public final Toolbar wrapperToolbar;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private ChannelFragmentContainerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull View alphaOverlay, @NonNull AppBarLayout channelAppbarLayout,
      @NonNull CollapsingToolbarLayout channelCollapsingToolbar,
      @NonNull CoordinatorLayout channelContainer,
      @NonNull RelativeLayout channelHeaderContainer, @NonNull LinearLayout channelHeaderWrapper,
      @NonNull PMToolbar pmToolBar, @NonNull PMViewPager sizeTabsViewPager,
      @NonNull SlidingTabLayout tabs, @NonNull Toolbar wrapperToolbar) {
    this.rootView = rootView;
    this.alphaOverlay = alphaOverlay;
    this.channelAppbarLayout = channelAppbarLayout;
    this.channelCollapsingToolbar = channelCollapsingToolbar;
    this.channelContainer = channelContainer;
    this.channelHeaderContainer = channelHeaderContainer;
    this.channelHeaderWrapper = channelHeaderWrapper;
    this.pmToolBar = pmToolBar;
    this.sizeTabsViewPager = sizeTabsViewPager;
    this.tabs = tabs;
    this.wrapperToolbar = wrapperToolbar;
  }

  /**
   * Returns the CoordinatorLayout type itself, so callers need no cast to use coordinator-specific
   * methods.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so layout parameters declared on the XML root are not resolved
   * against any container.
   */
  @NonNull
  public static ChannelFragmentContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChannelFragmentContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned view is always the layout root rather than
    // the parent, and bind gets the right view; attaching is done by hand below, and a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.channel_fragment_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelFragmentContainerBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in a fixed order and the first missing view leaves the block through break, so
    // only that one id is reported even if several views are absent.
    missingId: {
      id = R.id.alpha_overlay;
      View alphaOverlay = ViewBindings.findChildViewById(rootView, id);
      if (alphaOverlay == null) {
        break missingId;
      }

      id = R.id.channel_appbar_layout;
      AppBarLayout channelAppbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (channelAppbarLayout == null) {
        break missingId;
      }

      id = R.id.channel_collapsing_toolbar;
      CollapsingToolbarLayout channelCollapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (channelCollapsingToolbar == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root is taken by a cast instead; a
      // root that is not a CoordinatorLayout throws ClassCastException here rather than reporting
      // a missing id.
      CoordinatorLayout channelContainer = (CoordinatorLayout) rootView;

      id = R.id.channel_header_container;
      RelativeLayout channelHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (channelHeaderContainer == null) {
        break missingId;
      }

      id = R.id.channel_header_wrapper;
      LinearLayout channelHeaderWrapper = ViewBindings.findChildViewById(rootView, id);
      if (channelHeaderWrapper == null) {
        break missingId;
      }

      id = R.id.pmToolBar;
      PMToolbar pmToolBar = ViewBindings.findChildViewById(rootView, id);
      if (pmToolBar == null) {
        break missingId;
      }

      id = R.id.size_tabs_view_pager;
      PMViewPager sizeTabsViewPager = ViewBindings.findChildViewById(rootView, id);
      if (sizeTabsViewPager == null) {
        break missingId;
      }

      id = R.id.tabs;
      SlidingTabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.wrapper_toolbar;
      Toolbar wrapperToolbar = ViewBindings.findChildViewById(rootView, id);
      if (wrapperToolbar == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the root is cast again for the private
      // rootView field.
      return new ChannelFragmentContainerBinding((CoordinatorLayout) rootView, alphaOverlay,
          channelAppbarLayout, channelCollapsingToolbar, channelContainer, channelHeaderContainer,
          channelHeaderWrapper, pmToolBar, sizeTabsViewPager, tabs, wrapperToolbar);
    }
    // Reached only through a break, with id still set to the failing lookup: if alpha_overlay
    // exists but channel_appbar_layout does not, the second check breaks and the message carries
    // the resource name of R.id.channel_appbar_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
