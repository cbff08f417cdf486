/*
 * Binds the filter_list_item layout: a LinearLayout root with four child views, a check-mark
 * ImageView, a ConstraintLayout sortItemContainer, a PMTextView sortItemTitle and a plain View
 * title_divider. bind searches the root for the four ids in that order. The first one absent ends
 * the search with a NullPointerException naming its resource, and only a complete set reaches the
 * private constructor.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMTextView;

public final class FilterListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checkMarkImage;

  @NonNull
  public final ConstraintLayout sortItemContainer;

  @NonNull
  public final PMTextView sortItemTitle;

  @NonNull
  public final View titleDivider;

  private FilterListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView checkMarkImage, @NonNull ConstraintLayout sortItemContainer,
      @NonNull PMTextView sortItemTitle, @NonNull View titleDivider) {
    this.rootView = rootView;
    this.checkMarkImage = checkMarkImage;
    this.sortItemContainer = sortItemContainer;
    this.sortItemTitle = sortItemTitle;
    this.titleDivider = titleDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since the view is added with addView after
    // being inflated detached.
    View root = inflater.inflate(R.layout.filter_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Example: a layout that lacks only title_divider passes the first three checks and breaks
    // with id = R.id.title_divider. It throws naming that view, even though the other three were
    // found.
    missingId: {
      id = R.id.checkMarkImage;
      ImageView checkMarkImage = ViewBindings.findChildViewById(rootView, id);
      if (checkMarkImage == null) {
        break missingId;
      }

      id = R.id.sortItemContainer;
      ConstraintLayout sortItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (sortItemContainer == null) {
        break missingId;
      }

      id = R.id.sortItemTitle;
      PMTextView sortItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (sortItemTitle == null) {
        break missingId;
      }

      id = R.id.title_divider;
      // Typed as View, so only absence, not the view's class, can fail this lookup.
      View titleDivider = ViewBindings.findChildViewById(rootView, id);
      if (titleDivider == null) {
        break missingId;
      }

      // The root cast happens last, so a root that is not a LinearLayout is reported by
      // ClassCastException only when all four children exist.
      return new FilterListItemBinding((LinearLayout) rootView, checkMarkImage, sortItemContainer,
          sortItemTitle, titleDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
