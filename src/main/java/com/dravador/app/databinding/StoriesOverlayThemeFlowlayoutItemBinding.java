/*
 * Wraps a theme item layout whose only view is a PMButton, used as both root and themeButton.
 * inflate creates it, adds it to the parent when told to, and then bind null-checks and casts it.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMButton;

public final class StoriesOverlayThemeFlowlayoutItemBinding implements ViewBinding {
  @NonNull
  private final PMButton rootView;

  @NonNull
  public final PMButton themeButton;

  private StoriesOverlayThemeFlowlayoutItemBinding(@NonNull PMButton rootView,
      @NonNull PMButton themeButton) {
    this.rootView = rootView;
    this.themeButton = themeButton;
  }

  @Override
  @NonNull
  public PMButton getRoot() {
    return rootView;
  }

  @NonNull
  public static StoriesOverlayThemeFlowlayoutItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoriesOverlayThemeFlowlayoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false, so a given parent only informs layout params. The explicit addView below
    // does the attaching, and it requires parent to be non-null.
    View root = inflater.inflate(R.layout.stories_overlay_theme_flowlayout_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoriesOverlayThemeFlowlayoutItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    PMButton themeButton = (PMButton) rootView;

    return new StoriesOverlayThemeFlowlayoutItemBinding((PMButton) rootView, themeButton);
  }
}
