/*
 * Binds a layout made of a single RecyclerView, which is both the root and the only exposed view.
 * inflate builds it, and bind casts the root without any child lookups.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dravador.app.R;

public final class FragmentUserSettingsV2Binding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * Same instance as rootView, because bind passes the one view for both.
   */
  @NonNull
  public final RecyclerView userSettingContainer;

  private FragmentUserSettingsV2Binding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView userSettingContainer) {
    this.rootView = rootView;
    this.userSettingContainer = userSettingContainer;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserSettingsV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserSettingsV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the RecyclerView, not the parent, as the view handed to
    // bind.
    View root = inflater.inflate(R.layout.fragment_user_settings_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserSettingsV2Binding bind(@NonNull View rootView) {
    // Without this check, a null root would pass the cast and end up stored in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RecyclerView throws ClassCastException here.
    RecyclerView view = (RecyclerView) rootView;

    return new FragmentUserSettingsV2Binding(view, view);
  }
}
