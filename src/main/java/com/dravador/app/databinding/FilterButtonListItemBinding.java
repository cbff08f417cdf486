/*
 * Holds typed references into an inflated filter_button_list_item layout: two PMTextView children,
 * display and title, plus the root row. inflate produces the view tree, and bind resolves the
 * children, throwing with the resource name of the first one that is missing.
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

public final class FilterButtonListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PMTextView display;

  /**
   * Same object as the root; bind assigns the root to it rather than searching for a child.
   */
  @NonNull
  public final LinearLayout filterItem;

  @NonNull
  public final PMTextView title;

  private FilterButtonListItemBinding(@NonNull LinearLayout rootView,
      @NonNull PMTextView display, @NonNull LinearLayout filterItem, @NonNull PMTextView title) {
    this.rootView = rootView;
    this.display = display;
    this.filterItem = filterItem;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterButtonListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterButtonListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind needs, while
    // passing parent still lets the inflater build the root's layout parameters from it.
    View root = inflater.inflate(R.layout.filter_button_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterButtonListItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.display;
      PMTextView display = ViewBindings.findChildViewById(rootView, id);
      if (display == null) {
        break missingId;
      }

      // The cast sits between the two lookups, so a non-LinearLayout root that lacks display
      // reports display, while one that has display fails here with ClassCastException before
      // title is checked.
      LinearLayout filterItem = (LinearLayout) rootView;

      id = R.id.title;
      PMTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FilterButtonListItemBinding((LinearLayout) rootView, display, filterItem, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
