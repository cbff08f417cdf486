/*
 * Binds the posh_show_status_filter_item layout: a RelativeLayout root holding a TextView and an
 * ImageView that bind finds by id. inflate creates the layout detached, adds it to parent only
 * when attachToParent is true, and hands the root to bind, which throws, naming the first missing
 * id, if either view is absent. The same structure and ids appear in the type filter item binding,
 * with only the layout differing.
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

public final class PoshShowStatusFilterItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView display;

  @NonNull
  public final ImageView selectedMark;

  private PoshShowStatusFilterItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView display, @NonNull ImageView selectedMark) {
    this.rootView = rootView;
    this.display = display;
    this.selectedMark = selectedMark;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PoshShowStatusFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params unless attachToParent is true, in which case it must be
   * non-null for addView.
   */
  @NonNull
  public static PoshShowStatusFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.posh_show_status_filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the missing id, or ClassCastException if the root is not a
   * RelativeLayout.
   */
  @NonNull
  public static PoshShowStatusFilterItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // display is checked first, so when both views are missing the message names display.
      id = R.id.display;
      TextView display = ViewBindings.findChildViewById(rootView, id);
      if (display == null) {
        break missingId;
      }

      id = R.id.selected_mark;
      ImageView selectedMark = ViewBindings.findChildViewById(rootView, id);
      if (selectedMark == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded.
      return new PoshShowStatusFilterItemBinding((RelativeLayout) rootView, display, selectedMark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
