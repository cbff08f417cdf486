/*
 * Wraps one theme-selection item: a LinearLayout root holding a single PMButton, found once by ID
 * so callers reach it through a field instead of repeated searches. Either inflate overload builds
 * the layout and passes its root to bind. bind checks for the button, casts the root and returns
 * the immutable holder, and it can also be called on a view inflated elsewhere.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMButton;

public final class StoriesThemeSelectionFlowlayoutItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PMButton themeItem;

  private StoriesThemeSelectionFlowlayoutItemBinding(@NonNull LinearLayout rootView,
      @NonNull PMButton themeItem) {
    this.rootView = rootView;
    this.themeItem = themeItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoriesThemeSelectionFlowlayoutItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout attributes stay unresolved until the caller adds
    // getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoriesThemeSelectionFlowlayoutItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false lets parent supply the root's layout params without attaching it.
    // Attaching happens below only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.stories_theme_selection_flowlayout_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoriesThemeSelectionFlowlayoutItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.theme_item;
      PMButton themeItem = ViewBindings.findChildViewById(rootView, id);
      if (themeItem == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this cast throws ClassCastException even though the
      // button was found.
      return new StoriesThemeSelectionFlowlayoutItemBinding((LinearLayout) rootView, themeItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
