/*
 * Binds the container activity's top-level layout: a PMDrawerLayout holding a drawer frame, a main
 * RelativeLayout, a coordinator container, a toolbar and an included in-app notification view.
 * bind looks up each child in a fixed order, wraps the included view in its own
 * InAppNotificationBinding, and stops at the first missing id with an error that names it. The
 * resulting holder exposes the root twice, through getRoot and as drawerLayout, and exposes the
 * notification area as a nested binding instead of a raw view.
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

public final class ContainerActivityBinding implements ViewBinding {
  @NonNull
  private final PMDrawerLayout rootView;

  @NonNull
  public final FrameLayout drawer;

  @NonNull
  public final PMDrawerLayout drawerLayout;

  /**
   * This field is a nested binding rather than a View, so the notification layout's own children
   * are reached through its members.
   */
  @NonNull
  public final InAppNotificationBinding inAppNotificationLayout;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final CoordinatorLayout motherContainer;

  @NonNull
  public final PMToolbar pmCommonToolbar;

  private ContainerActivityBinding(@NonNull PMDrawerLayout rootView, @NonNull FrameLayout drawer,
      @NonNull PMDrawerLayout drawerLayout,
      @NonNull InAppNotificationBinding inAppNotificationLayout,
      @NonNull RelativeLayout mainLayout, @NonNull CoordinatorLayout motherContainer,
      @NonNull PMToolbar pmCommonToolbar) {
    this.rootView = rootView;
    this.drawer = drawer;
    this.drawerLayout = drawerLayout;
    this.inAppNotificationLayout = inAppNotificationLayout;
    this.mainLayout = mainLayout;
    this.motherContainer = motherContainer;
    this.pmCommonToolbar = pmCommonToolbar;
  }

  @Override
  @NonNull
  public PMDrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContainerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContainerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.container_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContainerActivityBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.drawer;
      FrameLayout drawer = ViewBindings.findChildViewById(rootView, id);
      if (drawer == null) {
        break missingId;
      }

      // The root itself is the drawer layout, so no lookup or null check is needed, and id still
      // holds the drawer's id at this point.
      PMDrawerLayout drawerLayout = (PMDrawerLayout) rootView;

      id = R.id.in_app_notification_layout;
      View inAppNotificationLayout = ViewBindings.findChildViewById(rootView, id);
      if (inAppNotificationLayout == null) {
        break missingId;
      }
      // The included view is wrapped only after the null check, so InAppNotificationBinding.bind
      // always receives a non-null view. Any failure inside that bind is raised by that bind, not
      // by the missingId path below.
      InAppNotificationBinding binding_inAppNotificationLayout = InAppNotificationBinding.bind(inAppNotificationLayout);

      id = R.id.mainLayout;
      RelativeLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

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

      // drawerLayout and the cast root are the same object; the cast throws ClassCastException if
      // the root is not a PMDrawerLayout.
      return new ContainerActivityBinding((PMDrawerLayout) rootView, drawer, drawerLayout,
          binding_inAppNotificationLayout, mainLayout, motherContainer, pmCommonToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
