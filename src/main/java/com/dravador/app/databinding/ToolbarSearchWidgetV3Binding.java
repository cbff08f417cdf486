/*
 * Binds the toolbar_search_widget_v3 layout to typed fields: the clear image, search image, label,
 * line image, a PMSuffixEditText, and the root ConstraintLayout again as searchLayout. The inflate
 * overloads inflate the layout and hand it to bind, and bind alone can wrap an existing tree. All
 * fields are set once in the private constructor, and only after bind has found every child, so
 * none of them is ever null on a returned binding.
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
import com.dravador.ui.customviews.PMSuffixEditText;

public final class ToolbarSearchWidgetV3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView clearSearchTextImage;

  @NonNull
  public final ImageView imageSearch;

  @NonNull
  public final TextView label;

  @NonNull
  public final ImageView line;

  @NonNull
  public final ConstraintLayout searchLayout;

  @NonNull
  public final PMSuffixEditText searchTextView;

  private ToolbarSearchWidgetV3Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView clearSearchTextImage, @NonNull ImageView imageSearch,
      @NonNull TextView label, @NonNull ImageView line, @NonNull ConstraintLayout searchLayout,
      @NonNull PMSuffixEditText searchTextView) {
    this.rootView = rootView;
    this.clearSearchTextImage = clearSearchTextImage;
    this.imageSearch = imageSearch;
    this.label = label;
    this.line = line;
    this.searchLayout = searchLayout;
    this.searchTextView = searchTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarSearchWidgetV3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarSearchWidgetV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below rather than the inflater, so bind always
    // receives the inflated root even when a parent is given.
    View root = inflater.inflate(R.layout.toolbar_search_widget_v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarSearchWidgetV3Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first miss. If both image_search and line
      // were absent, the exception would name image_search only.
      id = R.id.clearSearchTextImage;
      ImageView clearSearchTextImage = ViewBindings.findChildViewById(rootView, id);
      if (clearSearchTextImage == null) {
        break missingId;
      }

      id = R.id.image_search;
      ImageView imageSearch = ViewBindings.findChildViewById(rootView, id);
      if (imageSearch == null) {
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

      // searchLayout is the root itself, not a child, so it needs no lookup and no null check. It
      // and getRoot() return the same object, and a root that is not a ConstraintLayout fails this
      // cast with ClassCastException.
      ConstraintLayout searchLayout = (ConstraintLayout) rootView;

      id = R.id.searchTextView;
      PMSuffixEditText searchTextView = ViewBindings.findChildViewById(rootView, id);
      if (searchTextView == null) {
        break missingId;
      }

      return new ToolbarSearchWidgetV3Binding((ConstraintLayout) rootView, clearSearchTextImage,
          imageSearch, label, line, searchLayout, searchTextView);
    }
    // Reached only by a break, so id holds one of the four looked-up IDs, and getResourceName
    // turns it into readable text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
