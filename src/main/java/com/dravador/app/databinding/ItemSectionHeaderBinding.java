/*
 * Binds the item_section_header layout, whose root is a single TextView, so both fields refer to
 * the same view and bind does no child lookups.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravador.app.R;

public final class ItemSectionHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView sectionHeader;

  private ItemSectionHeaderBinding(@NonNull TextView rootView, @NonNull TextView sectionHeader) {
    this.rootView = rootView;
    this.sectionHeader = sectionHeader;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the returned view is the TextView root, not the
    // parent.
    View root = inflater.inflate(R.layout.item_section_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSectionHeaderBinding bind(@NonNull View rootView) {
    // Gives a NullPointerException that names rootView, rather than a failure at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The header is the root itself; a root that is not a TextView throws ClassCastException here.
    TextView sectionHeader = (TextView) rootView;

    return new ItemSectionHeaderBinding((TextView) rootView, sectionHeader);
  }
}
