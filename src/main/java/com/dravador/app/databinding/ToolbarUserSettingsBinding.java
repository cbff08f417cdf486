/*
 * Binds the toolbar_user_settings layout, whose root is a ConstraintLayout, to typed fields for
 * its title text and the image referenced as user_balance. inflate creates the tree and delegates
 * to bind. bind looks up the two children by ID and throws if either is absent.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;

public final class ToolbarUserSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final ImageView userBalance;

  /**
   * This field holds the root view itself, cast in bind, so it and getRoot refer to one object.
   */
  @NonNull
  public final ConstraintLayout userSettingToolbar;

  private ToolbarUserSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleTextView, @NonNull ImageView userBalance,
      @NonNull ConstraintLayout userSettingToolbar) {
    this.rootView = rootView;
    this.titleTextView = titleTextView;
    this.userBalance = userBalance;
    this.userSettingToolbar = userSettingToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarUserSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarUserSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against the parent without attaching it, so the parent's layout params
    // apply. Attachment follows only when requested.
    View root = inflater.inflate(R.layout.toolbar_user_settings, parent, false);
    // A null parent combined with true makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarUserSettingsBinding bind(@NonNull View rootView) {
    int id;
    // titleTextView is checked before user_balance. If both are missing, the error names
    // titleTextView.
    missingId: {
      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.user_balance;
      ImageView userBalance = ViewBindings.findChildViewById(rootView, id);
      if (userBalance == null) {
        break missingId;
      }

      // If the inflated root is not a ConstraintLayout, this cast throws ClassCastException
      // instead of the missing-view error.
      ConstraintLayout userSettingToolbar = (ConstraintLayout) rootView;

      return new ToolbarUserSettingsBinding((ConstraintLayout) rootView, titleTextView, userBalance,
          userSettingToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
