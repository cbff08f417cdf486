/*
 * Wraps the views of the toolbar_search_widget layout in typed fields, so callers do not need
 * repeated lookups. Both inflate overloads build the view tree and pass its root to bind. bind
 * finds each required child by ID in a fixed order and creates the binding only when every child
 * is found.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMEditText;

public final class ToolbarSearchWidgetBinding implements ViewBinding {
  /**
   * The view this binding represents.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * backArrow
   */
  @NonNull
  public final ImageView backArrow;

  /**
   * clearSearchTextImage
   */
  @NonNull
  public final ImageView clearSearchTextImage;

  /**
   * label
   */
  @NonNull
  public final TextView label;

  /**
   * line
   */
  @NonNull
  public final ImageView line;

  /**
   * This field is not looked up by ID. bind stores the root view itself here, so it is the same
   * object that getRoot returns.
   */
  @NonNull
  public final RelativeLayout searchLayout;

  /**
   * searchTextView
   */
  @NonNull
  public final PMEditText searchTextView;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * every view is non-null.
   */
  private ToolbarSearchWidgetBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backArrow,
      @NonNull ImageView clearSearchTextImage, @NonNull TextView label, @NonNull ImageView line,
      @NonNull RelativeLayout searchLayout, @NonNull PMEditText searchTextView) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.clearSearchTextImage = clearSearchTextImage;
    this.label = label;
    this.line = line;
    this.searchLayout = searchLayout;
    this.searchTextView = searchTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarSearchWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarSearchWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the root layout params from it. Attachment stays false here and is
    // done by hand below, so the view is never added twice.
    View root = inflater.inflate(R.layout.toolbar_search_widget, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws. The one-argument
    // overload passes null with false, so it never takes this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarSearchWidgetBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so after a break id still holds the first missing view
    // in this order.
    missingId: {
      id = R.id.backArrow;
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.clearSearchTextImage;
      ImageView clearSearchTextImage = ViewBindings.findChildViewById(rootView, id);
      if (clearSearchTextImage == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.line;
      ImageView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException before
      // searchTextView is looked up.
      RelativeLayout searchLayout = (RelativeLayout) rootView;

      id = R.id.searchTextView;
      PMEditText searchTextView = ViewBindings.findChildViewById(rootView, id);
      if (searchTextView == null) {
        break missingId;
      }

      return new ToolbarSearchWidgetBinding((RelativeLayout) rootView, backArrow,
          clearSearchTextImage, label, line, searchLayout, searchTextView);
    }
    // The numeric ID becomes its resource name, so the exception names the missing view rather
    // than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
