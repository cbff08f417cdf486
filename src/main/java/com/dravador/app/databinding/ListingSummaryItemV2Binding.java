/*
 * Binds the listing_summary_item_v2 layout, with the same shape as the other summary item
 * bindings: a RelativeLayout root exposed as both getRoot and layoutBgContainer. inflate creates
 * the layout from its own resource, optionally attaches it, and passes the root to bind. bind
 * casts the root and performs no child lookups.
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

public final class ListingSummaryItemV2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Always the root view itself, since bind sets both fields from one object.
   */
  @NonNull
  public final RelativeLayout layoutBgContainer;

  private ListingSummaryItemV2Binding(@NonNull RelativeLayout rootView,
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
  public static ListingSummaryItemV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListingSummaryItemV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so bind sees the layout root and not the parent;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.listing_summary_item_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListingSummaryItemV2Binding bind(@NonNull View rootView) {
    // Casting null would not throw, so this check is what makes a null root fail.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the layout root is not a RelativeLayout.
    RelativeLayout layoutBgContainer = (RelativeLayout) rootView;

    return new ListingSummaryItemV2Binding((RelativeLayout) rootView, layoutBgContainer);
  }
}
