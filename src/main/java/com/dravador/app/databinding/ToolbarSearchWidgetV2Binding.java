/*
 * Binds the views of the toolbar_search_widget_v2 layout to typed fields. Layouts made by inflate
 * go through bind, which resolves clearSearchTextImage, label, line and searchTextView by ID in
 * that order. bind fails on the first one missing, so a binding exists only for a complete layout.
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

public final class ToolbarSearchWidgetV2Binding implements ViewBinding {
  /**
   * The view this binding represents.
   */
  @NonNull
  private final RelativeLayout rootView;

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
   * This field is filled by casting the root view, not by an ID lookup, so it is the same view
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout searchLayout;

  /**
   * searchTextView
   */
  @NonNull
  public final PMEditText searchTextView;

  /**
   * The constructor is reached only through bind, after all lookups have succeeded.
   */
  private ToolbarSearchWidgetV2Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView clearSearchTextImage, @NonNull TextView label, @NonNull ImageView line,
      @NonNull RelativeLayout searchLayout, @NonNull PMEditText searchTextView) {
    this.rootView = rootView;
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
  public static ToolbarSearchWidgetV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarSearchWidgetV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent for layout params but never attaches. Attaching happens
    // only through the addView call below.
    View root = inflater.inflate(R.layout.toolbar_search_widget_v2, parent, false);
    // Callers that pass true must also pass a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarSearchWidgetV2Binding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it holding the ID of the view that could
    // not be found.
    missingId: {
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

      // The root must be a RelativeLayout. Any other root type makes this cast throw
      // ClassCastException.
      RelativeLayout searchLayout = (RelativeLayout) rootView;

      id = R.id.searchTextView;
      PMEditText searchTextView = ViewBindings.findChildViewById(rootView, id);
      if (searchTextView == null) {
        break missingId;
      }

      return new ToolbarSearchWidgetV2Binding((RelativeLayout) rootView, clearSearchTextImage,
          label, line, searchLayout, searchTextView);
    }
    // getResourceName turns the failing ID into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
