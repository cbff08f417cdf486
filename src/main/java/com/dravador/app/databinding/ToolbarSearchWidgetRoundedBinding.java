/*
 * Wraps the toolbar_search_widget_rounded layout so callers get typed references to its clear
 * image, hint text, search icon and PMEditText. Both inflate overloads end in bind, and bind can
 * also wrap a tree that is already inflated. bind checks every required child before the private
 * constructor runs, so an instance exists only when all four views were found. A missing view ends
 * in a NullPointerException that names its resource.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMEditText;

public final class ToolbarSearchWidgetRoundedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView clearSearchTextImage;

  @NonNull
  public final TextView hint;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final PMEditText searchTextView;

  private ToolbarSearchWidgetRoundedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView clearSearchTextImage, @NonNull TextView hint,
      @NonNull ImageView searchIcon, @NonNull PMEditText searchTextView) {
    this.rootView = rootView;
    this.clearSearchTextImage = clearSearchTextImage;
    this.hint = hint;
    this.searchIcon = searchIcon;
    this.searchTextView = searchTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarSearchWidgetRoundedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no LayoutParams from a container and is left
    // unattached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarSearchWidgetRoundedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams for the root. Attaching is
    // always refused here and done by addView below, so root stays the layout's own root rather
    // than parent. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.toolbar_search_widget_rounded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarSearchWidgetRoundedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup first stores its ID in id, so a break out of the block leaves id naming the
      // first child that was not found.
      id = R.id.clearSearchTextImage;
      ImageView clearSearchTextImage = ViewBindings.findChildViewById(rootView, id);
      if (clearSearchTextImage == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.search_icon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.searchTextView;
      PMEditText searchTextView = ViewBindings.findChildViewById(rootView, id);
      if (searchTextView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException even though
      // all children were found.
      return new ToolbarSearchWidgetRoundedBinding((ConstraintLayout) rootView,
          clearSearchTextImage, hint, searchIcon, searchTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
