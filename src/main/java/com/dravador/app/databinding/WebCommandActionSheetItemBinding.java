/*
 * Wraps web_command_action_sheet_item, a ConstraintLayout row with a plain View spacer, left and
 * right PMGlideImageView icons, and title and subtitle PMTextView fields. bind resolves the five
 * children in the order spacer, left icon, right icon, subtitle, title, and stops at the first one
 * missing. All five must be present for a binding to exist, so its fields are never null. Both
 * inflate overloads end in bind, so the same checks run whatever the entry point.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMGlideImageView;
import com.dravador.ui.customviews.PMTextView;

public final class WebCommandActionSheetItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a plain View, so callers get only View methods on it, such as visibility or layout
   * changes.
   */
  @NonNull
  public final View bottomMarginSpacer;

  @NonNull
  public final PMGlideImageView leftIconImageView;

  @NonNull
  public final PMGlideImageView rightIconImageView;

  @NonNull
  public final PMTextView rowSubTitleTextView;

  @NonNull
  public final PMTextView rowTitleTextView;

  private WebCommandActionSheetItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomMarginSpacer, @NonNull PMGlideImageView leftIconImageView,
      @NonNull PMGlideImageView rightIconImageView, @NonNull PMTextView rowSubTitleTextView,
      @NonNull PMTextView rowTitleTextView) {
    this.rootView = rootView;
    this.bottomMarginSpacer = bottomMarginSpacer;
    this.leftIconImageView = leftIconImageView;
    this.rightIconImageView = rightIconImageView;
    this.rowSubTitleTextView = rowSubTitleTextView;
    this.rowTitleTextView = rowTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebCommandActionSheetItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebCommandActionSheetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.web_command_action_sheet_item, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebCommandActionSheetItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, and the label lets any failed check jump straight past
    // the constructor; for example, a row missing right_icon_image_view breaks with id equal to
    // R.id.right_icon_image_view and skips the subtitle and title lookups.
    missingId: {
      id = R.id.bottom_margin_spacer;
      View bottomMarginSpacer = ViewBindings.findChildViewById(rootView, id);
      if (bottomMarginSpacer == null) {
        break missingId;
      }

      id = R.id.left_icon_image_view;
      PMGlideImageView leftIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (leftIconImageView == null) {
        break missingId;
      }

      id = R.id.right_icon_image_view;
      PMGlideImageView rightIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (rightIconImageView == null) {
        break missingId;
      }

      id = R.id.row_sub_title_text_view;
      PMTextView rowSubTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (rowSubTitleTextView == null) {
        break missingId;
      }

      id = R.id.row_title_text_view;
      PMTextView rowTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (rowTitleTextView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, which the layout's root must be, and the arguments
      // follow the constructor's parameter order.
      return new WebCommandActionSheetItemBinding((ConstraintLayout) rootView, bottomMarginSpacer,
          leftIconImageView, rightIconImageView, rowSubTitleTextView, rowTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
