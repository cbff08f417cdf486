/*
 * Binds the listing_summary_item layout, exposing its RelativeLayout root both through getRoot and
 * as layoutBgContainer. inflate creates the layout, optionally attaches it, and passes the root to
 * bind. bind casts the root without any child lookups.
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

public final class ListingSummaryItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not found by ID: bind sets it to the root, so it always equals getRoot.
   */
  @NonNull
  public final RelativeLayout layoutBgContainer;

  private ListingSummaryItemBinding(@NonNull RelativeLayout rootView,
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
  public static ListingSummaryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListingSummaryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; attaching, if asked, is done below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.listing_summary_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListingSummaryItemBinding bind(@NonNull View rootView) {
    // Needed because a cast of null succeeds silently; this makes a null root fail here with the
    // name "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException.
    RelativeLayout layoutBgContainer = (RelativeLayout) rootView;

    return new ListingSummaryItemBinding((RelativeLayout) rootView, layoutBgContainer);
  }
}
