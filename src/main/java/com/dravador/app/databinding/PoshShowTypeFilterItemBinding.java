/*
 * Binds the posh_show_type_filter_item layout: a RelativeLayout root holding a TextView and an
 * ImageView that bind finds by id. inflate creates the layout detached, adds it to parent only
 * when attachToParent is true, and passes the root to bind, which throws, naming the first missing
 * id, if a view is absent. The ids and structure match the status filter item binding; only the
 * layout resource differs.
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

public final class PoshShowTypeFilterItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView display;

  @NonNull
  public final ImageView selectedMark;

  private PoshShowTypeFilterItemBinding(@NonNull RelativeLayout rootView,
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
  public static PoshShowTypeFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Adding the root with addView after a detached inflate means attachToParent true needs a
   * non-null parent.
   */
  @NonNull
  public static PoshShowTypeFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.posh_show_type_filter_item, parent, false);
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
  public static PoshShowTypeFilterItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order fixes which id is reported: display before selected_mark.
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

      // Only reached once both views were found.
      return new PoshShowTypeFilterItemBinding((RelativeLayout) rootView, display, selectedMark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
