/*
 * Binds draft_listing_summary_item, whose root RelativeLayout is the only view exposed. No child
 * is looked up, so bind cannot fail on a missing id, only on a null or wrongly typed root.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravador.app.R;

public final class DraftListingSummaryItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutBgContainer;

  private DraftListingSummaryItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutBgContainer) {
    this.rootView = rootView;
    this.layoutBgContainer = layoutBgContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DraftListingSummaryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DraftListingSummaryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.draft_listing_summary_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DraftListingSummaryItemBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so this check turns a null root into a
    // NullPointerException with the message rootView instead of a failure further on.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // layoutBgContainer is the root itself, so it and getRoot() are one object.
    RelativeLayout layoutBgContainer = (RelativeLayout) rootView;

    return new DraftListingSummaryItemBinding((RelativeLayout) rootView, layoutBgContainer);
  }
}
