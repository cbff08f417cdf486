/*
 * Binds the right_supplemental_view_item layout, whose root is a RelativeLayout holding a plain
 * TextView named anchor, a PMTextView and a PMGlideImageView. bind checks the three children in
 * order and builds the object only when all of them exist. Both inflate overloads delegate to
 * bind, so every path yields fully set fields or an exception.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMGlideImageView;
import com.dravador.ui.customviews.PMTextView;

public final class RightSupplementalViewItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the platform TextView, so any TextView subclass under this ID is accepted.
   */
  @NonNull
  public final TextView anchor;

  @NonNull
  public final PMTextView rightSupplementText;

  @NonNull
  public final PMGlideImageView rightSupplementalIcon;

  private RightSupplementalViewItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView anchor, @NonNull PMTextView rightSupplementText,
      @NonNull PMGlideImageView rightSupplementalIcon) {
    this.rootView = rootView;
    this.anchor = anchor;
    this.rightSupplementText = rightSupplementText;
    this.rightSupplementalIcon = rightSupplementalIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RightSupplementalViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RightSupplementalViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout parameters; attaching is done by addView, which throws
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.right_supplemental_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RightSupplementalViewItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // id tracks the lookup in progress. If only the icon is absent, anchor and rightSupplementText
    // are found first and the break leaves id at R.id.rightSupplementalIcon.
    missingId: {
      id = R.id.anchor;
      // A view under this ID that is not a TextView throws ClassCastException on this assignment
      // instead of the missing-view exception.
      TextView anchor = ViewBindings.findChildViewById(rootView, id);
      if (anchor == null) {
        break missingId;
      }

      id = R.id.rightSupplementText;
      PMTextView rightSupplementText = ViewBindings.findChildViewById(rootView, id);
      if (rightSupplementText == null) {
        break missingId;
      }

      id = R.id.rightSupplementalIcon;
      PMGlideImageView rightSupplementalIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightSupplementalIcon == null) {
        break missingId;
      }

      // Requires a RelativeLayout root; any other root type throws ClassCastException.
      return new RightSupplementalViewItemBinding((RelativeLayout) rootView, anchor,
          rightSupplementText, rightSupplementalIcon);
    }
    // The resource name is fetched only on the failure path, so a successful bind makes no
    // Resources lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
