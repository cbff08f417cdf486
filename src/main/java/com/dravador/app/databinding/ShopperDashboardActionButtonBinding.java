/*
 * Wraps a layout whose root is itself a Button and exposes that button both as the root and as
 * addLikesButton. inflate builds it from R.layout.shopper_dashboard_action_button. bind only casts
 * the root, since there are no child views to look up.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravador.app.R;

public final class ShopperDashboardActionButtonBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  @NonNull
  public final Button addLikesButton;

  private ShopperDashboardActionButtonBinding(@NonNull Button rootView,
      @NonNull Button addLikesButton) {
    this.rootView = rootView;
    this.addLikesButton = addLikesButton;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopperDashboardActionButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopperDashboardActionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.shopper_dashboard_action_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopperDashboardActionButtonBinding bind(@NonNull View rootView) {
    // With no children to find, the only check is that a root was given at all; a root that is not
    // a Button fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The button is the root view, so addLikesButton and getRoot return the same object.
    Button addLikesButton = (Button) rootView;

    return new ShopperDashboardActionButtonBinding((Button) rootView, addLikesButton);
  }
}
