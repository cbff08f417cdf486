/*
 * Binds the action_sheet_closet_tools_divider layout, whose root view is itself the divider, so no
 * child lookup is done. inflate hands the root to bind, which only checks it for null and stores
 * the same object in both fields.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravador.app.R;

public final class ActionSheetClosetToolsDividerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View divider;

  private ActionSheetClosetToolsDividerBinding(@NonNull View rootView, @NonNull View divider) {
    this.rootView = rootView;
    this.divider = divider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionSheetClosetToolsDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionSheetClosetToolsDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.action_sheet_closet_tools_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionSheetClosetToolsDividerBinding bind(@NonNull View rootView) {
    // Explicit null check, because without it a null root would be stored silently, since there is
    // no lookup here to fail.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // divider and rootView are the same object, so a change through either field shows through the
    // other.
    View divider = rootView;

    return new ActionSheetClosetToolsDividerBinding(rootView, divider);
  }
}
