/*
 * Binds the table_section_header_light layout, which consists of a single PMTextView. inflate
 * creates it detached, adds it to the parent when asked, and bind casts it, so the root and
 * titleView end up as the very same view.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMTextView;

public final class TableSectionHeaderLightBinding implements ViewBinding {
  @NonNull
  private final PMTextView rootView;

  @NonNull
  public final PMTextView titleView;

  private TableSectionHeaderLightBinding(@NonNull PMTextView rootView,
      @NonNull PMTextView titleView) {
    this.rootView = rootView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public PMTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TableSectionHeaderLightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TableSectionHeaderLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the PMTextView itself for bind to cast. The later addView
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.table_section_header_light, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TableSectionHeaderLightBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed because the title is the root: both fields reference one object,
    // and text set through either changes the same widget.
    PMTextView titleView = (PMTextView) rootView;

    return new TableSectionHeaderLightBinding((PMTextView) rootView, titleView);
  }
}
