/*
 * Binds the activity_main layout to typed fields. Its PMDrawerLayout root holds a drawer panel, a
 * main RelativeLayout, a toolbar, a container and two included layouts. The inflate overloads
 * create the tree and call bind, which looks up children in a fixed order and stops at the first
 * missing one. The two includes are wrapped in their own bindings, InAppNotificationBinding and
 * MainActivityTabsBinding, so those fields expose nested binding objects rather than raw views.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMDrawerLayout;
import com.dravador.ui.customviews.PMToolbar;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final PMDrawerLayout rootView;

  @NonNull
  public final FrameLayout drawer;

  /**
   * Same object as rootView, taken by casting the root in bind.
   */
  @NonNull
  public final PMDrawerLayout drawerLayout;

  @NonNull
  public final InAppNotificationBinding inAppNotificationLayout;

  @NonNull
  public final RelativeLayout mainLayout;

  /**
   * Nested binding for the mainTabsLayout include; bind passes the found view to
   * MainActivityTabsBinding.bind.
   */
  @NonNull
  public final MainActivityTabsBinding mainTabsLayout;

  @NonNull
  public final CoordinatorLayout motherContainer;

  @NonNull
  public final PMToolbar pmCommonToolbar;

  private ActivityMainBinding(@NonNull PMDrawerLayout rootView, @NonNull FrameLayout drawer,
      @NonNull PMDrawerLayout drawerLayout,
      @NonNull InAppNotificationBinding inAppNotificationLayout,
      @NonNull RelativeLayout mainLayout, @NonNull MainActivityTabsBinding mainTabsLayout,
      @NonNull CoordinatorLayout motherContainer, @NonNull PMToolbar pmCommonToolbar) {
    this.rootView = rootView;
    this.drawer = drawer;
    this.drawerLayout = drawerLayout;
    this.inAppNotificationLayout = inAppNotificationLayout;
    this.mainLayout = mainLayout;
    this.mainTabsLayout = mainTabsLayout;
    this.motherContainer = motherContainer;
    this.pmCommonToolbar = pmCommonToolbar;
  }

  @Override
  @NonNull
  public PMDrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root because attachToRoot is false; parent only provides layout params,
    // and the attach happens below. Passing attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order: drawer, in_app_notification_layout, mainLayout, mainTabsLayout,
    // mother_container, pmCommonToolbar. If both mainLayout and pmCommonToolbar are absent, the
    // exception names mainLayout, since the block exits at the first null.
    missingId: {
      id = R.id.drawer;
      FrameLayout drawer = ViewBindings.findChildViewById(rootView, id);
      if (drawer == null) {
        break missingId;
      }

      // Cast after the drawer lookup, so a root of another type fails with ClassCastException only
      // once drawer is found.
      PMDrawerLayout drawerLayout = (PMDrawerLayout) rootView;

      id = R.id.in_app_notification_layout;
      View inAppNotificationLayout = ViewBindings.findChildViewById(rootView, id);
      if (inAppNotificationLayout == null) {
        break missingId;
      }
      InAppNotificationBinding binding_inAppNotificationLayout = InAppNotificationBinding.bind(inAppNotificationLayout);

      id = R.id.mainLayout;
      RelativeLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.mainTabsLayout;
      View mainTabsLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainTabsLayout == null) {
        break missingId;
      }
      MainActivityTabsBinding binding_mainTabsLayout = MainActivityTabsBinding.bind(mainTabsLayout);

      id = R.id.mother_container;
      CoordinatorLayout motherContainer = ViewBindings.findChildViewById(rootView, id);
      if (motherContainer == null) {
        break missingId;
      }

      id = R.id.pmCommonToolbar;
      PMToolbar pmCommonToolbar = ViewBindings.findChildViewById(rootView, id);
      if (pmCommonToolbar == null) {
        break missingId;
      }

      return new ActivityMainBinding((PMDrawerLayout) rootView, drawer, drawerLayout,
          binding_inAppNotificationLayout, mainLayout, binding_mainTabsLayout, motherContainer,
          pmCommonToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
