/*
 * Binds one row of a three-button grid: left, middle and right PMButton children under a
 * LinearLayout root that also serves as the sizeRowLayout field. The inflate overloads build
 * grid_selector_row and pass it to bind, which can also wrap an existing row view. Each call
 * creates a new binding, and none is cached.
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

public final class GridSelectorRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PMButton leftItem;

  @NonNull
  public final PMButton middleItem;

  @NonNull
  public final PMButton rightItem;

  @NonNull
  public final LinearLayout sizeRowLayout;

  private GridSelectorRowBinding(@NonNull LinearLayout rootView, @NonNull PMButton leftItem,
      @NonNull PMButton middleItem, @NonNull PMButton rightItem,
      @NonNull LinearLayout sizeRowLayout) {
    this.rootView = rootView;
    this.leftItem = leftItem;
    this.middleItem = middleItem;
    this.rightItem = rightItem;
    this.sizeRowLayout = sizeRowLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridSelectorRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridSelectorRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching still lets the parent supply layout params, so the
    // root's width and height from the XML are kept whether or not the row is attached.
    View root = inflater.inflate(R.layout.grid_selector_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridSelectorRowBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in id.
    int id;
    missingId: {
      // The buttons are checked left, then middle, then right, so only the first missing one is
      // named; if both middleItem and rightItem are absent, the message names middleItem.
      id = R.id.leftItem;
      PMButton leftItem = ViewBindings.findChildViewById(rootView, id);
      if (leftItem == null) {
        break missingId;
      }

      id = R.id.middleItem;
      PMButton middleItem = ViewBindings.findChildViewById(rootView, id);
      if (middleItem == null) {
        break missingId;
      }

      id = R.id.rightItem;
      PMButton rightItem = ViewBindings.findChildViewById(rootView, id);
      if (rightItem == null) {
        break missingId;
      }

      // No lookup is made for sizeRowLayout, because findChildViewById searches only the root's
      // descendants; instead the root itself is cast and stored in both fields.
      LinearLayout sizeRowLayout = (LinearLayout) rootView;

      return new GridSelectorRowBinding((LinearLayout) rootView, leftItem, middleItem, rightItem,
          sizeRowLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
