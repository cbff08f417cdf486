/*
 * Binds the peoples_filter_bar_item layout, a LinearLayout root holding two PMTextView children
 * and a separator view. bind finds the three children by ID below the root and passes them with
 * the root to the private constructor. Both inflate overloads end in that same bind call, so every
 * instance has all four references set.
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

public final class PeoplesFilterBarItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PMTextView filterDescription;

  @NonNull
  public final PMTextView filterLabel;

  /**
   * Typed only as View, so any widget class carrying this ID satisfies the lookup.
   */
  @NonNull
  public final View filterSeparatorView;

  /**
   * Private, and bind is its only caller, so no instance exists with a null view.
   */
  private PeoplesFilterBarItemBinding(@NonNull LinearLayout rootView,
      @NonNull PMTextView filterDescription, @NonNull PMTextView filterLabel,
      @NonNull View filterSeparatorView) {
    this.rootView = rootView;
    this.filterDescription = filterDescription;
    this.filterLabel = filterLabel;
    this.filterSeparatorView = filterSeparatorView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PeoplesFilterBarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PeoplesFilterBarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; when attachToParent is true the view is added afterwards,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.peoples_filter_bar_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PeoplesFilterBarItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.filter_description;
      PMTextView filterDescription = ViewBindings.findChildViewById(rootView, id);
      if (filterDescription == null) {
        break missingId;
      }

      id = R.id.filter_label;
      PMTextView filterLabel = ViewBindings.findChildViewById(rootView, id);
      if (filterLabel == null) {
        break missingId;
      }

      id = R.id.filterSeparatorView;
      View filterSeparatorView = ViewBindings.findChildViewById(rootView, id);
      if (filterSeparatorView == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the root cast requires a LinearLayout at the
      // top of the layout.
      return new PeoplesFilterBarItemBinding((LinearLayout) rootView, filterDescription, filterLabel,
          filterSeparatorView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
