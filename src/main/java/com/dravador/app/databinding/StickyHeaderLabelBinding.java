/*
 * Holds a sticky header label layout, a single PMTextView that is both root and stickyHeaderLabel.
 * All creation paths reach bind, which null-checks the view and casts it, and nothing else is
 * stored.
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

public final class StickyHeaderLabelBinding implements ViewBinding {
  @NonNull
  private final PMTextView rootView;

  @NonNull
  public final PMTextView stickyHeaderLabel;

  private StickyHeaderLabelBinding(@NonNull PMTextView rootView,
      @NonNull PMTextView stickyHeaderLabel) {
    this.rootView = rootView;
    this.stickyHeaderLabel = stickyHeaderLabel;
  }

  @Override
  @NonNull
  public PMTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static StickyHeaderLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StickyHeaderLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here. Attaching is left to the separate
    // addView step, so bind always receives the inflated label.
    View root = inflater.inflate(R.layout.sticky_header_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StickyHeaderLabelBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    PMTextView stickyHeaderLabel = (PMTextView) rootView;

    return new StickyHeaderLabelBinding((PMTextView) rootView, stickyHeaderLabel);
  }
}
