/*
 * Binds the activity_commerce layout to typed fields: a ConstraintLayout root with an in-app
 * notification include, a CoordinatorLayout container and a toolbar. The inflate overloads build
 * the tree and delegate to bind, which resolves each child by id and fails on the first one that
 * is absent. The included notification view is wrapped by InAppNotificationBinding.bind, so
 * callers reach its children through inAppNotificationLayout.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMToolbar;

public final class ActivityCommerceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding rather than a View; it wraps the view found under in_app_notification_layout.
   */
  @NonNull
  public final InAppNotificationBinding inAppNotificationLayout;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final CoordinatorLayout motherContainer;

  @NonNull
  public final PMToolbar pmCommonToolbar;

  private ActivityCommerceBinding(@NonNull ConstraintLayout rootView,
      @NonNull InAppNotificationBinding inAppNotificationLayout,
      @NonNull ConstraintLayout mainLayout, @NonNull CoordinatorLayout motherContainer,
      @NonNull PMToolbar pmCommonToolbar) {
    this.rootView = rootView;
    this.inAppNotificationLayout = inAppNotificationLayout;
    this.mainLayout = mainLayout;
    this.motherContainer = motherContainer;
    this.pmCommonToolbar = pmCommonToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommerceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommerceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate receives parent but attachToRoot false, so parent supplies layout params while the
    // attach happens explicitly below. attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_commerce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommerceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.in_app_notification_layout;
      View inAppNotificationLayout = ViewBindings.findChildViewById(rootView, id);
      if (inAppNotificationLayout == null) {
        break missingId;
      }
      // Runs only after the include was found, so the nested bind never receives null.
      InAppNotificationBinding binding_inAppNotificationLayout = InAppNotificationBinding.bind(inAppNotificationLayout);

      // mainLayout is the root itself. The cast happens after the notification lookup, so a root
      // that is not a ConstraintLayout fails with ClassCastException only once that child is
      // found.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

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

      return new ActivityCommerceBinding((ConstraintLayout) rootView,
          binding_inAppNotificationLayout, mainLayout, motherContainer, pmCommonToolbar);
    }
    // Reached only by a break. id then holds the lookup that returned null, and getResourceName
    // turns it into a readable resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
