/*
 * Binds the line_item layout: a LinearLayout root with a PMGlideImageView, three PMTextViews and
 * two plain Views. inflate always routes through bind, so a binding exists only if all six
 * children are present. bind checks the children one at a time and stops at the first missing ID,
 * which becomes the subject of the thrown exception. Callers reach the views through the public
 * final fields, and getRoot returns the LinearLayout.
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
import com.dravador.ui.customviews.PMGlideImageView;
import com.dravador.ui.customviews.PMTextView;

public final class LineItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so the layout may place any View subclass under this ID without breaking
   * the lookup.
   */
  @NonNull
  public final View bottomBorder;

  @NonNull
  public final PMGlideImageView lineItemImageView;

  @NonNull
  public final PMTextView priceTextView;

  /**
   * Also typed as plain View, like bottomBorder.
   */
  @NonNull
  public final View separatorView;

  @NonNull
  public final PMTextView sizeTextView;

  @NonNull
  public final PMTextView titleTextView;

  private LineItemBinding(@NonNull LinearLayout rootView, @NonNull View bottomBorder,
      @NonNull PMGlideImageView lineItemImageView, @NonNull PMTextView priceTextView,
      @NonNull View separatorView, @NonNull PMTextView sizeTextView,
      @NonNull PMTextView titleTextView) {
    this.rootView = rootView;
    this.bottomBorder = bottomBorder;
    this.lineItemImageView = lineItemImageView;
    this.priceTextView = priceTextView;
    this.separatorView = separatorView;
    this.sizeTextView = sizeTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LineItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with parent but attach set to false yields a detached root with the parent's
    // layout params. The conditional addView then decides attachment.
    View root = inflater.inflate(R.layout.line_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order is bottomBorder, lineItemImageView, priceTextView, separatorView,
      // sizeTextView, titleTextView. If priceTextView and titleTextView are both absent, the block
      // breaks at priceTextView, and only that ID is reported.
      id = R.id.bottomBorder;
      View bottomBorder = ViewBindings.findChildViewById(rootView, id);
      if (bottomBorder == null) {
        break missingId;
      }

      id = R.id.lineItemImageView;
      PMGlideImageView lineItemImageView = ViewBindings.findChildViewById(rootView, id);
      if (lineItemImageView == null) {
        break missingId;
      }

      id = R.id.priceTextView;
      PMTextView priceTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceTextView == null) {
        break missingId;
      }

      id = R.id.separatorView;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.sizeTextView;
      PMTextView sizeTextView = ViewBindings.findChildViewById(rootView, id);
      if (sizeTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      PMTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Every local is non-null here. The root is cast to LinearLayout, which throws
      // ClassCastException for any other root type.
      return new LineItemBinding((LinearLayout) rootView, bottomBorder, lineItemImageView,
          priceTextView, separatorView, sizeTextView, titleTextView);
    }
    // The numeric ID is converted to its resource name for the message. This lookup runs only on
    // the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
