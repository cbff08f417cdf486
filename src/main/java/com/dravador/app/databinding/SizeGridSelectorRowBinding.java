/*
 * Exposes the view tree inflated from the size_grid_selector_row layout: a LinearLayout root,
 * which also serves as sizeRowLayout, and two descendants looked up by id. bind requires both ids
 * to be present and otherwise throws a NullPointerException naming the first missing one, checked
 * in the order sizes_grid_container then title.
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
import com.dravador.ui.customviews.PMTextView;

public final class SizeGridSelectorRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as the root returned by getRoot, not a separate child.
   */
  @NonNull
  public final LinearLayout sizeRowLayout;

  @NonNull
  public final LinearLayout sizesGridContainer;

  @NonNull
  public final PMTextView title;

  private SizeGridSelectorRowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout sizeRowLayout, @NonNull LinearLayout sizesGridContainer,
      @NonNull PMTextView title) {
    this.rootView = rootView;
    this.sizeRowLayout = sizeRowLayout;
    this.sizesGridContainer = sizesGridContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SizeGridSelectorRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SizeGridSelectorRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.size_grid_selector_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SizeGridSelectorRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // Taken by cast rather than lookup because findChildViewById searches only beneath rootView
      // and would never return the root itself; the cast throws ClassCastException if the root is
      // not a LinearLayout.
      LinearLayout sizeRowLayout = (LinearLayout) rootView;

      id = R.id.sizes_grid_container;
      LinearLayout sizesGridContainer = ViewBindings.findChildViewById(rootView, id);
      if (sizesGridContainer == null) {
        break missingId;
      }

      id = R.id.title;
      PMTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as sizeRowLayout.
      return new SizeGridSelectorRowBinding((LinearLayout) rootView, sizeRowLayout,
          sizesGridContainer, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
