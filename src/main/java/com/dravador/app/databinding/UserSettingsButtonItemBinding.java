/*
 * Binds a settings row whose ConstraintLayout root holds a text view and an included badge layout.
 * bind first finds the badge container and hands it to NewLabelBadgeBinding.bind, so the nested
 * binding is built before the text view is looked up. The root is exposed both by getRoot and as
 * userSettingsItem. inflate always goes through bind.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;

public final class UserSettingsButtonItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NewLabelBadgeBinding badgeLayout;

  @NonNull
  public final TextView userSettingButtonItem;

  @NonNull
  public final ConstraintLayout userSettingsItem;

  private UserSettingsButtonItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull NewLabelBadgeBinding badgeLayout, @NonNull TextView userSettingButtonItem,
      @NonNull ConstraintLayout userSettingsItem) {
    this.rootView = rootView;
    this.badgeLayout = badgeLayout;
    this.userSettingButtonItem = userSettingButtonItem;
    this.userSettingsItem = userSettingsItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserSettingsButtonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserSettingsButtonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. The view is added to it below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.user_settings_button_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserSettingsButtonItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The badge lookup comes first, so if both the badge and the text view are missing, the
      // exception names badge_layout.
      id = R.id.badge_layout;
      View badgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (badgeLayout == null) {
        break missingId;
      }
      // The nested binding is created from the badge view itself, so its fields are resolved
      // within the badge subtree and kept in badgeLayout.
      NewLabelBadgeBinding binding_badgeLayout = NewLabelBadgeBinding.bind(badgeLayout);

      id = R.id.user_setting_button_item;
      TextView userSettingButtonItem = ViewBindings.findChildViewById(rootView, id);
      if (userSettingButtonItem == null) {
        break missingId;
      }

      // The root itself serves as userSettingsItem. A root that is not a ConstraintLayout throws
      // ClassCastException here, after both lookups have passed.
      ConstraintLayout userSettingsItem = (ConstraintLayout) rootView;

      return new UserSettingsButtonItemBinding((ConstraintLayout) rootView, binding_badgeLayout,
          userSettingButtonItem, userSettingsItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
