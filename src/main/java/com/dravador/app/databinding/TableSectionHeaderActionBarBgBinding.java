/*
 * Wraps the table_section_header_action_bar_bg layout, whose RelativeLayout root must contain a
 * sticky_header_label view. Both inflate overloads create the tree and finish in bind, which
 * checks that one view and builds the binding.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMTextView;

public final class TableSectionHeaderActionBarBgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PMTextView stickyHeaderLabel;

  private TableSectionHeaderActionBarBgBinding(@NonNull RelativeLayout rootView,
      @NonNull PMTextView stickyHeaderLabel) {
    this.rootView = rootView;
    this.stickyHeaderLabel = stickyHeaderLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TableSectionHeaderActionBarBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TableSectionHeaderActionBarBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated root is returned rather than the parent. parent only
    // supplies layout params, and when attachToParent is true it must be non-null for addView.
    View root = inflater.inflate(R.layout.table_section_header_action_bar_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TableSectionHeaderActionBarBgBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      PMTextView stickyHeaderLabel = ViewBindings.findChildViewById(rootView, R.id.sticky_header_label);
      // When the label is missing, the full resource name is read before breaking out, so the
      // exception text names the absent id.
      if (stickyHeaderLabel == null) {
        missingId = rootView.getResources().getResourceName(R.id.sticky_header_label);
        break missingId;
      }

      // The RelativeLayout cast fails with ClassCastException if the root has another type.
      return new TableSectionHeaderActionBarBgBinding((RelativeLayout) rootView, stickyHeaderLabel);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
