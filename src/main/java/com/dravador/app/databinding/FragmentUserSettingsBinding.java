/*
 * Wraps the user settings screen's view tree: a LinearLayout root, a RecyclerView and a nested
 * binding for an included row. Both inflate overloads end in bind, and a caller that already holds
 * the inflated tree can call bind directly. bind looks up each required child once and throws as
 * soon as one is absent, so no field is ever null once the object exists.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;

public final class FragmentUserSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final InAppTableRowBottomBinding updateAppContainer;

  @NonNull
  public final RecyclerView userSettingContainer;

  @NonNull
  public final LinearLayout userSettings;

  private FragmentUserSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull InAppTableRowBottomBinding updateAppContainer,
      @NonNull RecyclerView userSettingContainer, @NonNull LinearLayout userSettings) {
    this.rootView = rootView;
    this.updateAppContainer = updateAppContainer;
    this.userSettingContainer = userSettingContainer;
    this.userSettings = userSettings;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params, and attaching is
    // done by hand below so one path serves both cases.
    View root = inflater.inflate(R.layout.fragment_user_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserSettingsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in id.
    int id;
    missingId: {
      // The included row is found by its include ID and then wrapped in its own binding, whose
      // bind does its own lookups and may throw for that row's children.
      id = R.id.update_app_container;
      View updateAppContainer = ViewBindings.findChildViewById(rootView, id);
      if (updateAppContainer == null) {
        break missingId;
      }
      InAppTableRowBottomBinding binding_updateAppContainer = InAppTableRowBottomBinding.bind(updateAppContainer);

      id = R.id.user_setting_container;
      RecyclerView userSettingContainer = ViewBindings.findChildViewById(rootView, id);
      if (userSettingContainer == null) {
        break missingId;
      }

      // The root is not searched for, because the same LinearLayout object fills both rootView and
      // userSettings; the cast throws ClassCastException if the layout's root is another type.
      LinearLayout userSettings = (LinearLayout) rootView;

      return new FragmentUserSettingsBinding((LinearLayout) rootView, binding_updateAppContainer,
          userSettingContainer, userSettings);
    }
    // getResourceName turns the ID left in id into a "package:type/entry" name, so a missing
    // RecyclerView is reported by its user_setting_container entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
